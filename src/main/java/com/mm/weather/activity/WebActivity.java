/*
 * Hosts one web page whose address, title, colour and title-replacement flag come from the
 * launching intent, under a title bar that can follow the page's own title. onCreate reads those
 * extras and colours the status bar and title bar. It then calls initWebView, which sets up the
 * WebView: a client that routes links, a JavaScript bridge named jsBridge, a download handler, and
 * a chrome client for progress and titles. Only then is the URL loaded. Web links load in place
 * with a Referer header, while other schemes go to external apps. Back steps through web history
 * before closing, and rewarded-video results are reported back to the page through a JavaScript
 * call.
 */
package com.mm.weather.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.haibin.calendarview.LogUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.ToastManage;
import com.mm.weather.R;
import com.mm.weather.databinding.ActivityWebviewBinding;
import com.mm.weather.utils.FileUtil;
import com.mm.weather.utils.GroMoreVideoAd;
import com.mm.weather.utils.MyInJavaScript;
import com.mm.weather.utils.StatusBarUtil;
import com.mm.weather.views.H5VideoWebView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity implements MyInJavaScript.H5Listener{

    /**
     * Address from the "url" extra; initWebView loads it, and the link client uses it as the first
     * Referer value.
     */
    private String mUrl;
    /**
     * Title from the intent. When it is empty, page titles fill the title bar; when it contains
     * the text checked in shouldOverrideUrlLoading, handing off an external link also closes this
     * activity.
     */
    private String mTitle;
    /**
     * When true and an intent title was given, received page titles still replace it, except
     * titles starting with the prefix checked in onReceivedTitle.
     */
    private boolean mReplaceTitle;
    /**
     * Colour string passed to Color.parseColor for the status bar and title bar; when null or
     * empty, the title_bar_color resource is used instead.
     */
    private String mColor;
    /**
     * Cleared once the custom-scheme URL is handed to another app; from then on handleDownload
     * ignores every download in this activity.
     */
    private boolean needHandleDownload = true;
    private ActivityWebviewBinding mViewBinding;
    /**
     * Returns true when it consumed the action by stepping back in WebView history, and false when
     * there is no history, so callers fall through to closing.
     */
    public boolean back(){
        if (!mViewBinding.webView.canGoBack()) {
            return false;
        }
        mViewBinding.webView.goBack();
        return true;
    }

    @Override
    public void loadRewardedVideoAd(String type) {
        LogUtils.e("webview","loadRewardedVideoAd~ type= "+type);
        mViewBinding.webView.post(new Runnable() {
            @Override
            public void run() {
                GroMoreVideoAd ad=new GroMoreVideoAd(WebActivity.this);
                ad.showAd(new GroMoreVideoAd.OnAdListener() {
                    @Override
                    public void onRewardedVideoAd(boolean loadSuccess) {
                        // Reports the outcome to the page function onRewardedVideoAdState: a
                        // successful load evaluates javascript:onRewardedVideoAdState(0), anything
                        // else passes 1.
                        mViewBinding.webView.loadUrl("javascript:onRewardedVideoAdState("+(loadSuccess?0:1)+")");
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key first unwinds web history; the activity closes only when back() returns
        // false.
        if (back()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Routes navigation: one exact custom-scheme URL opens another app, http and https pages load
     * inside this WebView, and any other scheme is sent to an external activity.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        // 其实就是wx.tenpay.com的时候 需要上一个url作为头部信息
        String referer = mUrl;
        /**
         * Reused for every in-place load and only ever holds the Referer entry, overwritten each
         * time. The referer field reads mUrl when this client is constructed in initWebView, which
         * runs after onCreate has set mUrl.
         */
        final Map<String, String> extraHeaders = new HashMap<>();
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The page's title fills the bar only when no title came through the intent.
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(mTitle)) {
                mViewBinding.titleBar.titleTv.setText(title);
            }
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogUtils.e("webview","override url ==" +url);
            // Exact string match only. On success it consumes the load and disables download
            // handling; if starting the activity throws, default handling takes over.
            if(url.equals("calendar51://app/data")){
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    needHandleDownload = false;
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            // Referer is the previous URL routed through here. The first link gets mUrl as its
            // Referer, and that link then becomes the Referer for the next one.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                extraHeaders.put("Referer", referer);
                view.loadUrl(url, extraHeaders);
                referer = url;
                return true;
            } else {
                // Every non-web scheme is handed to the system. The method returns true even when
                // no app handles it, so the WebView never tries to load such URLs itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // With an intent title containing this text, the activity is also finished
                // alongside launching the link.
                if(mTitle != null && mTitle.contains("微信客服")){
                    WebActivity.this.finish();
                }
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding=ActivityWebviewBinding.inflate(getLayoutInflater());
        // Absent string extras come back as null, and replaceTitle defaults to false.
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        mColor = getIntent().getStringExtra("color");
        mReplaceTitle = getIntent().getBooleanExtra("replaceTitle",false);
        // A non-empty string that Color.parseColor cannot parse, such as "#12", throws
        // IllegalArgumentException here.
        if (TextUtils.isEmpty(mColor)) {
            StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.title_bar_color));
        } else {
            StatusBarUtil.setStatusBarColor(this, Color.parseColor(mColor));
        }
        setContentView(mViewBinding.getRoot());
        // A custom background colour also switches the back icon and title text to a fixed tint.
        if (!TextUtils.isEmpty(mColor)) {
            mViewBinding.titleBar.titleRl.setBackgroundColor(Color.parseColor(mColor));
            mViewBinding.titleBar.backIv.setColorFilter(Color.parseColor("#B98441"));
            mViewBinding.titleBar.titleTv.setTextColor(Color.parseColor("#B98441"));
        }
        // A null title leaves the bar blank until the page supplies one.
        mViewBinding.titleBar.titleTv.setText(mTitle);
        mViewBinding.titleBar.backIv.setOnClickListener(this::handleBackClick);
        initWebView();
    }
    /**
     * Must run after mUrl is set, because it loads mUrl and constructs the client that captures it
     * as the first Referer.
     */
    private void initWebView(){
        WebSettings settings = mViewBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // 设置定位的数据库路径
        settings.setGeolocationDatabasePath(this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        mViewBinding.webView.setWebViewClient(new WebViewClient());
        // Exposes MyInJavaScript to page scripts as jsBridge, with this activity as its H5Listener
        // so the page can reach loadRewardedVideoAd.
        mViewBinding.webView.addJavascriptInterface(new MyInJavaScript(this, this),"jsBridge");
        // Every download the page starts is routed through handleDownload.
        mViewBinding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength)-> {
                    handleDownload(url, userAgent, contentDisposition, mimetype, contentLength);
        });
        mViewBinding.webView.setMyWebChromeClient(new H5VideoWebView.MyWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 only the bar advances. At 100 the WebView is made visible, network
                // images are unblocked and the bar is hidden; setWebProgress still receives the
                // final 100.
                if (newProgress>=100){
                    mViewBinding.webView.setVisibility(View.VISIBLE);
                    mViewBinding.webView.getSettings().setBlockNetworkImage(false);
                    mViewBinding.progressBar.hide();
                }
                mViewBinding.progressBar.setWebProgress(newProgress);
            }

            @SuppressLint("MissingSuperCall")
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles and titles that are themselves valid URLs are ignored.
                if (TextUtils.isEmpty(title) || URLUtil.isValidUrl(title)) {
                } else {
                    // Without an intent title, the page title is always shown; with one, it is
                    // replaced only when mReplaceTitle is set and the title lacks the prefix.
                    if (TextUtils.isEmpty(mTitle)) {
                        mViewBinding.webView.setTitle(title);
                        mViewBinding.titleBar.titleTv.setText(title);
                    } else if(mReplaceTitle){
                        // 标题为站点域名时不替换
                        if(!title.startsWith("m.portal.example"))
                        {
                            mViewBinding.webView.setTitle(title);
                            mViewBinding.titleBar.titleTv.setText(title);
                        }
                    }
                }
            }

        });
        mViewBinding.webView.loadUrl(mUrl);
    }
    /**
     * Does nothing after the custom-scheme hand-off. With storage permission already granted, it
     * passes straight to FileUtil.downloadApkAndOpen. Otherwise it shows a bottom dialog whose
     * confirm button requests the permission, then downloads if granted or shows a toast if
     * refused.
     */
    private void handleDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (!needHandleDownload) {
            return;
        }
        if (new RxPermissions(WebActivity.this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            FileUtil.downloadApkAndOpen(WebActivity.this, url, contentDisposition, mimetype);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);

            View customView = View.inflate(WebActivity.this, R.layout.alert_dialog_store2, null);
            builder.setView(customView);
            final AlertDialog alertDialog = builder.create();
            View confirm_button = customView.findViewById(R.id.confirm_button);
            confirm_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    // A failure while requesting is only printed; no download and no toast follow.
                    try {
                        new RxPermissions(WebActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    FileUtil.downloadApkAndOpen(WebActivity.this, url, contentDisposition, mimetype);
                                } else {
                                    ToastManage.s(WebActivity.this,"获取权限失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // Only the confirm button or the back key closes the dialog; touches outside it are
            // ignored.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialogInterface.dismiss();
                    }
                    // Returning false lets the dialog's default key handling run as well.
                    return false;
                }
            });
            // The transparent window background and bottom gravity show only the inflated layout,
            // pinned to the bottom of the screen.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.show();


        }
    }

    /**
     * The only overload that sets replaceTitle; the others leave it at its false default.
     */
    public static void start(Context context, String url, String title, boolean replaceTitle) {
        com.mm.common.utils.LogUtils.fungLog("recetitle:"+title);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("replaceTitle",replaceTitle);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The colour is read in onCreate and must be a string Color.parseColor accepts, such as
     * "#RRGGBB".
     */
    public static void start(Context context, String url, String title, String color) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }

    /**
     * The title-bar back arrow finishes at once, skipping web history, unlike the back key.
     */
    void handleBackClick(View view) {
        finish();
    }

}
