package com.fenmelor.room.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.common.PackageFragment;
import com.fenmelor.home.view.CustomWebView;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.room.R;
import com.fenmelor.room.bean.GameBean;
import com.fenmelor.room.slice.RoomGameSlice;
import com.fenmelor.util.UrlParamParser;
import com.lee.module_base.base.event.BaseEvent;
import com.lee.module_base.base.event.EventKey;
import com.lee.module_base.base.fragment.BaseDialogFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.LanguageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.rongCloud.ws.message.UserForbidJoinGame;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DeviceUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.NetUtils;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.net.URLDecoder;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * action:参数
 * back 关闭页面
 * finish 关闭当前页
 * login 退出登录并跳转登录页面
 * recharge 余额不足，弹出充值提示
 * to_recharge 跳转钱包
 * room 进入房间  参数id
 * backpack 背包
 * personal 用户主页  参数id
 * rechargeCallback 充值回调  参数state，update，msg
 */
public class RoomGameFragment extends BaseDialogFragment {
    /**
     * Public no-arg constructor lets the framework recreate the fragment; callers use jump so the
     * arguments Bundle holds the game data.
     */
    public RoomGameFragment() {
    }

    private CustomWebView webView;
    private Bundle arguments;
    /**
     * Starts empty and is replaced by the bean's URL; an empty value makes initViews dismiss
     * before any load.
     */
    private String intentUrl = "";
    private ProgressBar progressBar;
    private static final String TAG = RoomGameFragment.class.getName();
    private TextView tvName;
    private ImageView ivGame;
    private ImageView ivClose;
    private GameBean gameBean;
    /**
     * When true the title row is hidden, the WebView takes the full screen height, and public
     * parameters are always appended.
     */
    private boolean isTransparent;
    private LinearLayout llTitle;
    boolean isGame = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_game;
    }

    @Override
    protected void initData() {
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews(View rootView) {
        // The bean is read under the same "Game_Data" key that jump writes.
        arguments = getArguments();
        if (arguments != null) {
            gameBean = arguments.getParcelable("Game_Data");
            intentUrl = gameBean.getUrl();
            isTransparent = gameBean.isTransparent();
        }
        tvName = rootView.findViewById(R.id.tv_name);
        ivGame = rootView.findViewById(R.id.iv_game);
        ivClose = rootView.findViewById(R.id.iv_close);

        // Transparent games hide the title row, so llTitle is only looked up in that case.
        if (isTransparent) {
            llTitle = rootView.findViewById(R.id.ll_title);
            llTitle.setVisibility(View.GONE);
        }

        tvName.setText(gameBean.getName());

        // The game icon posts an EventBus event carrying RoomGameSlice.class with the create-room
        // dialog key, then closes this dialog.
        RxViewUtils.setOnClickListeners(ivGame, v -> {
            EventBus.getDefault().post(new BaseEvent<>(EventKey.EVENT_CREATE_ROOM_DIALOG, RoomGameSlice.class));
            dismiss();
        });
        RxViewUtils.setOnClickListeners(ivClose, v -> {
            dismiss();
        });


        webView = rootView.findViewById(R.id.webview);
        // Width is always the screen width, and height matches it unless transparent. For example,
        // a 1080-wide screen gives a 1080 by 1080 view, while a transparent game gets 1080 by the
        // full screen height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth();
        layoutParams.height = isTransparent ? ScreenUtil.getScreenHeight() : ScreenUtil.getScreenWidth();

        webView.setLayoutParams(layoutParams);


        progressBar = rootView.findViewById(R.id.progress_bar);

        // Pages reach MyJavascriptInterface through the JavaScript global named "Dido".
        webView.addJavascriptInterface(new MyJavascriptInterface(), "Dido");    //参数2，前端可以当成全局变量使用
        webView.setWebViewClient(new HelloWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        webView.getSettings().setJavaScriptEnabled(true);   //支持js
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView.getSettings().setDomStorageEnabled(true);//设置适应Html5的一些方法
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);

        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.setBackgroundColor(getResources().getColor(R.color.c_transparent));
        webView.getBackground().setAlpha(0);
        // The check runs after the WebView is configured, so an empty URL still closes the dialog
        // with nothing loaded.
        if (TextUtils.isEmpty(intentUrl)) {
            dismiss();
            return;
        }

        if (intentUrl.startsWith("www.")) {
            intentUrl = "http://" + intentUrl;
        }

        boolean isAddParam = gameBean.isAddParam();
        isGame = gameBean.isGame();

        // Plain pages load unchanged on a white background with zoom allowed. Any page that wants
        // parameters or transparency gets the public parameters and a transparent background.
        if (!isAddParam && !isTransparent) {
            LogUtils.i("-----weburl-----" + intentUrl);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setSupportZoom(true); // 设置出现缩放工具
            webView.getSettings().setDisplayZoomControls(false);
            webView.setBackgroundResource(R.color.c_ffffff);
            webView.loadUrl(intentUrl);
        } else {
            String url = addPublicParams(intentUrl);
            LogUtils.i("-----weburl-----" + intentUrl);
            webView.loadUrl(url);
            webView.setBackgroundResource(R.color.transparent);
        }
    }

    private String addPublicParams(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        if (url.contains("?")) {
            url += "&" + getPublicParams();
        } else {
            url += "?" + getPublicParams();
        }

        return url;
    }

    /**
     * 获取需要添加到URL上的公共参数
     *
     * @return String
     */
    private String getPublicParams() {
        // Values are concatenated without URL encoding. The token, language and current time in
        // milliseconds are read fresh on every call.
        return "X-APP-Network=" + NetUtils.getNetworkType().name() +
                "&X-Client-Os-Mode=" + DeviceUtils.getModel() +
                "&X-Client-Imei=" + DeviceUtils.getIMEI() +
                "&X-Client-Os-Time=" + System.currentTimeMillis() +
                "&X-Client-Os-Version=" + DeviceUtils.getSDKVersionCode() +
                "&X-Client-Type=200" +
                "&X-Client-Version=261" +
                "&_token=" + SPUtils.getInstance().getString("user_token") +
                "&lg=" + UserManager.getInstance().getLanguage();
    }


    private class MyJavascriptInterface {

        @JavascriptInterface
        public void XGPay() {
            // Posting to the WebView moves the dialog construction onto the UI thread, which
            // showing a dialog requires.
            webView.post(() -> new TwoButtonDialog(getContext())
                    .setTitle(getString(R.string.go_to_recharge))
                    .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                        @Override
                        public void clickListener() {
                            DidoRouter.getInstance().build("my_wallet").navigation(RoomGameFragment.this.getContext());
                        }
                    }).setCancel(R.string.cancel, null).show());
        }

        @JavascriptInterface
        public void XUpdataCoin() {
            // Closes the game and asks UserManager to reload the diamond balance; minWindow does
            // the same.
            dismiss();
            UserManager.getInstance().loadDiamond();
        }

        @JavascriptInterface
        public void minWindow() {
            dismiss();
            UserManager.getInstance().loadDiamond();
        }

    }

    /**
     * Builds the fragment with the bean in its arguments; the caller must show it. A WebView is
     * created and destroyed first, and only after that is the user's stored language applied to
     * the app context.
     */
    public static RoomGameFragment jump(Context context, GameBean gameBean) {
        WebView w = new WebView(context);
        w.destroy();
        String language = UserManager.getInstance().getLanguage();
        LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language));
        RoomGameFragment fragment = new RoomGameFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Game_Data", gameBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Makes the dialog bottom-aligned, with a zero background value and no closing on outside
        // touches, before the base class builds it.
        registerEvent();
        setGravity(Gravity.BOTTOM);
        setBgFloat(0);
        setCanceledOnTouchOutside(false);

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // onDismiss may already have destroyed the WebView; the null check covers the case where
        // initViews never assigned it.
        if (webView != null) {
            webView.destroy();
        }
        // Refreshes the balance used by the gift panel whenever this fragment is torn down.
        UserManager.getInstance().loadBlance4GifPanelRefresh();
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (webView != null) {
            webView.destroy();
        }
        super.onDismiss(dialog);
    }

    /**
     * Runs on the main thread when a UserForbidJoinGame event arrives; the state-loss variant lets
     * it close even after the host has saved its state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(UserForbidJoinGame event) {
        dismissAllowingStateLoss();
    }

    public class HelloWebViewClient extends WebViewClient {
        /**
         * Created on the first backpack action and reused afterward, so it lives as long as this
         * client does.
         */
        private PackageFragment packFragment;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.v(TAG, "shouldOverrideUrlLoading url:" + url);

            if (!url.startsWith("dido://") && !url.startsWith("game://")) {
                webView.loadUrl(url);
            } else {
                Map<String, String> params = UrlParamParser.parseUrl(url).params;
                try {
                    String action = params.get("action");
                    if (action == null) {
                        return true;
                    }

                    // Failures inside any branch, such as a non-numeric room id, are caught by the
                    // outer catch and only printed.
                    switch (action) {
                        case "back":
                            dismiss();
                        case "finish":
                            dismiss();
                            break;
                        // Logs the user out and opens LoginActivity without closing this dialog.
                        case "login":
                            UserManager.getInstance().logout();
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            break;
                        case "to_recharge":
                            DidoRouter.getInstance().build("my_wallet").navigation(getContext());
                            break;
                        case "recharge": {
                            // The user's language is reapplied before building the dialog so its
                            // strings come out in that language.
                            String language = UserManager.getInstance().getLanguage();
                            LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language));
                            new TwoButtonDialog(getContext())
                                    .setTitle(getString(R.string.balance_less))
                                    .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                        @Override
                                        public void clickListener() {
                                            DidoRouter.getInstance().build("my_wallet").navigation(RoomGameFragment.this.getContext());
                                        }
                                    }).setCancel(R.string.cancel, null).show();
                            break;
                        }

                        case "room": {
                            String id = params.get("id");
                            if (!TextUtils.isEmpty(id))
                                AudioRoomManager.getInstance().joinRoom(getContext(), Long.parseLong(id), 15);
                            break;
                        }
                        case "backpack": {
                            // The first call creates the fragment and later calls reload its
                            // packages instead. It is placed into frame_container only while it is
                            // not already added.
                            if (packFragment == null)
                                packFragment = PackageFragment.newInstance();
                            else
                                packFragment.loadPackages();
                            if (!packFragment.isAdded())
                                getChildFragmentManager().beginTransaction().replace(R.id.frame_container, packFragment).commitAllowingStateLoss();
                            break;
                        }
                        case "personal": {
                            String id = params.get("id");
                            // The id is passed through as a string unchanged, even when it is
                            // missing.
                            DidoRouter.getInstance().build("user_profile")
                                    .withString("userId", id).navigation(getContext());
                        }
                        break;
                        case "rechargeCallback": {
                            String state = params.get("state");
                            // On success the dialog closes and a toast shows. An update value such
                            // as "50" is then added with addGoldNum(50); a missing or non-numeric
                            // update is skipped.
                            if ("success".equals(state)) {
                                dismiss();
                                ToastUtils.showShort(R.string.success);
                                String update = params.get("update");
                                if (TextUtils.isEmpty(update)) {
                                    return true;
                                }
                                try {
                                    Integer i = Integer.valueOf(update);
                                    UserManager.getInstance().addGoldNum(i);
                                } catch (Exception e) {

                                }

                            } else {
                                // Other states decode msg as UTF-8 form data, so "low%20balance"
                                // or "low+balance" both show "low balance", and then the dialog
                                // closes.
                                String msg = params.get("msg") == null ? null : URLDecoder.decode(params.get("msg"), "UTF-8");
                                if (!TextUtils.isEmpty(msg))
                                    ToastUtils.showShort(msg);
                                dismiss();
                            }
                        }
                        break;
                        default:
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.v(TAG, "onPageStarted url:" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.v(TAG, "onPageFinished url:" + url);
            super.onPageFinished(view, url);
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        //排查JS页面问题
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Writes page console output to logcat under the "chrome" tag as "[LEVEL]
            // message(source:line)".
            Log.i("chrome", "[" + consoleMessage.messageLevel() + "] "
                    + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":"
                    + consoleMessage.lineNumber() + ")");
            return super.onConsoleMessage(consoleMessage);
        }

        //监听页面的加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and reappears on the next partial value, so a new page load
            // shows it again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    }
}
