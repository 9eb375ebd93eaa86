/*
 * Shows a terms-and-conditions screen inside the SDK's fragment flow. onCreateView hands straight
 * to onCreateView_p, which picks a layout from CfgIsdk flags, inflates it, rewrites four labels
 * for six languages, swaps the logo for two UI modes and wires three buttons. The agree button
 * stores a preference and forwards a "toFragmentLoginContinue" message to
 * InterfaceCallbackSdk_root. The other two buttons open a URL in a web view through openWebView.
 * Create instances through init or initv2, since those set Activity_, and initv2 also routes the
 * callback to a BoilerplateFragment.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.common.StringResourceReader;
import com.garvitia.android.manager.net.RequestFactory;

public class FragmentTnc extends Fragment {

    private Bundle Bundle_;
    /**
     * Root of the most recent inflation; each onCreateView_p call replaces it, and all three click
     * handlers are attached to views inside it.
     */
    View view;
    /**
     * Only init and initv2 assign it. A fragment built through the bare no-argument constructor,
     * as the framework does when re-creating fragments, keeps it null, and the button handlers
     * pass that null on.
     */
    public Activity Activity_;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle_=savedInstanceState;
        return onCreateView_p(inflater, container, savedInstanceState);
    }

    public View onCreateView_p(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Each check overwrites the one before it, so the last true condition wins. Precedence
        // runs: a non-zero getView_FragmentTnc(), then f_sdk_garvitia, then f_sdk_dynamic.
        // Reordering these lines changes which layout a build gets.
        int vlayout= R.layout.fragment_tnc;
        // Example: with f_l3k_mode_autor and f_playfun_autor both true and every later flag false,
        // the ifun layout chosen here is replaced by fragment_tnc_pf.
        if(CfgIsdk.f_l3k_mode_autor)vlayout= R.layout.fragment_tnc_ifun;
        if(CfgIsdk.f_sdk_dynamic)vlayout= R.layout.fragment_tnc_ifun;
        if(CfgIsdk.f_playfun_autor)vlayout= R.layout.fragment_tnc_pf;
        // When f_cn_translation, f_cn_bt_logo and f_ifun_cn_mode are all true, the next check
        // replaces this tcn layout with the ifun tcn one.
        if(CfgIsdk.f_cn_translation && CfgIsdk.f_cn_bt_logo )vlayout=R.layout.fragment_tnc_tcn;
        if(CfgIsdk.f_cn_translation && CfgIsdk.f_ifun_cn_mode )vlayout=R.layout.fragment_tnc_ifun_tcn;
        if(CfgIsdk.f_russian_translation_ifun)vlayout=R.layout.fragment_tnc_trus;
        if(CfgIsdk.f_garvitia_thailand)vlayout=R.layout.fragment_tnc_thailand;
        if(CfgIsdk.f_sdk_dynamic)vlayout=R.layout.fragment_tnc_ifun;
        if(CfgIsdk.f_sdk_garvitia)vlayout=R.layout.fragment_tnc_garvitia;
        // Zero means no override; any other value is used directly as the layout resource id, and
        // the getter is called twice.
        if(CfgIsdk.getView_FragmentTnc()!=0)vlayout=CfgIsdk.getView_FragmentTnc();
        // A null root inflates a detached tree, so the XML root's layout parameters are not
        // resolved against container; the fragment framework attaches the returned view itself.
        view = inflater.inflate(vlayout,null);

        try{
            // If the language is null, equals throws and the empty catch keeps the layout's own
            // wording. A language outside the six compared below also keeps it.
            String lang = CfgIsdk.get_sdk_language();

            // Each branch sets the same four ids. If the layout lacks one of them, or has a
            // non-TextView there, the branch throws partway and the catch keeps whatever texts
            // were already set.
            if(lang.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))){
                ((TextView)view.findViewById(R.id.tnc_wording)).setText(R.string.tnc_word_tcn);
                ((TextView)view.findViewById(R.id.btn_agree)).setText(R.string.tnc_agree_tcn);
                ((TextView)view.findViewById(R.id.btn_tnc)).setText(R.string.tnc_privacy_tcn);
                ((TextView)view.findViewById(R.id.btn_tos)).setText(R.string.tnc_tos_tcn);
            }else if(lang.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))){
                ((TextView)view.findViewById(R.id.tnc_wording)).setText(R.string.tnc_word_trus);
                ((TextView)view.findViewById(R.id.btn_agree)).setText(R.string.tnc_agree_trus);
                ((TextView)view.findViewById(R.id.btn_tnc)).setText(R.string.tnc_privacy_trus);
                ((TextView)view.findViewById(R.id.btn_tos)).setText(R.string.tnc_tos_trus);
            }else if(lang.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))){
                ((TextView)view.findViewById(R.id.tnc_wording)).setText(R.string.tnc_word_thailand);
                ((TextView)view.findViewById(R.id.btn_agree)).setText(R.string.tnc_agree_thailand);
                ((TextView)view.findViewById(R.id.btn_tnc)).setText(R.string.tnc_privacy_thailand);
                ((TextView)view.findViewById(R.id.btn_tos)).setText(R.string.tnc_tos_thailand);
            }else if(lang.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))){
                ((TextView)view.findViewById(R.id.tnc_wording)).setText(R.string.tnc_word_spa);
                ((TextView)view.findViewById(R.id.btn_agree)).setText(R.string.tnc_agree_spa);
                ((TextView)view.findViewById(R.id.btn_tnc)).setText(R.string.tnc_privacy_spa);
                ((TextView)view.findViewById(R.id.btn_tos)).setText(R.string.tnc_tos_spa);
            }else if(lang.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))){
                ((TextView)view.findViewById(R.id.tnc_wording)).setText(R.string.tnc_word_tur);
                ((TextView)view.findViewById(R.id.btn_agree)).setText(R.string.tnc_agree_tur);
                ((TextView)view.findViewById(R.id.btn_tnc)).setText(R.string.tnc_privacy_tur);
                ((TextView)view.findViewById(R.id.btn_tos)).setText(R.string.tnc_tos_tur);
            }else if(lang.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))){
                ((TextView)view.findViewById(R.id.tnc_wording)).setText(R.string.tnc_word_ind);
                ((TextView)view.findViewById(R.id.btn_agree)).setText(R.string.tnc_agree_ind);
                ((TextView)view.findViewById(R.id.btn_tnc)).setText(R.string.tnc_privacy_ind);
                ((TextView)view.findViewById(R.id.btn_tos)).setText(R.string.tnc_tos_ind);
            }

        }catch (Exception lamz){
        }

        try{
            // herorush is tested before ifun, and a UI matching neither keeps the layout's logo;
            // any exception, including a missing logo view, skips the swap.
            boolean isHerorush=Garvitia.getUI(getContext()).equals(CfgIsdk.getStringXML(R.string.ui_activityuser_herorush));
            boolean isIfun=Garvitia.getUI(getContext()).equals(CfgIsdk.getStringXML(R.string.ui_activityuser_ifun));

            if(isHerorush){
                ((ImageView)view.findViewById(R.id.imageview_logo)).setImageResource(R.drawable.herorushlogo);
            }else if(isIfun){
                ((ImageView)view.findViewById(R.id.imageview_logo)).setImageResource(R.drawable.ifun_16oct19h);
            }


        }catch (Exception mz){

        }


        view.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BoilerplateMain boilerplateMain = BoilerplateMain.init();
                boilerplateMain.flag ="toFragmentLoginContinue";
                boilerplateMain.isTimer=true;

                // Written before the callback, so the stored "1" is already in place when the
                // receiver handles the message; Activity_ is the context used.
                CfgIsdk.setget_preference_str("1",Activity_,CfgIsdk.set_id,"agree523f33btn");


                // With init the root is the empty default, so the tap only saves the preference;
                // initv2 can supply a real receiver.
                InterfaceCallbackSdk_root.onCallbackSdk(boilerplateMain);
            }
        });

        view.findViewById(R.id.btn_tos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // The game id is appended to TNC_URL and the joined string goes through
                    // strApiMakerWebview; any exception here ends the tap with nothing opened.
                    String apiurl = CfgIsdk.strApiMakerWebview(RequestFactory.TNC_URL + StringResourceReader.getGameId(Activity_));
                    openWebView(Activity_,apiurl);
                }catch (Exception erz){}

            }
        });

        view.findViewById(R.id.btn_tnc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // Same steps as the btn_tos handler, starting from PRIVACY_POLICY_URL instead.
                    String apiurl = CfgIsdk.strApiMakerWebview(RequestFactory.PRIVACY_POLICY_URL + StringResourceReader.getGameId(Activity_));
                    openWebView(Activity_,apiurl);
                }catch (Exception erz){}

            }
        });
        return view;
    }

    /**
     * buka webview baru
     * @param Context
     * @param api_url
     */
    public void openWebView(Context Context,String api_url){

        try{

            // A plain new BoilerplateMain, not BoilerplateMain.init(), with only url_api set is
            // what WebviewActivityController receives, together with the Context parameter rather
            // than Activity_.
            BoilerplateMain boilerplateMain = new BoilerplateMain();
            boilerplateMain.url_api = api_url;
            WebviewActivityController.startActivity(Context,boilerplateMain);

        }catch (Exception mz){}
    }

    /**
     * The returned fragment keeps the no-op InterfaceCallbackSdk_root.
     */
    public static  FragmentTnc init(Activity Activity_){
        FragmentTnc ret = new FragmentTnc();
        ret.Activity_=Activity_;
        return ret;
    }

    /**
     * alihkan InterfaceCallbackSdk langsung ke Boilerplatefragment
     * @param Activity_
     * @param f
     */
    public static  FragmentTnc initv2(Activity Activity_,BoilerplateFragment f){
        FragmentTnc ret = new FragmentTnc();
        ret.Activity_=Activity_;
        // Replaces the no-op root with the fragment's InterfaceCallbackSdk_, and a null f leaves
        // the default. Field initializers run inside the constructor, before this line, so they do
        // not undo it.
        if(f!=null)ret.InterfaceCallbackSdk_root = f.InterfaceCallbackSdk_;
        return ret;
    }



    /**
     * Ignores the message it receives and forwards a fresh "toFragmentLoginContinue" one with
     * isTimer set, as the agree button does but without the preference write. It reads
     * InterfaceCallbackSdk_root at call time, so a receiver set by initv2 is used.
     */
    InterfaceCallbackSdk InterfaceCallbackSdk_btn_agree =new InterfaceCallbackSdk() {//btn_agree
        @Override
        public void onCallbackSdk(BoilerplateMain BoilerplateMain_) {
            BoilerplateMain BoilerplateMain_f = BoilerplateMain.init();
            BoilerplateMain_f.flag ="toFragmentLoginContinue";
            BoilerplateMain_f.isTimer=true;

            InterfaceCallbackSdk_root.onCallbackSdk(BoilerplateMain_f);

        }
        @Override
        public void onFailureSdk(BoilerplateMain BoilerplateMain_) {

        }
    };

    /**
     * Default receiver whose two methods do nothing; initv2 may replace it.
     */
    InterfaceCallbackSdk InterfaceCallbackSdk_root =new InterfaceCallbackSdk() {
        @Override
        public void onCallbackSdk(BoilerplateMain BoilerplateMain_) {

        }
        @Override
        public void onFailureSdk(BoilerplateMain BoilerplateMain_) {

        }
    };

}
