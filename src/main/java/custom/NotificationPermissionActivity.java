/*
 * Shows a full-screen web page built from a configured endpoint plus the game ID, and only lets
 * the user leave through a confirm button. onCreate applies orientation and full-screen settings,
 * builds the URL, then hands off to doActivity. doActivity inflates the layout, wires the button,
 * sets up the WebView with its two clients, and loads the page with OS and gameid headers. The
 * isBackPress field links the confirm click to onBackPressed: until a click sets it, back presses
 * do nothing. The static startActivity opens the screen from any Context.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.common.StringResourceReader;
import com.garvitia.android.manager.net.RequestFactory;

import java.util.HashMap;
import java.util.Map;

public class NotificationPermissionActivity extends Activity
{
    Activity activity;
    WebView webView;
    WebSettings webSettings;
    ProgressBar progressBar;
    boolean isBackPress = false;
    String backto = "";
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        CfgIsdk.screenorientation(NotificationPermissionActivity.this);
        getCfgIsdk();

        // FULLSCREEN
        CfgIsdk.fullScreen(NotificationPermissionActivity.this);

        activity = this;
        // The game ID is appended directly to the endpoint string with no separator, so the
        // endpoint must already end where the ID belongs. The URL is built before doActivity
        // because loadUrl there reads this.url.
        this.url = CfgIsdk.strApiMakerWebview(RequestFactory.NOTIFICATION_TEXT_URL)+StringResourceReader.getGameId(activity);

        doActivity(savedInstanceState);
    }

    public void doActivity(Bundle savedInstanceState)
    {
        setContentView(R.layout.notifpermit_activity);
        // The static flag on CfgIsdk is raised each time the layout is set.
        CfgIsdk.isBackNotificationPermissionActivity=true;

        View confirm = findViewById(R.id.confirmb);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This must be set before doBack, because onBackPressed returns without closing
                // while isBackPress is false.
                isBackPress = true;
                CfgIsdk.setget_preference_str("1", activity, CfgIsdk.set_id, "is_notification342permit_show_clicked");
                // The shared static callback runs only when one is registered, but the screen
                // closes either way.
                if(Garvitia.ListenerConfirmButton_!=null)
                Garvitia.ListenerConfirmButton_.onSuccess();
                doBack();
            }
        });

        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Returning true means the URL was sent to another app and the WebView will not
                // load it; false lets the WebView load it as usual.
                return this.handleUri(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Later checks override earlier ones, so the Thailand flag wins over the Russian
                // flag, which wins over the Chinese flag. For example, with both the Chinese and
                // Russian flags true, the Russian text is shown; with no flag set, the English
                // text is shown.
                String das = CfgIsdk.f_cn_translation?"加载失败！":"Failed loading app!";
                das = CfgIsdk.f_russian_translation_ifun==true?"Не удалось загрузить приложение!":das;
                das = CfgIsdk.f_garvitia_thailand==true?"Failed loading app!":das;

                // A load error only shows a short toast, and the screen stays open with the
                // confirm button still usable.
                Toast.makeText(activity.getApplicationContext(), das, Toast.LENGTH_SHORT).show();
            }

            // Opens app links and links marked "?target=external" outside the web view
            boolean handleUri(final String url)
            {
                try{
                    if (
                            url.contains("market://") ||
                                    url.contains("mailto:") ||
                                    url.contains("play.google") ||
                                    url.contains("tel:") ||
                                    url.contains("vid:") ||
                                    url.contains("sms:") ||
                                    url.contains("whatsapp:") ||
                                    url.contains("fb-messenger:") ||
                                    url.contains("gojek:") ||
                                    url.contains("instagram:") ||
                                    url.contains("?target=external")
                    )
                    {
                        String link = url.replace("?target=external", "");
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));

                        return true;
                    }
                }catch (Exception e) {}
                // Reached for non-matching URLs and also when starting the intent throws, for
                // example when no app can handle it, so the WebView then tries to load the URL
                // itself.
                return false;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // Progress runs from 0 to 100, and the bar is hidden only at exactly 100.
                // onPageStarted shows it again for the next page.
                if (progress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        // WebView timers are shared by every WebView in the process, so this resumes them in case
        // another screen paused them.
        webView.resumeTimers();
        Map<String, String> HeaderMap = new HashMap<String, String>();
        HeaderMap.put("OS", "ANDROID");

        // The gameid header value comes from a stored preference read through CfgIsdk, not from
        // the game ID appended to the URL.
        String GID = CfgIsdk.setget_preference_str("", activity, CfgIsdk.get_id, "game_idCheck6675s2");
        HeaderMap.put("gameid",GID);
        CfgIsdk.LogCfgIsdk("wvvc url strk_loginLastCheck "+GID);

        CfgIsdk.LogCfgIsdk("wvvc url init "+this.url);
        CfgIsdk.LogCfgIsdk("web view controller headers " + HeaderMap);
        webView.loadUrl(this.url,HeaderMap);
    }

    /**
     * Routing through onBackPressed keeps the isBackPress gate in force for this path too.
     */
    public void doBack(){
        onBackPressed();
    }

    public static void startActivity(Context c)
    {
        Intent i = new Intent(c , NotificationPermissionActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when c is not an Activity, such as an application
        // context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static CfgIsdk getCfgIsdk(){
        return CfgIsdk.CfgIsdk_;
    }

    // Back is blocked until the confirm button has been pressed
    @Override
    public void onBackPressed()
    {
        // isBackPress is only set true by the confirm click, so the system back key alone never
        // closes this screen.
        if(isBackPress==false)
        return;

        super.onBackPressed();
    }
}
