package com.fenmelor.home.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.share.Sharer;

import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.common.PackageFragment;
import com.fenmelor.databinding.ActivityWebviewBinding;
import com.fenmelor.home.dialog.ShareDialog;
import com.fenmelor.home.view.CustomWebView;
import com.fenmelor.home.viewmodel.WebViewViewModel;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.room.R;
import com.fenmelor.user.view.BottomDialog;
import com.fenmelor.util.UrlParamParser;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;
import com.lee.module_base.api.bean.event.ShareEvent;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.event.FinishWebEvent;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.LanguageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.UserForbidJoinGame;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DeviceUtils;
import com.lee.module_base.utils.FileUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.NetUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import com.fenmelor.util.NobleManager;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the Facebook share callback target: the dialog created in shareFacebook registers
 * this activity, and its three result methods ignore the outcome.
 */
public class WebViewActivity extends BaseVMActivity<WebViewViewModel, ActivityWebviewBinding> implements
        FacebookCallback<Sharer.Result> {
    private final static String LOG_TAG = WebViewActivity.class.getName();
    CustomWebView webView;
    LinearLayout contentLayout;
    ProgressBar progressBar;
    BaseToolBar toolbar;
    /**
     * Title from the DATA_TITLE extra; while it is empty, onReceivedTitle may put the page's own
     * title on the toolbar.
     */
    private String title = "";
    private String url = "";
    /**
     * Dim layer made visible while the backpack fragment is open; it is hidden by a tap on it, by
     * a back press, or at start when the toolbar is hidden.
     */
    private View overlayView;
    /**
     * Created lazily together with shareDialog on the first type 1 share and reused after that;
     * onActivityResult forwards results to it only once it exists.
     */
    private CallbackManager callbackManager;
    private com.facebook.share.widget.ShareDialog shareDialog;

    /**
     * processLogic calls this first because every later step uses these fields.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        contentLayout = findViewById(R.id.content_layout);
        overlayView = findViewById(R.id.overlay_view);
    }

    /**
     * Reports whether the query has a non-empty shareType value. The query is split on & and then
     * on =, and only pairs with exactly two parts are kept. For ...?shareType=2&x=1 the result is
     * true, while ...?shareType= splits into the single part shareType, is dropped, and gives
     * false. A malformed URL throws inside the try and also gives false.
     */
    private boolean hasShareType(String urlString) {
        try {
            URL url = new URL(urlString);
            String query = url.getQuery();
            if (query != null && !query.isEmpty()) {
                List<String> pairs = Arrays.asList(query.split("\\&"));
                Map<String, String> params = new HashMap<String, String>();
                for (String str : pairs) {
                    String[] ss = str.split("\\=");
                    if (ss.length == 2)
                        params.put(ss[0], ss[1]);
                }
                String type = params.get("shareType");
                return !TextUtils.isEmpty(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Set from the isGame extra in processLogic; when true, a back press closes the activity
     * directly without stepping back through the page history.
     */
    boolean isGame = false;

    /**
     * Each start variant creates and destroys a throwaway WebView, then re-applies the user's
     * stored language to the app context before building the intent, so the language change comes
     * after WebView creation. Extras left out here take the defaults read in processLogic: no
     * title, DATA_IS_SCREEN false, isAddParam true, isGame false.
     */
    public static void start(Context context, String url) {
        new WebView(context).destroy();
        String language = UserManager.getInstance().getLanguage();
        LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("DATA_URL", url);
        context.startActivity(intent);
    }

    /**
     * Same as start but also passes a toolbar title, which then takes priority over the page
     * title.
     */
    public static void startWithTitle(Context context, String title, String url) {
        new WebView(context).destroy();
        String language = UserManager.getInstance().getLanguage();
        LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("DATA_TITLE", title);
        intent.putExtra("DATA_URL", url);
        context.startActivity(intent);
    }

    /**
     * isScreen true hides the toolbar and overlay, unless the URL already contains nav=hidden,
     * which is checked first and picks a different status bar style.
     */
    public static void startWithTitleAndScreen(Context context, String title, String url, boolean isScreen) {
        new WebView(context).destroy();
        String language = UserManager.getInstance().getLanguage();
        LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("DATA_TITLE", title);
        intent.putExtra("DATA_URL", url);
        intent.putExtra("DATA_IS_SCREEN", isScreen);
        context.startActivity(intent);
    }

    /**
     * isAddParam false loads the URL without the common query parameters and switches processLogic
     * to the zoomable, white-background settings.
     */
    public static void startWithAddParam(Context context, String url, boolean isAddParam) {
        new WebView(context).destroy();
        String language = UserManager.getInstance().getLanguage();
        LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("DATA_URL", url);
        intent.putExtra("isAddParam", isAddParam);
        context.startActivity(intent);
    }

    /**
     * Sets every flag explicitly; isGame true makes back presses close the page directly.
     */
    public static void startWithOptions(Context context, String url, boolean isScreen, boolean isAddParam, boolean isGame) {
        new WebView(context).destroy();
        String language = UserManager.getInstance().getLanguage();
        LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("DATA_URL", url);
        intent.putExtra("DATA_IS_SCREEN", isScreen);
        intent.putExtra("isAddParam", isAddParam);
        intent.putExtra("isGame", isGame);
        context.startActivity(intent);
    }

    /**
     * Closes the page when a posted FinishWebEvent asks for it; events whose isFinish is false are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void destroyWebActivity(FinishWebEvent event) {
        if (event.isFinish()) {
            finish();
        }
    }

    /**
     * Any UserForbidJoinGame event closes this page, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(UserForbidJoinGame game) {
        finish();
    }

    /**
     * Handles a bus share request; with no threadMode given it runs on the posting thread. Type 1
     * opens the Facebook share dialog, 2 sends plain text to the package fixed on the intent, 3
     * opens the tweet composer and 4 opens the system chooser; other types reach only the log
     * line. A URL without a non-empty shareType first gets a digit appended, so a link ending in
     * ?shareType= becomes ?shareType=1 for type 1, and type 4 also appends 1.
     */
    @Subscribe
    public void shareFacebook(ShareEvent event) {
        String shareTitle = event.title;
        String shareUrl = event.url;
        int type = event.type;
        if (type == 1) {
            if (!hasShareType(shareUrl)) {
                shareUrl = shareUrl + "1";
            }
            ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).build();
            // The callback manager and dialog are built once and kept; registering this activity
            // routes results to the empty onSuccess, onCancel and onError.
            if (callbackManager == null || shareDialog == null) {
                callbackManager = CallbackManager.Factory.create();
                shareDialog = new com.facebook.share.widget.ShareDialog(this);
                shareDialog.registerCallback(callbackManager, this);
            }
            shareDialog.show(content);
        } else if (type == 2) {
            if (!hasShareType(shareUrl)) {
                shareUrl = shareUrl + "2";
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", shareTitle + "  " + shareUrl);
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");
            // startActivity throws when no activity handles the targeted package, and that case is
            // reported with the not-installed toast.
            try {
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showShort(R.string.whatsapp_not_install);
            }
        } else if (type == 3) {
            if (!hasShareType(shareUrl)) {
                shareUrl = shareUrl + "3";
            }
            // A URL that java.net.URL cannot parse only prints the stack trace; the user sees
            // nothing.
            try {
                new TweetComposer.Builder(this).text(shareTitle).url(new URL(shareUrl)).show();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else if (type == 4) {
            if (!hasShareType(shareUrl)) {
                shareUrl = shareUrl + "1";
            }
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", shareTitle + "\n" + shareUrl);
            startActivity(Intent.createChooser(intent, getString(R.string.com_facebook_share_button_text)));
        }
        LogUtils.iTag("mydata", "url:" + shareUrl);
    }

    /**
     * Forwards each result to the Facebook callback manager once it exists, then handles the file
     * chooser request code. The array callback, when set, takes precedence. The single-Uri
     * callback receives the data Uri only for RESULT_OK with non-null data and null otherwise, and
     * is then cleared so the page can pick again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == fileChooserRequestCode) {
            if (uploadMessage == null && filePathCallback == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * Guards startProxyApplyCheck so the status observer is attached only once.
     */
    private boolean isObserverRegistered = false;

    /**
     * Game pages close at once. Otherwise the steps run in order: the noble card check, then
     * hiding an open overlay, then stepping back through page history, and the activity closes
     * only when no history is left. The noble card check runs on each such press, including
     * presses that only hide the overlay or go back a page.
     */
    @Override
    public void onBackPressed() {
        if (isGame) {
            super.onBackPressed();
            return;
        }
        handleNobleCardUrl(url);
        if (overlayView.getVisibility() == View.VISIBLE) {
            overlayView.setVisibility(View.GONE);
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    // 离开贵族卡列表页时通知
    private void handleNobleCardUrl(String currentUrl) {
        if (UrlManager.getUrl("noble_card_list").equals(currentUrl)) {
            NobleManager.getInstance().nobleCardListClosed.setValue(Boolean.TRUE);
        }
    }

    /**
     * The WebView is destroyed before the base class teardown; the null check covers a destroy
     * that runs before initView.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Share outcomes from the Facebook dialog are ignored; cancel, error and success all do
     * nothing.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(@NonNull FacebookException error) {

    }

    @Override
    public void onSuccess(Sharer.Result shareResult) {

    }


    /**
     * Single-Uri file callback, used by onActivityResult only when filePathCallback is null and
     * cleared after each delivery.
     */
    private ValueCallback<Uri> uploadMessage;
    // 系统文件选择回调（用于 showFileChooser/input[type=file]）需要持有该回调并在选择结果/取消时返回 null，否则后续点击无响应。
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Request code that onActivityResult and handleFileChooserResult match before treating a
     * result as a file pick.
     */
    private int fileChooserRequestCode = 0x95F;

    /**
     * Reads the intent extras, chooses the layout, wires the page clients and loads the URL. A
     * missing intent or an empty URL finishes the activity before any WebView setup.
     */
    @Override
    protected void processLogic() {
        initView();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        url = intent.getStringExtra("DATA_URL");
        // nav=hidden anywhere in the URL wins over DATA_IS_SCREEN. Both hide the toolbar and
        // overlay and differ only in the status bar style passed. Without either, the toolbar
        // shows and the content layout fits the system windows.
        if (url.contains("nav=hidden")) {
            setStatusBarStyle(105);
            overlayView.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else if (getIntent().getBooleanExtra("DATA_IS_SCREEN", false)) {
            setStatusBarStyle(102);
            overlayView.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            contentLayout.setFitsSystemWindows(true);
        }

        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (url.startsWith("www.")) {
            url = "http://" + url;
        }
        // A non-empty title fixes the toolbar text, and onReceivedTitle then leaves it alone.
        title = getIntent().getStringExtra("DATA_TITLE");
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        // Tapping the dim overlay closes it, which is the same effect a back press has while it is
        // showing.
        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayView.setVisibility(View.GONE);
            }
        });
        // Exposes JsBridge to page script under the name Dido, so a page calls for example
        // Dido.XGPay(). The two clients set next handle custom links, progress, titles and file
        // inputs.
        webView.addJavascriptInterface(new JsBridge(), "Dido");//js桥
        webView.setWebViewClient(new WebViewClientImpl());
        webView.setWebChromeClient(new WebChromeClientImpl());

        webView.getSettings().setJavaScriptEnabled(true);//使支持javascript
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true);//将图片调整到适合webView的大小
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setAllowFileAccess(true); // 设置允许访问文件数据
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


        // Transparent colour with zero alpha lets the layout behind show through; the branch below
        // sets the background resource again.
        webView.setBackgroundColor(getResources().getColor(R.color.c_transparent));
        webView.getBackground().setAlpha(0);
        // isAddParam defaults to true, so plain start and startWithTitle get the common
        // parameters; isGame defaults to false.
        boolean isAddParam = getIntent().getBooleanExtra("isAddParam", true);
        isGame = getIntent().getBooleanExtra("isGame", false);
        if (isAddParam) {
            // Only the parameterized URL is loaded, while the url field keeps the bare address for
            // the back-press comparison.
            String weburl = appendCommonParams(url);
            // 不打印带 token 的完整地址
            LogUtils.i("-----weburl-----" + url);
            webView.loadUrl(weburl);
            webView.setBackgroundResource(R.color.transparent);

        } else {
            LogUtils.i("-----weburl-----" + url);
            // The raw-URL branch turns wide viewport off again and enables pinch zoom without
            // on-screen zoom buttons, on a white background.
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setSupportZoom(true);//支持缩放页面
            webView.getSettings().setDisplayZoomControls(false);
            webView.setBackgroundResource(R.color.c_ffffff);
            webView.loadUrl(url);
        }
    }

    private String appendCommonParams(String originUrl) {
        if (TextUtils.isEmpty(originUrl)) {
            return "";
        }
        // The session token and device id go only to the app's own pages.
        if (!UrlManager.isOwnHost(Uri.parse(originUrl).getHost())) {
            return originUrl;
        }
        if (originUrl.contains("?")) {
            return originUrl + "&" + buildCommonParams();
        }
        return originUrl + "?" + buildCommonParams();
    }

    /**
     * Built fresh on each call from live values: the network type enum name, device model, IMEI,
     * current time in milliseconds, SDK version, the fixed client type and version, the user_token
     * stored in SPUtils, and the user's language.
     */
    private String buildCommonParams() {
        String networkType = NetUtils.getNetworkType().name();
        long nowTime = System.currentTimeMillis();
        return "X-APP-Network=" + networkType +
                "&X-Client-Os-Mode=" + DeviceUtils.getModel() +
                "&X-Client-Imei=" + DeviceUtils.getIMEI() +
                "&X-Client-Os-Time=" + nowTime +
                "&X-Client-Os-Version=" + DeviceUtils.getSDKVersionCode() +
                "&X-Client-Type=200" +
                "&X-Client-Version=261" +
                "&_token=" + SPUtils.getInstance().getString("user_token") +
                "&lg=" + UserManager.getInstance().getLanguage();
    }


    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * Methods exposed to page script as Dido. WebView calls them on a background thread, which is
     * why XGPay moves its dialog onto the UI thread with runOnUiThread.
     */
    public class JsBridge {
        /**
         * Asks for confirmation and routes to the my_wallet screen only when the user accepts;
         * cancel just closes the dialog.
         */
        @JavascriptInterface
        public void XGPay() {
            runOnUiThread(() -> {
                TwoButtonDialog dialog = new TwoButtonDialog(WebViewActivity.this);
                dialog.setTitle(getString(R.string.go_to_recharge)).setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                    @Override
                    public void clickListener() {
                        DidoRouter.getInstance().build("my_wallet").navigation(WebViewActivity.this);
                    }
                }).setCancel(R.string.cancel, null).show();
            });


        }

        /**
         * Closes the page and reloads the diamond balance; minWindow below does the same two
         * steps.
         */
        @JavascriptInterface
        public void XUpdataCoin() {
            WebViewActivity.this.finish();
            UserManager.getInstance().loadDiamond();
        }

        @JavascriptInterface
        public void minWindow() {
            WebViewActivity.this.finish();
            UserManager.getInstance().loadDiamond();
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        registerEvent();
    }

    /**
     * 检查图片读写权限
     */
    private void checkPhotoPermission() {
        // Requests camera and storage read permission through UCropEntity. A refusal hands null to
        // the pending file callback, so the page's file input responds again, and shows a toast. A
        // grant passes the same builder on to showPickPhotoDialog.
        UCropEntity.Builder builder = UCropEntity.Builder.create(this);
        builder.putPermission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE").build().start(new UCropEntity.OnPermission() {
            @Override
            public void permissionFailed(Throwable throwable) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                ToastUtils.showShort(R.string.file_permission_access);
            }

            @Override
            public void permissionSuccess() {
                showPickPhotoDialog(builder);
            }
        });
    }

    /**
     * 选择图片 并转换uri
     */
    private void showPickPhotoDialog(UCropEntity.Builder builder) {
        // A null builder is replaced with a fresh one; finalBuilder exists because the click
        // lambda may only capture an effectively final variable.
        if (builder == null) {
            builder = UCropEntity.Builder.create(this);
        }
        UCropEntity.Builder finalBuilder = builder;
        BottomDialog fromDialog = new BottomDialog(this);
        fromDialog.addItem(ResourceHelper.getString(R.string.camera));
        fromDialog.addItem(ResourceHelper.getString(R.string.photo));
        // Dismissing the sheet without a pick, or after a pick that produced no Uri, hands null to
        // the still-pending callback. After a successful pick the callback is already null, so
        // this does nothing.
        fromDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        });
        fromDialog.setOnClickCallback((dialog, position) -> {
            // Item 0 is the camera entry added first, so it selects the first source code and any
            // other position selects the second; cropping is turned off for these picks.
            finalBuilder.fromType = position == 0 ? 19022 : 19011;
            finalBuilder.isNeedCrop = false;
            finalBuilder.build().start(new UCropEntity.OnUcropInteface() {
                @Override
                public void selectFailed(Throwable throwable) {
                    // Clearing the callback before dismiss keeps the dismiss listener from
                    // answering the page a second time.
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                    ToastUtils.showShort(R.string.fail);
                    fromDialog.dismiss();
                }

                @Override
                public void selectSuccess(File file) {
                    // A null file or a null Uri leaves the callback pending, and the dismiss below
                    // then fires the listener that returns null. The Uri is delivered before
                    // dismiss so the listener does not send null first.
                    if (file != null) {
                        Uri uri = FileUtils.INSTANCE.getUriFromFile(file);
                        LogUtils.dTag(LOG_TAG, "uri:" + uri);
                        if (uri != null) {
                            if (filePathCallback != null) {
                                filePathCallback.onReceiveValue(new Uri[]{uri});
                                filePathCallback = null;
                            }
                        }
                    }
                    fromDialog.dismiss();
                }
            });
        });
        fromDialog.show();
    }

    @Override
    public boolean registerEvent() {
        return true;
    }

    /**
     * The fragment field keeps the backpack fragment between backpack actions, so later calls
     * refresh it instead of creating a new one.
     */
    public class WebViewClientImpl extends WebViewClient {
        private PackageFragment fragment;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.vTag(LOG_TAG, "shouldOverrideUrlLoading url:" + url);
            if (url.startsWith("dido://") || url.startsWith("game://")) {
                UrlParamParser parser = UrlParamParser.parseUrl(url);
                Map<String, String> params = parser.params;
                try {
                    String action = params.get("action");
                    if (action == null) return true;
                    switch (action) {
                        case "finish":
                            finish();
                            break;
                        case "back":
                            onBackPressed();
                            break;
                        // Logs out and opens the login screen without finishing this page.
                        case "login":
                            UserManager.getInstance().logout();
                            startActivity(new Intent(WebViewActivity.this, LoginActivity.class));
                            break;
                        case "recharge":
                            // Re-applies the stored language before building the low-balance
                            // dialog, the same step the start methods take.
                            String language = UserManager.getInstance().getLanguage();
                            LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language));
                            TwoButtonDialog dialog = new TwoButtonDialog(WebViewActivity.this);
                            dialog.setTitle(getString(R.string.balance_less)).setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                @Override
                                public void clickListener() {
                                    DidoRouter.getInstance().build("my_wallet").navigation(WebViewActivity.this);
                                }
                            }).setCancel(R.string.cancel, null).show();
                            break;
                        // Runs only with a non-empty link. The link and title are URL-decoded as
                        // UTF-8 and shown in the app's own share dialog, which is separate from
                        // the Facebook one used by shareFacebook.
                        case "share":
                            String shareUrl = params.get("link");
                            String title = params.get("title");
                            if (shareUrl != null && !shareUrl.isEmpty()) {
                                shareUrl = URLDecoder.decode(shareUrl, "UTF-8");
                                title = URLDecoder.decode(title, "UTF-8");
                                ShareDialog shareDialog = new ShareDialog(WebViewActivity.this, title, shareUrl);
                                shareDialog.show();
                            }
                            break;
                        case "backpack":
                            // The first backpack action creates the fragment, and later ones ask
                            // it to reload its packages. It is placed into container_top only when
                            // not already added, and the overlay is made visible; a back press or
                            // a tap on the overlay hides it again.
                            if (fragment == null) {
                                fragment = PackageFragment.newInstance();
                            } else {
                                fragment.loadPackages();
                            }
                            if (!fragment.isAdded()) {
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(R.id.container_top, fragment)
                                        .commitAllowingStateLoss();
                            }
                            overlayView.setVisibility(View.VISIBLE);
                            break;
                        case "personal":
                            // The id parameter is passed on as userId without a check, so it can
                            // be null.
                            String userId = params.get("id");
                            DidoRouter.getInstance()
                                    .build("user_profile")
                                    .withString("userId", userId)
                                    .navigation(WebViewActivity.this);
                            break;
                        case "to_recharge":
                            DidoRouter.getInstance().build("my_wallet").navigation(WebViewActivity.this);
                            break;
                        case "room":
                            // 先校验能否进入语音房，再加入
                            String roomIdStr = params.get("id");
                            // An id that is not a valid long throws NumberFormatException, which
                            // the outer catch swallows. A valid id joins the room only after
                            // checkJoinRoom calls back.
                            if (!TextUtils.isEmpty(roomIdStr)) {
                                long roomId = Long.parseLong(roomIdStr);
                                AudioRoomManager.getInstance().checkJoinRoom(WebViewActivity.this, roomId, () -> {
                                    joinRoom(roomId);
                                });
                            }
                            break;
                        case "hidden_nav":
                            toolbar.setVisibility(View.GONE);
                            break;
                        case "open_nav":
                            toolbar.setVisibility(View.VISIBLE);
                            break;
                        case "apply_proxy":
                        case "apply_proxy_cancel":
                            // 执行申请代理前的状态检查并按状态跳转。
                            startProxyApplyCheck();
                            break;
                        // state=success finishes the page, shows a success toast and adds the
                        // optional update amount to the local gold count; an update that is not an
                        // integer is skipped. For example, state=success&update=50 adds 50. Any
                        // other state toasts the decoded msg when it is non-empty and then
                        // finishes.
                        case "rechargeCallback":
                            String state = params.get("state");
                            if ("success".equals(state)) {
                                WebViewActivity.this.finish();
                                ToastUtils.showShort(R.string.success);
                                String em = params.get("update");
                                if (!TextUtils.isEmpty(em)) {
                                    try {
                                        int diamond = Integer.valueOf(em);
                                        UserManager.getInstance().addGoldNum(diamond);
                                    } catch (Exception e) {

                                    }
                                }
                            } else {
                                String msg = params.get("msg");
                                msg = URLDecoder.decode(msg, "UTF-8");
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.showShort(msg);
                                }
                                WebViewActivity.this.finish();
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        private void joinRoom(long roomId) {
            AudioRoomManager.getInstance().joinRoom(WebViewActivity.this, roomId, 15);
        }

        /**
         * HTTP error responses are only logged, and the page stays as returned.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            LogUtils.eTag(LOG_TAG, "onReceivedHttpError errorMsg:" + errorResponse.getEncoding() +
                    ",errorCode:" + errorResponse.getStatusCode() +
                    ",data:" + errorResponse.getData());
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LogUtils.eTag(LOG_TAG, "onReceivedError errorMsg:" + error.getDescription() +
                        ",errorCode:" + error.getErrorCode());
            }
        }

        /**
         * Calling super keeps the default WebViewClient handling, which cancels the request; the
         * failing URL is only logged.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            LogUtils.eTag(LOG_TAG, "onReceivedSslError errorUrl:" + error.getUrl());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.vTag(LOG_TAG, "onPageStarted url:" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.vTag(LOG_TAG, "onPageFinished url:" + url + " webView.getTitle() = " + webView.getTitle());
            super.onPageFinished(view, url);
        }
    }

    /**
     * Drives the progress bar and the toolbar title and hands file inputs to the permission and
     * picker flow. Other script and window events are logged while the default WebChromeClient
     * behaviour is kept.
     */
    public class WebChromeClientImpl extends WebChromeClient {
        /**
         * Example: 40 shows the bar if it is hidden and sets it to 40; 100 hides it, and the next
         * load below 100 shows it again.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Stores the page's callback in the activity field, where the picker flow answers it, and
         * returns true to tell WebView the callback will be invoked. The parameter shadows the
         * field, hence the qualified assignment.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            WebViewActivity.this.filePathCallback = filePathCallback;
            checkPhotoPermission();
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            LogUtils.iTag(LOG_TAG, "[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            LogUtils.iTag(LOG_TAG, "[onCreateWindow]");
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            LogUtils.iTag(LOG_TAG, "[onJsAlert message:]" + message);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            LogUtils.iTag(LOG_TAG, "[onJsBeforeUnload message]" + message);
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            LogUtils.iTag(LOG_TAG, "[onJsConfirm message:]" + message);
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            LogUtils.iTag(LOG_TAG, "[onJsPrompt]");
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            super.onPermissionRequest(request);
            LogUtils.iTag(LOG_TAG, "[onPermissionRequest]");
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            super.onPermissionRequestCanceled(request);
            LogUtils.iTag(LOG_TAG, "[onPermissionRequestCanceled]");
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
            LogUtils.iTag(LOG_TAG, "[onReceivedIcon]");

        }

        /**
         * The page title reaches the toolbar only when no DATA_TITLE was given. Titles containing
         * the X-Client-Version=261 parameter that buildCommonParams adds are skipped, so a title
         * that echoes the parameterized URL is not shown.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtils.iTag(LOG_TAG, "[onReceivedTitle title:" + title + "]");
            if (TextUtils.isEmpty(WebViewActivity.this.title)
                    && !TextUtils.isEmpty(title)
                    && !title.contains("X-Client-Version=261")) {
                toolbar.setTitle(title);
            }
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
            LogUtils.iTag(LOG_TAG, "[onRequestFocus]");
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            LogUtils.iTag(LOG_TAG, "[onShowCustomView]");
        }
    }

    /**
     * With RESULT_OK, each clip data item becomes one Uri, but a non-null data string then
     * replaces them with a single Uri, so an intent carrying both yields one entry. Any other
     * result code, or null data, returns null to the page.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // A different request code or no pending callback leaves everything unchanged.
        if (requestCode != fileChooserRequestCode || filePathCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // 回传文件数组给网页 input[type=file]，同时清空 filePathCallback 以允许下一次选择。
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    /**
     * Shows the loading dialog and asks the view model for the apply status; the answer arrives
     * through the observer. Attaching the observer only once keeps repeated taps from adding
     * observers that would each run onCheckStatusChanged for a single update.
     */
    private void startProxyApplyCheck() {
        if (!isObserverRegistered) {
            mViewModel.getCheckStatusLiveData().observe(this, this::onCheckStatusChanged);
            isObserverRegistered = true;
        }
        LoadingDialog.getInstance(this).show();
        mViewModel.checkApply();
    }

    /**
     * Each status update dismisses the loading dialog. 0 opens HostAgencyActivity, 1 opens
     * HostAgencyCompleteActivity with true, and any other value does nothing more.
     */
    private void onCheckStatusChanged(Integer status) {
        LoadingDialog.getInstance(this).dismiss();
        if (status == 0) {
            HostAgencyActivity.Companion.launch(this);
        } else if (status == 1) {
            HostAgencyCompleteActivity.Companion.launch(this, true);
        }
    }
}
