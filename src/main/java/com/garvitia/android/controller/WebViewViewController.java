/*
 * Shows a web page inside this screen and handles what the page needs from the rest of the app.
 * init inflates a FrameLayout holding a WebView, a progress bar and a close button, configures the
 * WebView, and loads mUrl with OS and gameid request headers. Links matching a fixed list of
 * markers are handed to other apps through ACTION_VIEW instead of loading in the page. File
 * uploads go out through startActivityForResult with request code 1102, and a callback waits in
 * mUMA or mUploadMessage until the host forwards the result to onActivityResult. destroyWebView
 * tears the WebView down after a back press.
 */
package com.garvitia.android.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garvitia.android.R;
import com.garvitia.android.common.ILog;
import com.garvitia.android.manager.SharedPreferencesManager;

import custom.CfgIsdk;
import custom.InterfaceExit;
import custom.WebviewActivityController;

import java.util.HashMap;
import java.util.Map;

/**
 * mActivity, mView and mNavigation are not declared here and come from ViewController.
 */
public class WebViewViewController extends com.garvitia.android.controller.ViewController {

    /**
     * Read only on the test path in init, when CfgIsdk.testWebview and testWebview_cache are both
     * set, so it must be assigned before init in that case.
     */
    public Bundle Bundle_;
    public WebView mWebView;
    public WebSettings mWebSettings;

    private ProgressBar mProgressBar;

    private String mUrl;

    /**
     * Invoked by the close button only when CfgIsdk.f_login_activity is set; if it is null in that
     * mode, the button does nothing.
     */
    public InterfaceExit InterfaceExit_;
    private final String TAG = "Indo.WVVC";
    /**
     * Pending single-URI upload callback set by the openFileChooser overloads; onActivityResult
     * completes and clears it only on SDK levels below 21.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-URI upload callback set by onShowFileChooser; onActivityResult completes and
     * clears it on SDK 21 and above.
     */
    private ValueCallback<Uri[]> mUMA;

    public WebViewViewController(Activity activity) {
        super(activity);
    }

    /**
     * Must be called before init, which reads mUrl once for the first load; a later call does not
     * change the loaded page.
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public void init() {
        // An exception anywhere in setup stops init at that point and skips the remaining steps,
        // including the page load.
        try {
            mView = (FrameLayout) LayoutInflater.from(mActivity).inflate(R.layout.web_view_layout, null);
            ImageButton imageButton = (ImageButton) mView.findViewById(R.id.x_button);

            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // In login-activity mode, closing is left to the host through InterfaceExit_;
                    // otherwise this controller is popped from the navigation stack.
                    if(CfgIsdk.f_login_activity) {
                        if (InterfaceExit_ != null)
                            InterfaceExit_.onExitActivity();
                    }else {
                        if (mNavigation != null) {
                            mNavigation.popViewController();
                        }
                    }
                }
            });

            mWebView = (WebView) mView.findViewById(R.id.web_view);

            mProgressBar = (ProgressBar) mView.findViewById(R.id.progress_bar);

            mWebSettings = mWebView.getSettings();
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setSupportZoom(true);
            mWebSettings.setAllowFileAccess(true);
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
                mWebView.getSettings().setLoadWithOverviewMode(true);
                mWebView.getSettings().setUseWideViewPort(true);
                mWebView.getSettings().setDomStorageEnabled(true);

                boolean mSdkWebView = CfgIsdk.testWebview;
                // The layer type depends on the API level: 21 and up also sets mixed-content
                // compatibility mode and uses a hardware layer, 19 to 20 uses a hardware layer
                // only, and lower levels use a software layer. For example, SDK 20 gets a hardware
                // layer with no mixed-content setting.
                if (Build.VERSION.SDK_INT >= 21) {
                    mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    mWebView.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null);

                } else if (Build.VERSION.SDK_INT >= 19) {
                    mWebView.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null);

                } else if (Build.VERSION.SDK_INT < 19) {
                    mWebView.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
                }
            }

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Shown at each page start; onProgressChanged hides it again once progress
                    // reaches 100.
                    mProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true stops the WebView from loading the URL itself; false lets it
                    // navigate normally.
                    return handleUri(url);
                }

                @Override
                public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
                    // Each later flag overrides the text chosen before it, so the last true flag
                    // wins: with f_cn_translation and f_russian_translation_ifun both set, the
                    // Russian text is shown, and f_garvitia_thailand forces English over both.
                    String TEXT_ERROR_LOADING = CfgIsdk.f_cn_translation ? "加载失败！" : "Failed loading app!";
                    TEXT_ERROR_LOADING = CfgIsdk.f_russian_translation_ifun ? "Не удалось загрузить приложение!" : TEXT_ERROR_LOADING;
                    TEXT_ERROR_LOADING = CfgIsdk.f_garvitia_thailand ? "Failed loading app!" : TEXT_ERROR_LOADING;
                    Toast.makeText(mActivity.getApplicationContext(), TEXT_ERROR_LOADING, Toast.LENGTH_SHORT).show();
                }

                boolean handleUri(final String url) {
                    try {
                        if (url.contains("shopeeid:")
                                || url.contains("market://")
                                || url.contains("mailto:")
                                || url.contains("play.google")
                                || url.contains("tel:")
                                || url.contains("vid:")
                                || url.contains("sms:")
                                || url.contains("whatsapp:")
                                || url.contains("fb-messenger:")
                                || url.contains("gojek:")
                                || url.contains("instagram:")
                                || url.contains("?target=external")) {

                            boolean isExternal = url.contains("?target=external");
                            // replace removes every occurrence of the marker, not only the first.
                            String setReplaced = url.replace("?target=external","");

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(setReplaced));
                            mActivity.startActivity(intent);

                            if(isExternal){
                                // Set only for links carrying the external marker, not for the
                                // scheme-based matches.
                                WebviewActivityController.isCloseOnResume = true;
                            }

                            return true;
                        }
                    } catch (NullPointerException e) {
                        CfgIsdk.LogCfgIsdk("" + e);
                    } catch (android.content.ActivityNotFoundException e) {
                        CfgIsdk.LogCfgIsdk("" + e);
                    } catch (Exception e) {
                        CfgIsdk.LogCfgIsdk("" + e);
                    }

                    return false;
                }
            });

            mWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    mProgressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                // The chooser opens only if storage permission is granted or
                // WebviewActivityController.isReadFileReady is set. Otherwise it requests
                // permission with code 1101 and returns false, so the WebView does not wait on
                // filePathCallback, and the user has to start the upload again.
                @Override
                public boolean onShowFileChooser(
                        WebView webView, ValueCallback<Uri[]> filePathCallback,
                        WebChromeClient.FileChooserParams fileChooserParams) {
                    // check for permission
                    if (CfgIsdk.isPermissionGranted(mActivity,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || WebviewActivityController.isReadFileReady)
                    {
                        ILog.d(TAG, "onShowFileChooser 5.0+");
                        // Double check that we don't have any existing callbacks
                        if (mUMA != null) {
                            // Completes any earlier pending request with null before it is
                            // replaced, so that request is not left waiting.
                            mUMA.onReceiveValue(null);
                        }

                        mUMA = filePathCallback;

                        Intent chooserIntent = null;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        // Accepts any MIME type, while the openFileChooser overloads limit the
                        // picker to images.
                        i.setType("*/*");

                        Intent[] intentArray;
                        // With no extra initial intents, the chooser lists only apps that handle
                        // the GET_CONTENT intent.
                        intentArray = new Intent[0];

                        chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
                        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                        // The result comes back only if the host activity forwards its
                        // onActivityResult to this controller with code 1102.
                        mActivity.startActivityForResult(chooserIntent, 1102);
                        return true;
                    }else{
                        CfgIsdk.askingForStoragePermissions(mActivity, 1101); /**android.permission.WRITE_EXTERNAL_STORAGE**/
                        return false;
                    }
                    // end permission check
                }

                // These overloads have no @Override; each stores a single-URI callback in
                // mUploadMessage and uses the same request code 1102.
                public void openFileChooser(ValueCallback<Uri> valueCallback) {
                    ILog.d(TAG, "openFileChooser magic method");
                    // Update message
                    mUploadMessage = valueCallback;

                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);

                    i.setType("image/*");
                    // Create intent to showFileChooser dialog
                    Intent chooserIntent = Intent.createChooser(i, "File Chooser");
                    mActivity.startActivityForResult(chooserIntent, 1102);
                }

                // openFileChooser for Android 3.0+
                public void openFileChooser(ValueCallback valueCallback,
                                            String acceptType) {
                    ILog.d(TAG, "openFileChooser 3.0+");
                    // Update message
                    mUploadMessage = valueCallback;

                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    // set MIME type to filter
                    i.setType("image/*");
                    // Create intent to showFileChooser dialog
                    Intent chooserIntent = Intent.createChooser(i, "File Browser");
                    mActivity.startActivityForResult(chooserIntent, 1102);

                }

                public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String results) {
                    ILog.d(TAG, "openFileChooser 4.1");
                    // Update message
                    mUploadMessage = valueCallback;

                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    // set MIME type to filter
                    i.setType("image/*");
                    // Create intent to showFileChooser dialog
                    Intent chooserIntent = Intent.createChooser(i, "File Chooser");
                    mActivity.startActivityForResult(chooserIntent, 1102);

                }

                boolean handleUri(final String url) {
                    if (url.contains("market://")
                            || url.contains("mailto:")
                            || url.contains("play.google")
                            || url.contains("tel:")
                            || url.contains("vid:")
                            || url.contains("youtube")
                            || url.contains("sms:")
                            || url.contains("whatsapp:")
                            || url.contains("fb-messenger:")
                            || url.contains("gojek:")
                            || url.contains("instagram:")
                            || url.contains("?target=external")) {

                        String setReplaced = url.replace("?target=external","");

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(setReplaced));
                        mActivity.startActivity(intent);
                        return true;
                    }
                    return false;
                }

            });

            // resumeTimers applies to JavaScript timers of every WebView in the process, not only
            // this one.
            mWebView.resumeTimers();

            // The test flag replaces whatever setUrl supplied before the load.
            if (CfgIsdk.f_test_header_webview) {
                mUrl = "http://test-server.example/test_mods/rest_api/process.php";
            }

            String URL_PING_SERVER = mUrl;
            String X_OS = "ANDROID";

            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("OS", X_OS);

            // The extra headers go only with this first loadUrl request, not with later
            // navigations inside the page.
            String strk_gameID = SharedPreferencesManager.getInstance(mActivity).getLastUserId();
            extraHeaders.put("gameid", strk_gameID);

            CfgIsdk.LogCfgIsdk("wvvc mUrl strk_loginLastCheck " + strk_gameID);

            CfgIsdk.LogCfgIsdk("wvvc mUrl init " + URL_PING_SERVER);
            CfgIsdk.LogCfgIsdk("web view controller headers " + extraHeaders);

            // The cached state is used once: testWebview_cache is cleared and the saved state is
            // restored in place of a fresh load, and the return skips loadUrl. If the restore
            // throws, the exception is ignored and the normal load below runs.
            if (CfgIsdk.testWebview)
                try{
                    if(CfgIsdk.testWebview_cache){
                        CfgIsdk.testWebview_cache = false;

                        mWebView.restoreState(Bundle_);
                        resize();
                        return;
                    }

                }catch (Exception e0){
                }

            mWebView.loadUrl(URL_PING_SERVER, extraHeaders);
            resize();


        } catch (Exception e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resize();
    }

    private void resize() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1101/*android.permission.WRITE_EXTERNAL_STORAGE*/:
                if (CfgIsdk.isPermissionGranted(mActivity,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // user has allowed this permission
                    CfgIsdk.showToastShort(mActivity, "Please try again to upload the Image");
                } else {
                    // user has denied this permission
                    CfgIsdk.showToastShort(mActivity, "Please choose \"Allow\" read file permission");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 1102:
                Uri result = null;
                if (Build.VERSION.SDK_INT >= 21) {
                    if (mUMA == null) {
                        break;
                    }
                    Uri[] results = null;
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    ILog.d(TAG, "results: " + results);
                    mUMA.onReceiveValue(results);
                    // Cleared so that a second result with code 1102 hits the null check above and
                    // is ignored.
                    mUMA = null;
                } else {
                    if (mUploadMessage == null) {
                        break;
                    }
                    if (intent != null && resultCode == Activity.RESULT_OK) {
                        result = intent.getData();
                    }
                    ILog.d(TAG, "results: " + result);
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // The base class handles the press first; the WebView is torn down afterwards, and true is
        // returned whatever the base returned.
        super.onBackPressed();

        destroyWebView();

        return true;
    }

    /**
     * Leaves mWebView null, so a second call or later use of mWebView throws a
     * NullPointerException until init runs again.
     */
    public void destroyWebView() {
        // Detaches the WebView and every other child from the FrameLayout, because a WebView
        // should be out of the view hierarchy before destroy.
        mView.removeAllViews();

        mWebView.clearHistory();

        mWebView.clearCache(true);
        // Loading a blank page after clearing history and cache stops the current page's content
        // before pausing.
        mWebView.loadUrl("about:blank");
        mWebView.onPause();
        mWebView.removeAllViews();
        mWebView.destroyDrawingCache();
        // destroy is called only on API 17 and above; on older levels the WebView is paused and
        // dropped without it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.destroy();
        }

        mWebView = null;
    }
}
