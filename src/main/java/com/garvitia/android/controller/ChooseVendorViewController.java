/*
 * Runs the vendor choice step of a top-up. It inflates a layout chosen from the screen shape and
 * CfgIsdk flags, shows the terms and VIP links, lists vendors in a grid and turns a tapped vendor
 * into a payment. Callers set the purchase fields, TopupActivity_, se_json_multiplepayment and
 * ismodemulti before init and onPush. With mode "1", onPush parses the JSON into vendors and
 * builds the grid, and a row tap goes through onClick to vendorProcess. Store SDK results come
 * back through onSuccess, onFailure and InterfaceCallbackHuaweiPaymentSDK_, which copy the shared
 * BoilerplatePay_, reference and TopupConfirmed_ state into a server request, so the payment
 * started last decides what a result reports.
 */
package com.garvitia.android.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.common.ILog;
import com.garvitia.android.common.StringResourceReader;
import com.garvitia.android.controller.listener.TopupListener;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.TopupManager;
import com.garvitia.android.manager.net.RequestFactory;
import com.garvitia.android.manager.net.ResponseParser;
import com.garvitia.android.manager.net.response.LoadVendorResponse;
import com.garvitia.android.model.Vendor;

import custom.AdapterRView;
import custom.AlertActivity;
import custom.BoilerplateAPI;
import custom.BoilerplateGooglePayment;
import custom.BoilerplateItemRView;
import custom.BoilerplateMain;
import custom.BoilerplatePay;
import custom.BoilerplatePaySKU;
import custom.BoilerplateResponse;
import custom.CfgIsdk;
import custom.InterfaceCallbackGooglePaymentSDK;
import custom.InterfaceCallbackHuaweiPaymentSDK;
import custom.InterfaceClick;
import custom.LibGooglePayment;
import custom.LibVivo;
import custom.TopupActivityController;
import custom.TopupConfirmed;
import custom.WebviewActivityController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the grid adapter's click target through InterfaceClick and as the result target of the
 * Google payment call through InterfaceCallbackGooglePaymentSDK, so a tap and its payment result
 * both come back to this object.
 */
public class ChooseVendorViewController extends ViewController implements InterfaceClick, InterfaceCallbackGooglePaymentSDK {
    private final String TAG  = "Indo.CPCVC";
    /**
     * When true, the controller runs inside its own activity: closing calls onBackPressed and the
     * vendor loading path skips the navigation loading overlay. When false, the controller lives
     * in mNavigation's stack.
     */
    public boolean is_activity_mode = false;
    /**
     * Purchase fields filled by the setters below. MyAdsA, vendorProcessOld and VendorLoadCallback
     * read them, while vendorProcess and setTopupConfirmed read the matching a* fields of
     * TopupActivity_ instead.
     */
    String mOrderId;
    String mServerId;
    String mServerName;
    String mCharacterLevel;
    String mCharacterId;
    String mCharacterName;
    String mGoodsId;
    String mGoodsName;
    String mCustomParameters;
    /**
     * Holds the code, SKU, reference and vendor id of the store payment started last.
     * vendorProcess writes it before launching the SDK, and onSuccess and onSuccessHuawei read it
     * back, so a second launch before a result replaces what the first result reports.
     */
    BoilerplatePay BoilerplatePay_;

    TopupListener mListener;
    /**
     * A single confirmation object reused by every store payment result. setTopupConfirmed
     * overwrites its fields each time, and it is passed to postPaymentRequest as the handler of
     * the server answer.
     */
    TopupConfirmed TopupConfirmed_ = new TopupConfirmed();

    /**
     * Must be set before init, because init calls setTopupConfirmed, which reads its a* fields.
     * When it is set, it is also closed before an ad is shown.
     */
    public TopupActivityController TopupActivity_;
    /**
     * Its sInGameName becomes the role name of vivo payments, and the vendor loading path passes
     * it to loadVendor.
     */
    public BoilerplateMain BoilerplateMain_;
    /**
     * When set, the vendor loading path hands it to TopupManager.checkpayment and loads no
     * vendors.
     */
    public BoilerplateMain BoilerplateMainTc;
    /**
     * HTML for the terms line, built in init.
     */
    String tos = "";

    public ChooseVendorViewController(Activity activity) {
        super(activity);
    }

    /**
     * mListener receives onTopupComplete from the completion callbacks. It may stay null, and
     * those callbacks check for that before calling it.
     */
    public void setTopupListener(TopupListener listener) {
        mListener = listener;
    }

    /**
     * The setters only store values. The fields are read when a payment starts, so a later set
     * affects the next payment.
     */
    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void setServerId(String serverId) {
        mServerId = serverId;
    }

    public void setServerName(String serverName) {
        mServerName = serverName;
    }


    public void setCharacterLevel(String characterLevel) {
        mCharacterLevel = characterLevel;
    }


    public void setCharacterId(String characterId) {
        mCharacterId = characterId;
    }

    public void setCharacterName(String userName) {
        mCharacterName = userName;
    }


    public void setGoodsId(String goodsId) {
        mGoodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        mGoodsName = goodsName;
    }


    public void setCustomParameters(String extra) {
        mCustomParameters = extra;
    }


    /**
     * Activity mode leaves through the activity's back handling; otherwise this controller is
     * popped from the navigation stack.
     */
    public void closeButton() {
        if (is_activity_mode) {
            mActivity.onBackPressed();
        } else {
            mNavigation.popViewController();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the LibHuawei_ object of the Garvitia instance, but
        // only while mActivity is set.
        if (mActivity != null) {
            Garvitia.getInstance(mActivity).LibHuawei_.onActivityResult(mActivity, requestCode, resultCode, data);
        }
    }

    /**
     * Chooses the layout and inflates it into mView with no parent. The flag checks run in order
     * and each later match overrides the earlier ones, so the priority is f_cn_translation, then
     * f_garvitia_thailand, then f_russian_translation_ifun, then orientation. For example, a
     * landscape screen with only the thailand flag set gets choose_vendor_layout_thailand.
     */
    public void init_setlayout() {
        // This starting value is always replaced by the orientation branch below.
        int R_layout = R.layout.choose_vendor_layout;


        // Landscape means strictly wider than tall, so a square screen takes the portrait layout.
        boolean b_landscape = CfgIsdk.getScreenHeight(mActivity) < CfgIsdk.getScreenWidth(mActivity);


        if (b_landscape) {
            R_layout = R.layout.choose_vendor_topup_horizontal;
        } else {
            R_layout = R.layout.choose_vendor_topup;
        }


        if (CfgIsdk.f_russian_translation_ifun) {
            R_layout = R.layout.choose_vendor_layout_trus;
        }


        if (CfgIsdk.f_garvitia_thailand) {
            R_layout = R.layout.choose_vendor_layout_thailand;
        }


        if (CfgIsdk.f_cn_translation) {
            R_layout = R.layout.choose_vendor_layout_tcn;
        }


        mView = (FrameLayout) LayoutInflater.from(mActivity).inflate(R_layout, null);
    }

    /**
     * Shows the grid panel and builds it from a vendor list supplied by the caller, without
     * parsing se_json_multiplepayment. In activity-close mode the resume flag is cleared once the
     * choices become visible.
     */
    public void createMultiplePayment(BoilerplateMain BoilerplateMain_, List<Vendor> vendorList) {
        showPayment(false, true);

        if (CfgIsdk.f_topup_activity_close) {
            onResume_remoteActivity = false;
        }

        mView.setVisibility(View.VISIBLE);

        generateVendorImageView(vendorList, BoilerplateMain_, null);
    }


    /**
     * Sets up a hidden screen. It fills TopupConfirmed_ with no purchase data, inflates the
     * layout, wires the close buttons, terms text and background, and leaves mView gone until a
     * vendor list is shown.
     */
    @Override
    public void init() {
        setTopupConfirmed(null);
        init_setlayout();




        ((ImageButton) mView.findViewById(R.id.x_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeButton();
            }
        });

        // x_button2 is optional: when the layout lacks it, findViewById returns null, the call on
        // it throws, and the empty catch absorbs the exception.
        try {
            ((ImageButton) mView.findViewById(R.id.x_button2)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeButton();
                }
            });
        } catch (Exception e) {

        }





        //First check if tos enabled
        String tos_pt54353 = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, "is_show4324tos_payment");///1 is visible 0 is invisible
        // Only the exact stored value "0" hides the terms line. An empty value or any other value
        // shows it.
        if (tos_pt54353.equals("0")) {
            try {
                TextView tv = (TextView) mView.findViewById(R.id.text);
                tv.setVisibility(View.GONE);
            } catch (Exception e) {

            }
        } else {
            //Second put tos text
            tos = "<font color='#1f9eee'>" + CfgIsdk.getStringXML(R.string.tostitle) + "</font> <font color='#ffffff'>" + CfgIsdk.getStringXML(R.string.toscontent) + "</font> ";


            //A custom tos text from the preferences replaces the default one
            String tos_pt54534ayment = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, "tos_pt54534ayment");

            // A non-empty stored text replaces the built HTML entirely and is rendered through
            // Html.fromHtml in the same way.
            if (!TextUtils.isEmpty(tos_pt54534ayment)) {
                tos = tos_pt54534ayment;
            }

            try {
                TextView tv = (TextView) mView.findViewById(R.id.text);
                tv.setText(Html.fromHtml(tos));
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        BoilerplateMain boilerplateMain = BoilerplateMain.init();
                        // The game id is appended after strApiMakerWebview has built the URL.
                        String api = CfgIsdk.strApiMakerWebview(RequestFactory.TOSPAYMENT_URL) + StringResourceReader.getGameId(mActivity);

                        boilerplateMain.url_api = api;
                        WebviewActivityController.startActivity(mActivity, boilerplateMain);


                    }
                });
            } catch (Exception e) {

            }





        }


        // The empty click listener makes the background clickable, so taps on it are consumed and
        // do not reach the views underneath.
        mView.findViewById(R.id.backgroundVendor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // mView stays gone until createMultiplePayment, MultiUIMode or the vendor load callback
        // makes it visible.
        mView.setVisibility(View.GONE);

    }

    /**
     * Handles a vendor that is paid by watching an ad. It gathers the purchase fields, stores them
     * on the Garvitia instance, closes the topup screen and then starts the ad. The reference is
     * taken only when a main object is given.
     */
    public void MyAdsA(Vendor vendor, BoilerplateMain x_mBoilerplateMain)
    {
        CfgIsdk.LogCfgIsdk("ChooseVendorViewController generateVendorImageView 2  ");
        BoilerplateAPI api = new BoilerplateAPI();
        // The purchase fields come from the vendor and the setter-filled m* fields, not from
        // TopupActivity_.
        api.sku = vendor.getGoodsCode();
        api.vendorId = vendor.getCode();

        api.userId = SharedPreferencesManager.getInstance(mActivity).getLastUserId();
        api.orderId = mOrderId;
        api.serverId = mServerId;
        api.serverName = mServerName;
        api.characterLevel = mCharacterLevel;
        api.characterId = mCharacterId;
        api.inGameName = mCharacterName;
        api.goodsId = mGoodsId;
        api.goodsName = mGoodsName;
        api.customParameters = mCustomParameters;
        // Without a main object, the request's reference is left as the BoilerplateAPI constructor
        // set it.
        if (x_mBoilerplateMain != null) {
            api.reference = x_mBoilerplateMain.sReference;
        }


        // The request is stored on the shared Garvitia instance before the topup screen closes, so
        // any code holding that instance can still read it afterwards.
        Garvitia.getInstance(CfgIsdk.getActivity()).BoilerplateAPI_TopupVideoAdRewarded = api;


        if (TopupActivity_ != null)///Close the topup screen before showing ads
        {
            TopupActivity_.onBackPressed();
        }


        Garvitia.showAds(Garvitia.getInstance(CfgIsdk.getActivity()).InterfaceCallbackSdkAds_);
    }

    /**
     * Raw vendor-list JSON that MultiUIMode parses. It must be set with setSe_json_multiplepayment
     * before onPush.
     */
    String se_json_multiplepayment = "";


    public void setSe_json_multiplepayment(String parameter) {
        se_json_multiplepayment = parameter;
    }

    /**
     * In activity-close mode, onResume_remoteActivity is set false when choices are shown and true
     * when a load or top-up finishes. onTopupComplete_remoteActivity marks a successful top-up.
     */
    public boolean onResume_remoteActivity = false;
    public boolean onTopupComplete_remoteActivity = false;
    /**
     * Backing rows of AdapterRView_. generateVendorImageViewGrid appends one row per vendor.
     */
    private List<BoilerplateItemRView> List_ = new ArrayList<BoilerplateItemRView>();
    AdapterRView AdapterRView_;
    /**
     * Only the value "1" makes onPush build the grid from se_json_multiplepayment.
     */
    String ismodemulti = "";
    public boolean isPaymentOppoReady = false;


    public void setIsmodemulti(String parameter) {
        ismodemulti = parameter;
    }

    /**
     * Parses se_json_multiplepayment twice: once into typed vendors and once as raw JSON, so each
     * vendor can keep its own object for the oppo and vivo payments. The top-level "reference" is
     * stored in the reference field and in a fresh main object that becomes generatedMain. Any
     * parse or view failure is reported through TopupConfirmed_.errorPaymentBefore.
     */
    public void MultiUIMode() {
        try {

            LoadVendorResponse loadVendorResponse = ResponseParser.ToResponse(se_json_multiplepayment
                    .getBytes(), LoadVendorResponse.class);

            List<Vendor> mVendorList;
            mVendorList = loadVendorResponse.getVendorList();


            //START GET JSON PER VENDOR ITEM
            int vendor_count = -1;
            JSONObject json_layer1 = new JSONObject(new String(se_json_multiplepayment));
            JSONArray json_layer2s = json_layer1.optJSONArray("data");

            BoilerplateMain BoilerplateMainz = new BoilerplateMain();
            // A missing "reference" gives an empty string. vendorProcess later uses this field for
            // store payments.
            reference = json_layer1.optString("reference", "");
            BoilerplateMainz.sReference = reference;


            for (Vendor item : mVendorList) {
                vendor_count++;

                try {
                    JSONObject item_ = json_layer2s.getJSONObject(vendor_count);
                    if (item_ != null) {
                        item.setJSON(item_.toString());
                    }
                } catch (Exception e) {

                }
            }
            //END GET JSON PER VENDOR ITEM


            showPayment(false, true);
            if (CfgIsdk.f_topup_activity_close) {
                onResume_remoteActivity = false;
            }

            mView.setVisibility(View.VISIBLE);


            // The main object built here is what later grid taps pass to vendorProcess.
            generateVendorImageViewGrid(mVendorList, BoilerplateMainz, null);
        } catch (Exception exception) {
            TopupConfirmed_.errorPaymentBefore(" ChooseVendor MultiUIMode " + exception.toString());
        }

    }

    @Override
    public void onPush() {
        // Any other value, including the default empty string, makes onPush do nothing.
        if (ismodemulti.equals("1")) {
            MultiUIMode();
        }

    }

    /**
     * Loading path for the vendor list. A set BoilerplateMainTc short-circuits to checkpayment. An
     * ongoing Google payment operation closes the activity instead. Otherwise
     * TopupManager.loadVendor runs, and VendorLoadCallback handles its result with the same
     * showLoading choice.
     */
    public void onPushOld20200511() {
        if (BoilerplateMainTc != null) {
            CfgIsdk.LogCfgIsdk("ChooseVendorViewController onPush XX " + BoilerplateMainTc.flag);
            CfgIsdk.LogCfgIsdk("ChooseVendorViewController Activity_ XX " + BoilerplateMainTc.Activity_);

            try {
                // An error from checkpayment is only logged, and the method still returns without
                // loading vendors.
                TopupManager.getInstance(BoilerplateMainTc.Activity_).checkpayment(BoilerplateMainTc);
            } catch (Exception e) {
                CfgIsdk.LogCfgIsdk("ChooseVendorViewController Activity_ XS " + e);
            }


            return;
        }

        // The navigation overlay is used only outside activity mode, and the same flag tells
        // VendorLoadCallback whether to close it.
        boolean showLoading = !is_activity_mode;

        if (showLoading) {
            mNavigation.showLoading();
        }


        // While a Google payment operation is marked as running, no vendors load and the activity
        // is closed on the UI thread.
        if (TopupActivityController.isPaymentGoogleOperation) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    mActivity.onBackPressed();
                }
            });
            return;
        }

        TopupManager.getInstance(mActivity).loadVendor(
                mGoodsId,
                mCharacterLevel,
                mActivity,
                BoilerplateMain_,
                new VendorLoadCallback(this, showLoading)
        );

    }

    /**
     * Returns the static CfgIsdk_ instance.
     */
    public static CfgIsdk getCfgIsdk() {
        return CfgIsdk.CfgIsdk_;
    }

    /**
     * Starts an oppo payment from a main object whose raw field holds the vendor JSON. A failed
     * permission check only shows a toast, and the payment still goes ahead. Price, goods code,
     * product name, country and currency default to empty strings, so invalid JSON sends a request
     * with empty fields rather than stopping. A null main starts nothing, and any other failure is
     * logged.
     */
    public void oppopay(BoilerplateMain BoilerplateMain_f, boolean needShowLoading) {
        boolean status = CfgIsdk.CheckPermission_oppo(CfgIsdk.getActivity());
        if (!status) {
            String tt2 = CfgIsdk.getStringXML(R.string.palpermission);
            try {
                if (CfgIsdk.get_sdk_language().equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) {
                    tt2 = tt2;
                }

            } catch (Exception e) {

            }
            Toast.makeText(CfgIsdk.getActivity(), tt2, Toast.LENGTH_LONG).show();
        }



        // needShowLoading opens an AlertActivity before the payment; every caller in these files
        // passes false.
        try {
            if (needShowLoading) {
                AlertActivity.startActivity(mActivity, "Continue to Application");
            }



            boolean hasmain = false;
            if ((BoilerplateMain_f == null)) {

            } else {
                hasmain = true;
            }

            if (hasmain) {
                CfgIsdk.LogCfgIsdk("ChooseVendorViewController f_oppo_payment_fix BoilerplateMain_f raw " + BoilerplateMain_f.raw);
                CfgIsdk.LogCfgIsdk("ChooseVendorViewController f_oppo_payment_fix BoilerplateMain_f sReference " + BoilerplateMain_f.sReference);


                String price = "";
                String goods_code = "";
                // Each read sits in its own try, so a parse failure empties only that group of
                // values and does not skip the payment.
                try {
                    JSONObject main = new JSONObject(BoilerplateMain_f.raw);


                    price = main.optString("price", "");
                    goods_code = main.optString("goods_code", "");


                } catch (Exception e) {

                }

                String name_product = "";
                String country_code = "";
                String currency_code = "";
                try {
                    JSONObject main = new JSONObject(BoilerplateMain_f.raw);

                    name_product = main.optString("name_product", "");
                    country_code = main.optString("country_code", "");
                    currency_code = main.optString("currency_code", "");

                } catch (Exception e) {

                }



                // The callback URL comes from stored preferences and is empty when none was saved.
                String callbackUrl = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, "callback3253oppo");

                BoilerplateMain BoilerplateMain_st = new BoilerplateMain();
                BoilerplateMain_st.setAmount(price);
                // The goods code is sent as the description, and the reference comes from the
                // incoming main object, not from the reference field.
                BoilerplateMain_st.description = goods_code;
                BoilerplateMain_st.sReference = BoilerplateMain_f.sReference;

                BoilerplateMain_st.currency_code = currency_code;
                BoilerplateMain_st.country_code = country_code;
                BoilerplateMain_st.sProductName = name_product;

                BoilerplateMain_st.callbackUrl = callbackUrl;


                Garvitia.getInstance(mActivity).doOppoPay(mActivity, BoilerplateMain_st);
            }
        } catch (Exception e) {
            CfgIsdk.LogCfgIsdk("oppopay e " + e);
        }


    }

    /**
     * Records the vendors and main object as generatedVendorList and generatedMain, which onClick
     * reads to map a tapped row back to its vendor. It then builds the VIP link and the
     * RecyclerView grid, creating a new AdapterRView over the same List_ on each call. Failures in
     * the VIP part and in the grid part are reported separately through errorPaymentBefore, so a
     * VIP failure does not stop the grid.
     */
    private void generateVendorImageViewGrid(final List<Vendor> vendors, final BoilerplateMain BoilerplateMain_,
                                             final Vendor vendor) {
        try {
            generatedVendorList = vendors;
            generatedMain = BoilerplateMain_;


            try {
                TextView tv_vip = (TextView) mView.findViewById(R.id.TextView_vip);
                String is_button_vip = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, "is_button_532532534vip_payment");///1 is visible 0 is invisible
                // The VIP link shows only for the stored value "1"; any other value hides it.
                if (is_button_vip.equals("1")) {
                    tv_vip.setVisibility(View.VISIBLE);

                    tv_vip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BoilerplateMain main = new BoilerplateMain();
                            // Unlike the terms link, the game id here is appended before
                            // strApiMakerWebview builds the URL.
                            String api = CfgIsdk.strApiMakerWebview(RequestFactory.VIP_URL + StringResourceReader.getGameId(mActivity));
                            main.url_api = api;
                            WebviewActivityController.startActivity(mActivity, main);
                        }
                    });

                } else {
                    tv_vip.setVisibility(View.GONE);
                }
            } catch (Exception exception) {

                TopupConfirmed_.errorPaymentBefore(" ChooseVendor generateVendorImageViewGrid VIP " + exception.toString());
            }


            final RecyclerView mRView = (RecyclerView) mView.findViewById(R.id.RecyclerView);


            AdapterRView_ = new AdapterRView(mActivity, mActivity, List_, mRView, this);

            float px_each = CfgIsdk.getXMLDimen(R.dimen.img_rview_topup_artificial);
            float px_padding = CfgIsdk.getXMLDimen(R.dimen.paymentmarginartificial);

            // The column count comes from getGridLayoutSpanCount, using the item width and margin
            // dimensions.
            int columns = CfgIsdk.getGridLayoutSpanCount(mActivity, 1, px_each, px_padding);


            final GridLayoutManager mLayoutManager_children = new GridLayoutManager(mActivity, columns, GridLayoutManager.VERTICAL, false);
            mRView.setLayoutManager(mLayoutManager_children);

            mRView.setAdapter(AdapterRView_);


            // Each vendor gets a row of type 12 with its icon URL. A vendor whose row fails to
            // build adds no row.
            for (Vendor k : vendors) {
                try {
                    BoilerplateItemRView anItem = BoilerplateItemRView.init();
                    anItem.setType(12);
                    anItem.setUrl(k.getIconUrl());
                    List_.add(anItem);
                } catch (Exception e) {

                }
            }

            // The adapter is refreshed once, after all rows have been added.
            AdapterRView_.notifyDataSetChanged();


        } catch (Exception exception) {

            TopupConfirmed_.errorPaymentBefore(" ChooseVendor generateVendorImageViewGrid Item  " + exception.toString());
        }
    }

    /**
     * Builds a new TopupConfirmed from a SKU record without touching TopupConfirmed_ or
     * BoilerplatePay_. Google order id, token and date are copied only when a payment is given.
     * The result is marked multi and uses Garvitia.TopupListener_.
     */
    public TopupConfirmed setTopupConfirmedPrivate(BoilerplateGooglePayment BoilerplateGooglePayment_st, BoilerplatePaySKU BoilerplatePaySKU_) {
        TopupConfirmed TopupConfirmed_st = new TopupConfirmed();
        BoilerplatePay BoilerplatePay_st = new BoilerplatePay();
        BoilerplatePay_st.setLoadVendorParameter(BoilerplatePaySKU_.getCode(), BoilerplatePaySKU_.getSku(), BoilerplatePaySKU_.getReference(), BoilerplatePaySKU_.getVendor_id());

        TopupConfirmed_st.userId = BoilerplatePaySKU_.userId;
        TopupConfirmed_st.aOrderId = BoilerplatePaySKU_.orderId;
        TopupConfirmed_st.aServerId = BoilerplatePaySKU_.serverId;
        TopupConfirmed_st.aServerName = BoilerplatePaySKU_.serverName;
        TopupConfirmed_st.aCharacterLevel = BoilerplatePaySKU_.characterLevel;
        TopupConfirmed_st.aCharacterId = BoilerplatePaySKU_.characterId;
        TopupConfirmed_st.aCharacterName = BoilerplatePaySKU_.characterName;
        TopupConfirmed_st.aGoodsId = BoilerplatePaySKU_.goodsId;
        TopupConfirmed_st.aGoodsName = BoilerplatePaySKU_.goodsName;
        TopupConfirmed_st.aCustomParameters = BoilerplatePaySKU_.customParameters;
        TopupConfirmed_st.BoilerplatePay_ = BoilerplatePay_st;
        TopupConfirmed_st.Activity_ = mActivity;
        if (BoilerplateGooglePayment_st != null) {
            TopupConfirmed_st.purchaseGoogleOrderId = BoilerplateGooglePayment_st.purchaseGoogleOrderId;
            TopupConfirmed_st.purchaseToken = BoilerplateGooglePayment_st.purchaseToken;
            TopupConfirmed_st.purchaseDate = BoilerplateGooglePayment_st.purchaseDate;
        }
        TopupConfirmed_st.TopupListener_ = Garvitia.TopupListener_;
        TopupConfirmed_st.reference = BoilerplatePaySKU_.getReference();
        TopupConfirmed_st.isMulti = true;
        return TopupConfirmed_st;
    }

    /**
     * Turns a chosen vendor into a payment. The checks run in order and the first match returns.
     * An ad vendor with CfgIsdk.setIsInitIronsource "1" goes to MyAdsA. An ad vendor in
     * toast-topup mode closes the topup screen and reports success to
     * InterfaceCallbackSdkAds_topup2 at once. Next, the vendor code selects google, huawei, oppo
     * or vivo, and any other code falls through to a web payment URL. A null is_ads throws inside
     * the first two try blocks, is caught, and skips to the code checks.
     */
    public void vendorProcess(final Vendor vendor, final BoilerplateMain BoilerplateMain_) {
        final Activity activity = mActivity;

        String vendor_is_ads = vendor.is_ads;
        try {
            boolean is_enabled = CfgIsdk.setIsInitIronsource.equals("1");

            if (is_enabled) {
                if (vendor_is_ads.equals("1")) {
                    MyAdsA(vendor, BoilerplateMain_);
                    return;

                }
            }
        } catch (Exception e) {

        }



        try {
            if (CfgIsdk.isToastTopup()) {
                if (vendor_is_ads.equals("1")) {
                    if (TopupActivity_ != null)///Close the topup screen before showing ads
                    {
                        TopupActivity_.onBackPressed();
                    }

                    BoilerplateResponse BoilerplateResponse_ = BoilerplateResponse.init();
                    BoilerplateResponse_.reference = BoilerplateMain_.sReference;


                    Garvitia.InterfaceCallbackSdkAds_topup2.onSuccessSdk(BoilerplateResponse_);


                    return;
                }
            }
        } catch (Exception e) {

        }



        // Only the exact lowercase "google" matches here; the checks that follow lowercase the
        // code before comparing.
        if (vendor.getCode().equals("google")) {
            mNavigation.showLoading();

            String sSku = vendor.getGoodsCode();


            // BoilerplatePay_ is set before launching because onSuccess reads its code, SKU and
            // reference. The reference used is the field filled by MultiUIMode.
            BoilerplatePay_ = new BoilerplatePay();
            BoilerplatePay_.setLoadVendorParameter(vendor.getCode(), sSku, reference, vendor.getId());


            LibGooglePayment LibGooglePayment_ = LibGooglePayment.init();
            // The result arrives later in onSuccess or onFailure, because this controller is
            // passed as the callback.
            LibGooglePayment_.googlePayment(activity, sSku, this);///google payment
            return;
        }


        if ((vendor.getCode().toLowerCase().equals("huawei"))) {
            try {


                final String sSku = vendor.getGoodsCode();

                BoilerplatePay_ = new BoilerplatePay();
                BoilerplatePay_.setLoadVendorParameter(vendor.getCode(), sSku, reference, vendor.getId());


                final String LibHuawei_code = vendor.getCode();
                final String LibHuawei_sReference = reference;


                // These reads need TopupActivity_; a null TopupActivity_ throws into the empty
                // catch, and no payment starts.
                String userId = SharedPreferencesManager.getInstance(mActivity).getLastUserId();
                String aOrderId = TopupActivity_.aOrderId;
                String aServerId = TopupActivity_.aServerId;
                String aServerName = TopupActivity_.aServerName;
                String aCharacterLevel = TopupActivity_.aCharacterLevel;
                String aCharacterId = TopupActivity_.aCharacterId;
                String aCharacterName = TopupActivity_.aCharacterName;
                String aGoodsId = TopupActivity_.aGoodsId;
                String aGoodsName = TopupActivity_.aGoodsName;
                String aCustomParameters = TopupActivity_.aCustomParameters;


                // CfgIsdk.setLastPaymentHuaweiString packs all purchase fields into a string,
                // which is handed to the SDK call together with
                // InterfaceCallbackHuaweiPaymentSDK_.
                String Huawei_Marker_Encrypt_ = CfgIsdk.setLastPaymentHuaweiString(
                        activity,
                        LibHuawei_code, sSku, vendor.getId(), LibHuawei_sReference,
                        userId, aOrderId, aServerId, aServerName, aCharacterLevel,
                        aCharacterId, aCharacterName, aGoodsId, aGoodsName, aCustomParameters);

                Garvitia.getInstance(activity).LibHuawei_.topupHuaweiConsumable(activity, vendor.getCode(), sSku, LibHuawei_sReference, InterfaceCallbackHuaweiPaymentSDK_, Huawei_Marker_Encrypt_);


            } catch (Exception e) {

            }
            return;
        }

        if (vendor.getCode().toLowerCase().equals("oppo")) {
            try {

                BoilerplateMain BoilerplateMain_f = BoilerplateMain.init();
                // The vendor's own JSON from MultiUIMode becomes raw, which oppopay parses for
                // price and names.
                BoilerplateMain_f.raw = vendor.getJson();
                BoilerplateMain_f.sReference = BoilerplateMain_.sReference;


                oppopay(BoilerplateMain_f, false);


            } catch (Exception e) {

            }
            return;
        }


        if (vendor.getCode().toLowerCase().equals("vivo")) {
            try {

                BoilerplateMain BoilerplateMain_f = BoilerplateMain.init();
                BoilerplateMain_f.sReference = BoilerplateMain_.sReference;
                // this.BoilerplateMain_ is the public field, not the parameter of the same name.
                // If the field is null, the call throws, the exception is caught, and no vivo
                // payment starts.
                BoilerplateMain_f.roleName = this.BoilerplateMain_.sInGameName;
                BoilerplateMain_f.doVivoPay(vendor.getJson());


                LibVivo.init().pay(BoilerplateMain_f, mActivity);///vivo payment


            } catch (Exception e) {

            }
            return;
        }


        // Web fallback built from the TopupActivity_ fields plus the vendor id. The page opens
        // only when CfgIsdk.f_login_activity is set.
        String paymentUrl = RequestFactory.getWebPaymentUrl(mActivity, TopupActivity_.aOrderId, TopupActivity_.aServerId, TopupActivity_.aServerName, TopupActivity_.aCharacterLevel, TopupActivity_.aCharacterId, TopupActivity_.aCharacterName, TopupActivity_.aGoodsId, TopupActivity_.aGoodsName, TopupActivity_.aCustomParameters, vendor.getId());

        if (CfgIsdk.f_login_activity) {

            BoilerplateMain boilerplateMain = new BoilerplateMain();
            boilerplateMain.url_api = paymentUrl;
            WebviewActivityController.startActivity(activity, boilerplateMain);

        }

    }

    /**
     * Same dispatch as vendorProcess with three differences: a huawei vendor returns without
     * starting anything, the web URL uses the setter-filled m* fields, and without
     * f_login_activity the page is pushed on mNavigation as a WebViewViewController.
     */
    public void vendorProcessOld(final Vendor vendor, final BoilerplateMain BoilerplateMain_) {
        final Activity activity = mActivity;

        String vendor_is_ads = vendor.is_ads;
        try {
            boolean is_enabled = CfgIsdk.setIsInitIronsource.equals("1");

            if (is_enabled) {
                if (vendor_is_ads.equals("1")) {
                    MyAdsA(vendor, BoilerplateMain_);
                    return;

                }
            }
        } catch (Exception e) {

        }



        try {
            if (CfgIsdk.isToastTopup()) {
                if (vendor_is_ads.equals("1")) {
                    if (TopupActivity_ != null)///Close the topup screen before showing ads
                    {
                        TopupActivity_.onBackPressed();
                    }

                    BoilerplateResponse BoilerplateResponse_ = BoilerplateResponse.init();
                    BoilerplateResponse_.reference = BoilerplateMain_.sReference;


                    Garvitia.InterfaceCallbackSdkAds_topup2.onSuccessSdk(BoilerplateResponse_);


                    return;
                }
            }
        } catch (Exception e) {

        }



        if (vendor.getCode().equals("google")) {
            mNavigation.showLoading();

            String sSku = vendor.getGoodsCode();


            BoilerplatePay_ = new BoilerplatePay();
            BoilerplatePay_.setLoadVendorParameter(vendor.getCode(), sSku, reference, vendor.getId());


            LibGooglePayment LibGooglePayment_ = LibGooglePayment.init();
            LibGooglePayment_.googlePayment(activity, sSku, this);///google payment
            return;
        }



        if ((vendor.getCode().toLowerCase().equals("huawei"))) {
            // Huawei is not handled here
            return;
        }


        if (vendor.getCode().toLowerCase().equals("oppo")) {
            try {

                BoilerplateMain BoilerplateMain_f = BoilerplateMain.init();
                BoilerplateMain_f.raw = vendor.getJson();
                BoilerplateMain_f.sReference = BoilerplateMain_.sReference;


                oppopay(BoilerplateMain_f, false);


            } catch (Exception e) {

            }
            return;
        }


        if (vendor.getCode().toLowerCase().equals("vivo")) {
            try {

                BoilerplateMain BoilerplateMain_f = BoilerplateMain.init();
                BoilerplateMain_f.sReference = BoilerplateMain_.sReference;
                BoilerplateMain_f.roleName = this.BoilerplateMain_.sInGameName;
                BoilerplateMain_f.doVivoPay(vendor.getJson());


                LibVivo.init().pay(BoilerplateMain_f, mActivity);///vivo payment


            } catch (Exception e) {

            }
            return;
        }


        String paymentUrl = RequestFactory.getWebPaymentUrl(mActivity, mOrderId,
                mServerId, mServerName, mCharacterLevel, mCharacterId, mCharacterName,
                mGoodsId, mGoodsName, mCustomParameters, vendor.getId());

        if (CfgIsdk.f_login_activity) {

            BoilerplateMain boilerplateMain = new BoilerplateMain();
            boilerplateMain.url_api = paymentUrl;
            WebviewActivityController.startActivity(mActivity, boilerplateMain);

        } else {
            WebViewViewController v = new WebViewViewController(mActivity);
            v.setNavigationController(mNavigation);
            v.setUrl(paymentUrl);
            v.init();
            mNavigation.pushViewController(v);
        }

    }

    /**
     * Main object of the last grid built, passed with the tapped vendor to vendorProcess.
     */
    BoilerplateMain generatedMain;

    /**
     * Both builders forward straight to generateVendorImageViewGrid and pass the vendor argument
     * through unchanged.
     */
    final void generateVendorImageView(final List<Vendor> vendors, final BoilerplateMain BoilerplateMain_,
                                       final Vendor vendor) {

        generateVendorImageViewGrid(vendors,  BoilerplateMain_,
                 vendor);

    }

    private void generateVendorImageViewOld(final List<Vendor> vendors, final BoilerplateMain BoilerplateMain_,
                                            final Vendor vendor) {

        generateVendorImageViewGrid(vendors,  BoilerplateMain_,
                 vendor);

    }


    /**
     * Vendor list of the last grid built; onClick indexes it by row position.
     */
    List<Vendor> generatedVendorList;

    /**
     * Toggles the single-vendor and grid panels. The grid flag is applied after the multiple flag,
     * so passing both true shows the grid, and passing both false leaves the panels as they were.
     * Missing views are logged rather than thrown.
     */
    final void showPayment(boolean multiple, boolean grid) {
        try {
            View choose_payment_channel_frameSE = mView.findViewById(R.id.choose_payment_channel_frame);

            View choose_payment_channel_singleSE = mView.findViewById(R.id.choose_payment_channel_single);


            if (multiple) {
                choose_payment_channel_singleSE.setVisibility(View.VISIBLE);
                choose_payment_channel_frameSE.setVisibility(View.GONE);
            }
            if (grid) {
                choose_payment_channel_frameSE.setVisibility(View.VISIBLE);
                choose_payment_channel_singleSE.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CfgIsdk.LogCfgIsdk("showPayment " + e);
        }

    }

    /**
     * Caps the payment frame height at the screen height minus twice fab_margin. For example, with
     * a 16 px margin a 1000 px screen leaves 968 px, so a 900 px frame keeps 900 px; on an 800 px
     * screen the limit is 768 px and the frame is cut to 768.
     */
    private void resize() {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();

        int padding = Math.round(mActivity.getResources().getDimension(R.dimen.fab_margin)) * 2;



        int x = Math.round(mActivity.getResources().getDimension(R.dimen.choose_payment_channel_frame_height));
        int tHeight = metrics.heightPixels - padding;
        ILog.d("Indo.CPCVC", "vHeight: " + x + ", tHeight: " + tHeight);


        FrameLayout mainViewGroup = (FrameLayout) mView.findViewById(R.id.choose_payment_channel_frame);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainViewGroup.getLayoutParams();


        if (x > tHeight) {
            layoutParams.height = tHeight;
        } else {
            layoutParams.height = x;
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Recomputes the frame height for the new screen size after each configuration change.
        resize();
    }


    /**
     * Row tap from the grid adapter. The double-tap flag is static, so it is shared by every
     * instance; a tap sets it to 0 and it goes back to 1 after CfgIsdk.buttonAllDelay.
     */
    @Override
    public void onClick(int position) {


        if (isTopupButton == 0)//To avoid double click
        {
            return;
        }
        isTopupButton = 0;


        // The Handler is created inside runOnUiThread so it binds to the main looper. The flag
        // comes back after CfgIsdk.buttonAllDelay even if vendorProcess fails.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isTopupButton = 1;
                    }
                }, CfgIsdk.buttonAllDelay);
            }
        });


        // A null list or a position past the end of generatedVendorList throws and is swallowed,
        // so the tap does nothing.
        try {
            vendorProcess(generatedVendorList.get(position), generatedMain);
        } catch (Exception e) {

        }

    }


    public static int isTopupButton = 1;
    /**
     * Reference from the last parsed vendor JSON, copied into store payments and into
     * TopupConfirmed_.
     */
    String reference = "";

    /**
     * Refreshes the shared TopupConfirmed_ from TopupActivity_, the last user id, BoilerplatePay_
     * and the reference field, then copies the purchase ids when a payment is given. A non-empty
     * Huawei order id replaces the Google one, so one field serves both stores. TopupActivity_
     * must be non-null, or this method throws.
     */
    public void setTopupConfirmed(BoilerplateGooglePayment BoilerplateGooglePayment) {


        TopupConfirmed_.userId = SharedPreferencesManager.getInstance(mActivity).getLastUserId();
        TopupConfirmed_.aOrderId = TopupActivity_.aOrderId;
        TopupConfirmed_.aServerId = TopupActivity_.aServerId;
        TopupConfirmed_.aServerName = TopupActivity_.aServerName;
        TopupConfirmed_.aCharacterLevel = TopupActivity_.aCharacterLevel;
        TopupConfirmed_.aCharacterId = TopupActivity_.aCharacterId;
        TopupConfirmed_.aCharacterName = TopupActivity_.aCharacterName;
        TopupConfirmed_.aGoodsId = TopupActivity_.aGoodsId;
        TopupConfirmed_.aGoodsName = TopupActivity_.aGoodsName;
        TopupConfirmed_.aCustomParameters = TopupActivity_.aCustomParameters;
        TopupConfirmed_.BoilerplatePay_ = BoilerplatePay_;
        TopupConfirmed_.Activity_ = mActivity;
        if (BoilerplateGooglePayment != null) {
            TopupConfirmed_.purchaseGoogleOrderId = BoilerplateGooglePayment.purchaseGoogleOrderId;

            if (!TextUtils.isEmpty(BoilerplateGooglePayment.purchaseHuaweiOrderId)) {
                TopupConfirmed_.purchaseGoogleOrderId = BoilerplateGooglePayment.purchaseHuaweiOrderId;
            }
            TopupConfirmed_.purchaseToken = BoilerplateGooglePayment.purchaseToken;
            TopupConfirmed_.purchaseDate = BoilerplateGooglePayment.purchaseDate;
        }
        TopupConfirmed_.TopupListener_ = Garvitia.TopupListener_;
        TopupConfirmed_.reference = reference;
        TopupConfirmed_.isMulti = true;
    }

    //GOOGLE PAYMENT SDK
    @Override
    public void onSuccess(BoilerplateGooglePayment BoilerplateGooglePayment) {
        // TopupConfirmed_ is refreshed first, so the request carries the current purchase fields
        // and then receives the server result.
        setTopupConfirmed(BoilerplateGooglePayment);


        // The null main argument marks this as a non-Huawei request; the Huawei callbacks pass
        // huaweiMain in that position.
        RequestFactory.getInstance(mActivity).postPaymentRequest(
                TopupConfirmed_.userId,
                TopupConfirmed_.aOrderId,
                TopupConfirmed_.aServerId,
                TopupConfirmed_.aServerName,
                TopupConfirmed_.aCharacterLevel,
                TopupConfirmed_.aCharacterId,
                TopupConfirmed_.aCharacterName,
                TopupConfirmed_.aGoodsId,
                TopupConfirmed_.aGoodsName,
                TopupConfirmed_.aCustomParameters,
                BoilerplatePay_.getCode(),
                BoilerplatePay_.getSku(),
                BoilerplateGooglePayment.purchaseGoogleOrderId,
                BoilerplateGooglePayment.purchaseToken,
                BoilerplateGooglePayment.purchaseDate,
                BoilerplatePay_.getReference(),
                null,
                TopupConfirmed_);


    }

    @Override
    public void onFailure(String errorCode, String webMessageError) {


        // Resets TopupConfirmed_ with no purchase data, then shows the error and sends the error
        // report.
        setTopupConfirmed(null);
        TopupConfirmed_.errorPayment(errorCode);


        TopupConfirmed_.errorPaymentGoogleReport(errorCode, webMessageError);


    }





    //HUAWEI PAYMENT SDK
    InterfaceCallbackHuaweiPaymentSDK InterfaceCallbackHuaweiPaymentSDK_ = new InterfaceCallbackHuaweiPaymentSDK() {
        // Reports a purchase using only the SKU record passed in, through a new TopupConfirmed
        // from CfgIsdk.setTopupConfirmedPrivate, so it does not depend on BoilerplatePay_ or
        // TopupActivity_. The local TopupConfirmed_ hides the shared field of the same name.
        @Override
        public void onSuccessStuckHuawei(BoilerplateGooglePayment BoilerplateGooglePayment_st, BoilerplatePaySKU BoilerplatePaySKU_) {
            TopupConfirmed TopupConfirmed_ = CfgIsdk.setTopupConfirmedPrivate(mActivity, BoilerplateGooglePayment_st, BoilerplatePaySKU_, true);
            // huaweiMain, with isURLHuawei set to "1", is passed to postPaymentRequest and kept in
            // the field until the next Huawei result.
            huaweiMain = BoilerplateMain.init();
            huaweiMain.isURLHuawei = "1";
            try {
                RequestFactory.getInstance(mActivity).postPaymentRequest(
                        BoilerplatePaySKU_.userId,
                        BoilerplatePaySKU_.orderId,
                        BoilerplatePaySKU_.serverId,
                        BoilerplatePaySKU_.serverName,
                        BoilerplatePaySKU_.characterLevel,
                        BoilerplatePaySKU_.characterId,
                        BoilerplatePaySKU_.characterName,
                        BoilerplatePaySKU_.goodsId,
                        BoilerplatePaySKU_.goodsName,
                        BoilerplatePaySKU_.customParameters
                        , BoilerplatePaySKU_.getCode(),
                        BoilerplatePaySKU_.getSku(),
                        BoilerplateGooglePayment_st.purchaseHuaweiOrderId,
                        BoilerplateGooglePayment_st.purchaseToken,
                        BoilerplateGooglePayment_st.purchaseDate,
                        BoilerplatePaySKU_.getReference(),
                        huaweiMain,
                        TopupConfirmed_);
            } catch (Exception e) {

            }

        }

        // Uses the shared state as onSuccess does, but sends the Huawei order id and huaweiMain.
        // Failures of the request call are swallowed.
        @Override
        public void onSuccessHuawei(BoilerplateGooglePayment BoilerplateGooglePayment) {
            setTopupConfirmed(BoilerplateGooglePayment);

            huaweiMain = BoilerplateMain.init();
            huaweiMain.isURLHuawei = "1";


            try {
                RequestFactory.getInstance(mActivity).postPaymentRequest(
                        TopupConfirmed_.userId,
                        TopupConfirmed_.aOrderId,
                        TopupConfirmed_.aServerId,
                        TopupConfirmed_.aServerName,
                        TopupConfirmed_.aCharacterLevel,
                        TopupConfirmed_.aCharacterId,
                        TopupConfirmed_.aCharacterName,
                        TopupConfirmed_.aGoodsId,
                        TopupConfirmed_.aGoodsName,
                        TopupConfirmed_.aCustomParameters,
                        BoilerplatePay_.getCode(),
                        BoilerplatePay_.getSku(),
                        BoilerplateGooglePayment.purchaseHuaweiOrderId,
                        BoilerplateGooglePayment.purchaseToken,
                        BoilerplateGooglePayment.purchaseDate,
                        BoilerplatePay_.getReference(),
                        huaweiMain,
                        TopupConfirmed_);
            } catch (Exception e) {

            }


        }


        @Override
        public void onFailureHuawei(String errorCode, String webMessageError) {

            // Same error handling as onFailure: reset with no purchase data, then show and report
            // the error.
            setTopupConfirmed(null);
            TopupConfirmed_.errorPayment(errorCode);


            TopupConfirmed_.errorPaymentGoogleReport(errorCode, webMessageError);


        }
    };
    BoilerplateMain huaweiMain;

    /**
     * Always returns an empty string.
     */
    public String setTopupLogHuawei() {
        return "";
    }
}
