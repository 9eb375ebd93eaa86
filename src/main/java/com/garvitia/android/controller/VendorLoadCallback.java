/*
 * Receives the vendor list that TopupManager.loadVendor returns and decides what the screen does
 * next. With code 1 and more than one vendor it shows the grid. With a single vendor it runs a
 * dispatch chain like vendorProcess: ad checks, then the "google" top-up through
 * TopupManager.topup with an inline listener, "huawei", "vivo", "oppo", and finally a web payment
 * page. Other codes show the message in an AlertActivity or a popup, and any exception shows a
 * fixed failure popup.
 */
package com.garvitia.android.controller;

import android.util.Log;
import android.view.View;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.listener.PopupViewListener;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.TopupManager;
import com.garvitia.android.manager.listener.GoogleWalletTopupListener;
import com.garvitia.android.manager.listener.LoadVendorListener;
import com.garvitia.android.manager.net.RequestFactory;
import com.garvitia.android.model.Payment;
import com.garvitia.android.model.Vendor;

import custom.AlertActivity;
import custom.BoilerplateMain;
import custom.BoilerplateResponse;
import custom.CfgIsdk;
import custom.LibVivo;
import custom.WebviewActivityController;

import java.util.List;

class VendorLoadCallback implements LoadVendorListener {

    /**
     * Controller whose fields, navigation and activity this callback drives.
     */
    final ChooseVendorViewController chooseVendor;
    /**
     * Set to true when the caller opened the navigation loading overlay, so this callback closes
     * it.
     */
    final boolean showLoading;

    VendorLoadCallback(
            ChooseVendorViewController chooseVendor, boolean showLoading) {

        this.chooseVendor = chooseVendor;
        this.showLoading = showLoading;
    }

    @Override
    public void onLoadVendorComplete(
            int code,
            final String message,
            final List<Vendor> vendors,
            final BoilerplateMain BoilerplateMain_) {

        // Set to true first; the grid and oppo branches set it back to false when they show
        // choices.
        if (CfgIsdk.f_topup_activity_close) {
            chooseVendor.onResume_remoteActivity = true;
        }

        if (showLoading) {
            chooseVendor.mNavigation.closeLoading();
        }


        // f_alert_activity is read once here and decides between an AlertActivity and a status
        // popup in the failure branch.
        boolean useAlertActivity_ = CfgIsdk.f_alert_activity;

        try {
            if (code == 1) {
                // More than one vendor shows the grid; for example, two vendors show the grid,
                // while one vendor is handled directly below.
                if (vendors.size() > 1) {

                    //START MODE GRID
                    chooseVendor.showPayment(false, true);
                    if (CfgIsdk.f_topup_activity_close) {
                        chooseVendor.onResume_remoteActivity = false;
                    }
                    chooseVendor.mView.setVisibility(View.VISIBLE);

                    chooseVendor.generateVendorImageView(vendors,  BoilerplateMain_, null);
                    //END MODE GRID

                } else {
                    // An empty list with code 1 throws here, and the outer catch shows the
                    // failure text.
                    final Vendor vendor=vendors.get(0);


                    try {
                        Log.v("/b/","loadVendor onPush " + vendor.getCode());
                    } catch (Exception e) {

                    }



                    // Same ad check as in vendorProcess; a null is_ads throws, is caught, and
                    // skips to the next check.
                    try {
                        boolean is_enabled = CfgIsdk.setIsInitIronsource.equals("1");

                        if (is_enabled) {
                            if (vendor.is_ads.equals("1")) {
                                chooseVendor.MyAdsA(vendor, BoilerplateMain_);
                                return;

                            }
                        }
                    } catch (Exception e) {

                    }




                    // In toast-topup mode, an ad vendor skips the ad: the topup screen closes and
                    // success is reported at once with the main object's reference.
                    try {
                        if (CfgIsdk.isToastTopup())
                        {
                            if (vendor.is_ads.equals("1")) {
                                if (chooseVendor.TopupActivity_ != null)///Close the topup screen before showing ads
                                {
                                    chooseVendor.TopupActivity_.onBackPressed();
                                }

                                BoilerplateResponse BoilerplateResponse_ = BoilerplateResponse.init();
                                BoilerplateResponse_.reference = BoilerplateMain_.sReference;


                                Garvitia.InterfaceCallbackSdkAds_topup2.onSuccessSdk(BoilerplateResponse_);


                                return;
                            }
                        }
                    } catch (Exception e) {

                    }



                    // Only the exact lowercase "google" matches. The overlay is shown, the top-up
                    // is posted to the UI thread, and the outcome arrives only through the
                    // listener, because the method returns right after posting.
                    if (vendor.getCode().equals("google")) {
                        chooseVendor.mNavigation.showLoading();
                        chooseVendor.mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                TopupManager.getInstance(chooseVendor.mActivity).topup(
                                        chooseVendor.mActivity,
                                        vendor.getGoodsCode(),
                                        vendor.getCode(),
                                        SharedPreferencesManager.getInstance(chooseVendor.mActivity).getLastUserId(),
                                        chooseVendor.mOrderId,
                                        chooseVendor.mServerId,
                                        chooseVendor.mServerName,
                                        chooseVendor.mCharacterLevel,
                                        chooseVendor.mCharacterId,
                                        chooseVendor.mCharacterName,
                                        chooseVendor.mGoodsId,
                                        chooseVendor.mGoodsName,
                                        chooseVendor.mCustomParameters,
                                        new GoogleWalletTopupListener() {
                                            @Override
                                            public void onTopupComplete(int code, final String message, final Payment payment) {

                                                // Code 401 closes the loading overlay, shows the
                                                // message and returns.
                                                if (code == 401) {
                                                    CfgIsdk.LogCfgIsdk("ChooseVendorViewController Gop Stop  ");
                                                    CfgIsdk.LogCfgIsdk("ChooseVendorViewController aPayment " + payment);

                                                    chooseVendor.mNavigation.closeLoading();
                                                    chooseVendor.mNavigation.showStatusPopup(message, null);

                                                    return;
                                                }

                                                // For any code other than 401, the overlay is closed
                                                // before branching, so a null or empty failure
                                                // message leaves the screen with nothing shown.
                                                chooseVendor.mNavigation.closeLoading();


                                                boolean useAlertActivity_2 = CfgIsdk.f_alert_activity;

                                                boolean topupStatus = true;

                                                try {
                                                    if (code == 1) {
                                                        // Later flags override earlier ones, so the priority
                                                        // is thailand, then russian, then cn, then the
                                                        // default; topupRepaired overrides all of them and
                                                        // is cleared once used.
                                                        int topupButtonString = R.string.topup_successful;

                                                        if (CfgIsdk.f_cn_translation) {
                                                            topupButtonString = R.string.topup_successful_cn;
                                                        }

                                                        if (CfgIsdk.f_russian_translation_ifun) {
                                                            topupButtonString = R.string.topup_successful_trus;
                                                        }


                                                        if (CfgIsdk.f_garvitia_thailand) {
                                                            topupButtonString = R.string.topup_successful_thailand;
                                                        }

                                                        if (CfgIsdk.topupRepaired) {
                                                            CfgIsdk.topupRepaired = false;
                                                            topupButtonString = R.string.topup_repaired;
                                                        }


                                                        // Activity-close mode notifies the listener at once
                                                        // and shows the success text in an AlertActivity.
                                                        // Popup mode waits until the popup is dismissed
                                                        // before notifying.
                                                        if (CfgIsdk.f_topup_activity_close) {

                                                            chooseVendor.onTopupComplete_remoteActivity = true;
                                                            CfgIsdk.LogCfgIsdk("ChooseVendorViewController onTopupComplete  mListener 1 " + chooseVendor.mListener);
                                                            if (chooseVendor.mListener != null) {


                                                                chooseVendor.mListener.onTopupComplete(1, payment);
                                                            }
                                                            chooseVendor.onResume_remoteActivity = true;
                                                            AlertActivity.startActivity(chooseVendor.mActivity, chooseVendor.mActivity.getString(topupButtonString));
                                                        } else {
                                                            chooseVendor.mNavigation.showStatusPopup(chooseVendor.mActivity.getString(topupButtonString), new PopupViewListener() {
                                                                @Override
                                                                public void onCallback() {
                                                                    chooseVendor.mNavigation.dismissView();
                                                                    if (chooseVendor.mListener != null) {
                                                                        chooseVendor.mListener.onTopupComplete(1, payment);
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    } else if (message != null && !message.isEmpty()) {
                                                        if (CfgIsdk.f_topup_activity_close) {
                                                            chooseVendor.onResume_remoteActivity = true;

                                                        }
                                                        if (useAlertActivity_2) {
                                                            AlertActivity.startActivity(chooseVendor.mActivity, String.valueOf(message));
                                                            topupStatus = false;

                                                        }

                                                        if (topupStatus) {

                                                            chooseVendor.mNavigation.showStatusPopup(message, null);
                                                        }


                                                    }
                                                } catch (Exception exception) {

                                                    // A failure while handling the result shows a fixed
                                                    // failure text, as an AlertActivity when that flag
                                                    // is set and as a popup otherwise.
                                                    if (useAlertActivity_2) {
                                                        if (CfgIsdk.f_topup_activity_close) {
                                                            chooseVendor.onResume_remoteActivity = true;

                                                        }
                                                        AlertActivity.startActivity(chooseVendor.mActivity, "Topup failed, please contact your customer support");
                                                        topupStatus = false;

                                                    }

                                                    if (topupStatus) {
                                                        chooseVendor.mNavigation.showStatusPopup("Topup failed, please contact your customer support", null);
                                                    }
                                                }


                                            }
                                        }
                                );
                            }
                        });
                        return;

                    }


                    // A single "huawei" vendor ends here without starting a payment or showing
                    // anything.
                    if (vendor.getCode().toLowerCase().equals("huawei")) {
                        return;

                    }


                    // The role name comes from the controller's BoilerplateMain_ field and the
                    // payment data from the vendor's own JSON.
                    if (vendor.getCode().toLowerCase().equals("vivo")) {
                        BoilerplateMain BoilerplateMain_f = BoilerplateMain.init();
                        BoilerplateMain_f.sReference = BoilerplateMain_.sReference;
                        BoilerplateMain_f.doVivoPay(vendor.getJson());
                        BoilerplateMain_f.roleName = chooseVendor.BoilerplateMain_.sInGameName;

                        LibVivo.init().pay(BoilerplateMain_f, chooseVendor.mActivity);


                        return;
                    }

                    // A single "oppo" vendor shows the single-vendor panel and builds the vendor
                    // views, so the payment starts from a tap rather than at once.
                    if (vendor.getCode().toLowerCase().equals("oppo")) {

                        chooseVendor.showPayment(true, false);
                        if (CfgIsdk.f_topup_activity_close) {
                            chooseVendor.onResume_remoteActivity = false;
                        }
                        chooseVendor.mView.setVisibility(View.VISIBLE);

                        chooseVendor.generateVendorImageView(vendors,  BoilerplateMain_, vendor);

                        return;
                    }


                    // Web fallback built from the setter-filled m* fields. It opens in
                    // WebviewActivityController with f_login_activity, or is pushed on mNavigation
                    // as a WebViewViewController otherwise.
                    String paymentUrl = RequestFactory.getWebPaymentUrl(chooseVendor.mActivity, chooseVendor.mOrderId,
                            chooseVendor.mServerId, chooseVendor.mServerName, chooseVendor.mCharacterLevel, chooseVendor.mCharacterId, chooseVendor.mCharacterName,
                            chooseVendor.mGoodsId, chooseVendor.mGoodsName, chooseVendor.mCustomParameters, vendor.getId());

                    if (CfgIsdk.f_login_activity) {

                        BoilerplateMain boilerplateMain = new BoilerplateMain();
                        boilerplateMain.url_api = paymentUrl;
                        WebviewActivityController.startActivity(chooseVendor.mActivity, boilerplateMain);

                    } else {
                        WebViewViewController v = new WebViewViewController(chooseVendor.mActivity);
                        v.setNavigationController(chooseVendor.mNavigation);
                        v.setUrl(paymentUrl);
                        v.init();
                        chooseVendor.mNavigation.pushViewController(v);
                    }
                }
            } else {
                // Failure codes show the message once, as an AlertActivity or as a popup whose
                // dismissal only removes it.
                boolean showPopup = true;
                if (useAlertActivity_) {
                    AlertActivity.startActivity(chooseVendor.mActivity, String.valueOf(message));
                    showPopup = false;

                }

                if (CfgIsdk.f_topup_activity_close) {
                    chooseVendor.onResume_remoteActivity = true;

                }
                if (showPopup) {
                    chooseVendor.mNavigation.showStatusPopup(message, new PopupViewListener() {
                        @Override
                        public void onCallback() {
                            chooseVendor.mNavigation.dismissView();
                        }
                    });
                }

            }
        } catch (Exception exception) {
            // Errors such as an empty vendor list or a null vendor field are logged, and a fixed
            // failure text is shown.
            Log.e("VendorLoadCallback", "onLoadVendorComplete failed", exception);
            chooseVendor.mNavigation.showStatusPopup("Topup failed, please contact your customer support", null);
        }


    }
}
