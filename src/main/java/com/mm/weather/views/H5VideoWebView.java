/*
 * A WebView that plays page video in full screen by moving the video view into a black FrameLayout
 * laid over the Activity's decor view, with an optional title bar (back arrow plus text). The
 * WebChromeClient installed in initWebView routes onShowCustomView and onHideCustomView to
 * showCustomView and hideCustomView, and passes progress and title updates on to an optional
 * MyWebChromeClient. The title bar fades out two seconds after it appears, and each touch in full
 * screen toggles it, through a shared Handler, runnable and pair of animators. Title bar settings
 * are read when full screen starts, so they must be set before then. The back key leaves full
 * screen first, then goes back in history, then finishes the Activity.
 */
package com.mm.weather.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.mm.weather.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 全屏播放
 */
public class H5VideoWebView extends WebView {

    /**
     * Text searched for in the page URL when no title was set; the bar title becomes the URL text
     * before it.
     */
    private static final String COM = "com";

    /**
     * Default back and title margins, in pixels, because setMargins takes pixel values.
     */
    private static final int DEFAULT_MARGIN = 20;

    /**
     * 左
     */
    public static final int LEFT = 0;

    /**
     * 中间
     */
    public static final int CENTER = 1;

    /**
     * 位置
     */
    @IntDef({LEFT, CENTER})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Location {

    }

    /**
     * 全屏时播放的View
     */
    private View mCustomView;
    /**
     * 是否显示头部
     */
    private boolean mIsShowTitleView = true;
    /**
     * 处理全屏时的帧布局
     */
    private FrameLayout mFullContainerView;
    /**
     * MATCH_PARENT in both directions, shared by the video view inside the container and by the
     * container inside the decor view.
     */
    private final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(-1, -1);
    /**
     * WebChromeClient对象
     */
    private MyWebChromeClient mMyWebChromeClient;
    /**
     * CallBack
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallBack;
    /**
     * 上下文
     */
    private Activity mActivity;

    /**
     * 可以自定义
     */
    private View mTitleView;
    /**
     * 高度
     */
    private int mHeight;

    /**
     * 视频标题 不设置时从网址截取
     */
    private String mTitle;

    /**
     * 标题颜色
     */
    private int mTitleColor;

    /**
     * 标题大小
     */
    private int mTitleSize;

    /**
     * titleView的Background
     */
    private int mTitleViewBackground;

    /**
     * 头部位置
     */
    private int mLocation = LEFT;

    /**
     * TitleView 里面的 back ImageView
     */
    private int mResourceId = -1;

    /**
     * 动画对象
     */
    private ObjectAnimator mShowAnimator;
    /**
     * Only one of the two fades runs at a time: each touch cancels the other animator before
     * starting its own.
     */
    private ObjectAnimator mHideAnimator;


    /**
     * 标题 -->Runnable
     */
    private Handler mHandler;
    /**
     * Created once with mHandler and then reposted, so removeCallbacks can always find the pending
     * hide.
     */
    private Runnable mHideRun;

    /**
     * 是否在显示title
     */
    private boolean mTitleShow = false;

    /**
     * Alpha the next show fade starts from; a hide fade that is cancelled at 0.4 stores 0.4 here,
     * so the bar returns from there instead of jumping to 0.
     */
    private float mShowAlpha = 0;

    /**
     * 左边 back距离
     */
    private int mBackMargin = DEFAULT_MARGIN;

    /**
     * title 与 back margin 距离
     */
    private int mTitleMargin = DEFAULT_MARGIN;

    /**
     * Optional listener that receives the page-load progress and page title passed on from the
     * internal WebChromeClient.
     */
    public interface MyWebChromeClient {
        void onProgressChanged(WebView view, int newProgress);

        void onReceivedTitle(WebView view, String title);
    }

    /**
     * Each constructor accepts only an Activity, because full screen attaches views to its
     * window's decor view and back can finish it; any other Context throws
     * IllegalArgumentException.
     */
    public H5VideoWebView(@NonNull Context context) {
        super(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else {
            throw new IllegalArgumentException("context must be Activity");
        }
        initWebView();
    }

    public H5VideoWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else {
            throw new IllegalArgumentException("context must be Activity");
        }
        initWebView();
    }

    public H5VideoWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else {
            throw new IllegalArgumentException("context must be Activity");
        }
        initWebView();
    }

    /**
     * 给View的赋值
     */
    public void setMyWebChromeClient(MyWebChromeClient myWebChromeClient) {
        this.mMyWebChromeClient = myWebChromeClient;
    }

    /**
     * 设置TitleView是否显示
     */
    public void setIsShowTitleView(boolean mIsShowTitleView) {
        this.mIsShowTitleView = mIsShowTitleView;
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Runs first, after mActivity is set, so that dip2px can read the screen density.
        initDefaultParam();
        WebSettings webSettings = getSettings();
        // Pinch zoom is on, while setDisplayZoomControls(false) hides the on-screen zoom buttons.
        webSettings.setSupportZoom(true);
        // Page media cannot start on its own; the user has to tap first.
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        // Fixes text at 100% so the system font scale does not change page layout.
        webSettings.setTextZoom(100);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        // 开启JavaScript 支持
        webSettings.setJavaScriptEnabled(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 开启本地Dom存储
        webSettings.setDomStorageEnabled(true);
        // Content是否可以获取位置权限
        webSettings.setGeolocationEnabled(true);

        // 设置Cache 模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(true);

        //设置webView支持HTTP和HTTPS的混合
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Calling super keeps WebViewClient's default handling of SSL errors, which cancels the
        // load.
        setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认实现会取消加载
                super.onReceivedSslError(view, handler, error);
            }

        });
        setWebChromeClient(new WebChromeClient() {

            @Nullable
            @Override
            public View getVideoLoadingProgressView() {
                return super.getVideoLoadingProgressView();
            }

            @Override
            public void onHideCustomView() {
                // The WebView calls this when the page leaves full screen; it shares one exit path
                // with the back arrow and the back key.
                hideCustomView();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Shows the page's alert message in the app's own dialog layout, whose bottom view
                // closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), R.style.styleDialog);
                builder.setView(R.layout.dialog_wx_tip);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                TextView textView = window.findViewById(R.id.message);
                textView.setText(message);
                window.findViewById(R.id.bottom_view).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                // Confirms at once, so the page's script carries on without waiting for the user
                // to close the dialog; returning true tells the WebView the alert was handled.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The listener may never be set, so each call is guarded.
                if (null != mMyWebChromeClient) {
                    mMyWebChromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (null != mMyWebChromeClient) {
                    mMyWebChromeClient.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The WebView passes the full-screen video view and the callback that must be told
                // when full screen ends.
                showCustomView(view, callback);
            }
        });
    }

    /**
     * 初始化参数
     */
    private void initDefaultParam() {
        // Default bar height of 44 dp; at density 2.625 this is (int)(115.5 + 0.5) = 116 px.
        mHeight = dip2px(44);
        mTitleViewBackground = mActivity.getResources().getColor(R.color.color_999999);
        mTitleColor = mActivity.getResources().getColor(R.color.white);
        // Read as sp by createTitleView.
        mTitleSize = 14;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * 设置返回背景
     */
    public void setBackResource(@DrawableRes int resourceId) {
        this.mResourceId = resourceId;
    }

    /**
     * 设置头布局高度
     */
    public void setHeight(int height) {
        // Takes pixels; use setHeight(height, true) to pass dp.
        setHeight(height, false);
    }

    public void setHeight(int height, boolean isDip) {
        if (isDip) {
            this.mHeight = dip2px(height);
        } else {
            this.mHeight = height;
        }
    }

    /**
     * 设置titleView 背景色
     */
    public void setTitleViewBackground(int titleViewBackground) {
        // A color value, not a resource id, because createTitleView passes it to
        // setBackgroundColor.
        this.mTitleViewBackground = titleViewBackground;
    }

    /**
     * 设置头部位置
     */
    public void setTitleLocation(@Location int location) {
        this.mLocation = location;
    }

    /**
     * 设置标题颜色
     */
    public void setTitleColor(int titleColor) {
        this.mTitleColor = titleColor;
    }

    /**
     * Size in sp.
     */
    public void setmTitleSize(int size) {
        this.mTitleSize = size;
    }

    /**
     * 设置左侧距离
     */
    public void setBackLeftMargin(int margin) {
        this.mBackMargin = margin;
    }

    /**
     * 设置title与back之间的距离
     */
    public void setTitleLeftMargin(int margin) {
        this.mTitleMargin = margin;
    }


    /**
     * 设置扩展TitleView
     */
    public void setTitleView(View titleView) {
        // hideCustomView resets mTitleView to null, so a view given here is used for one
        // full-screen session only; later sessions build the default bar.
        this.mTitleView = titleView;
    }

    /**
     * 创建TitleView
     */
    private View createTitleView() {
        // Stored in mTitleView as well as returned, so the touch handler and hide runnable can
        // animate it.
        mTitleView = new RelativeLayout(mActivity);
        mTitleView.setBackgroundColor(mTitleViewBackground);
        FrameLayout.LayoutParams titleViewParams = new FrameLayout.LayoutParams(-2, -2);
        // Width is MATCH_PARENT and height is mHeight, which is in pixels.
        titleViewParams.height = mHeight;
        titleViewParams.width = -1;
        mTitleView.setLayoutParams(titleViewParams);

        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(-2, -2);
        ImageView backView = new ImageView(mActivity);
        // -1 means no back image was set, so the built-in white back arrow is used.
        if (mResourceId != -1) {
            backView.setImageResource(mResourceId);
        } else {
            backView.setImageResource(R.drawable.ic_back_white);
        }
        // A generated id lets the title be placed RIGHT_OF the back arrow.
        backView.setId(View.generateViewId());
        backView.setPadding(10, 10, 10, 10);
        // The back arrow leaves full screen exactly like the page or the back key does.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCustomView();
            }
        });
        backParams.setMargins(mBackMargin, 0, 0, 0);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backParams.addRule(RelativeLayout.LEFT_OF);
        backView.setLayoutParams(backParams);
        ((RelativeLayout) mTitleView).addView(backView, backParams);

        RelativeLayout.LayoutParams titleViewParam = new RelativeLayout.LayoutParams(-2, -2);
        TextView titleTextView = new TextView(mActivity);
        titleTextView.setTextColor(mTitleColor);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleSize);
        // With LEFT the title follows the back arrow at mTitleMargin; with CENTER it is centred in
        // the whole bar and the margin is not used.
        if (mLocation == LEFT) {
            titleViewParam.addRule(RelativeLayout.RIGHT_OF, backView.getId());
            titleViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
            titleViewParam.setMargins(mTitleMargin, 0, 0, 0);
        } else {
            titleViewParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        titleTextView.setLayoutParams(titleViewParam);
        String url = getUrl();
        String title = mTitle;
        if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(url) && url.indexOf(COM) > 0) {
            title = url.substring(0, url.indexOf(COM) - 1);
        }
        titleTextView.setText(title);
        ((RelativeLayout) mTitleView).addView(titleTextView, titleViewParam);
        return mTitleView;
    }


    /**
     * 展示多媒体
     *
     * @param view     全屏时需要显示的View
     * @param callback 全屏时需要显示的View的Callback
     */
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        /**
         *  当前已经在全屏显示
         */
        if (mCustomView != null) {
            // A request made while already in full screen is refused: its callback is told the
            // view is hidden so the page does not wait for it.
            if (callback != null) {
                callback.onCustomViewHidden();
            }
            return;
        }
        FrameLayout mDecorView = (FrameLayout) mActivity.getWindow().getDecorView();

        // Paints the window black behind the container while it is attached.
        mDecorView.setBackgroundColor(Color.BLACK);

        // Overrides dispatchTouchEvent to toggle the title bar on each ACTION_DOWN, and still
        // calls super, so the video view gets every touch.
        mFullContainerView = new FrameLayout(mActivity) {

            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (mTitleView != null) {
                            if (!mTitleShow) {
                                mTitleShow = true;
                                if (mHideAnimator != null) {
                                    mHideAnimator.cancel();
                                }
                                // Fades in from the alpha the last hide fade stopped at, then
                                // hideTitleView schedules the fade out two seconds later.
                                mShowAnimator = ObjectAnimator.ofFloat(mTitleView, ALPHA, mShowAlpha, 1);
                                mShowAnimator.setDuration(1000);
                                mShowAnimator.start();
                                hideTitleView();
                            } else {
                                mTitleShow = false;
                                if (mShowAnimator != null) {
                                    mShowAnimator.cancel();
                                }
                                // Fades the bar out from 1; the end listener records where it
                                // stopped, even when it is cancelled, since a cancelled Animator
                                // still reports its end.
                                mHideAnimator = ObjectAnimator.ofFloat(mTitleView, ALPHA, 1, 0);
                                mHideAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        mShowAlpha = (Float) ((ObjectAnimator) animation).getAnimatedValue();
                                        super.onAnimationEnd(animation);
                                    }
                                });
                                mHideAnimator.setDuration(1000);
                                mHideAnimator.start();
                                // The bar was hidden by hand, so the timed hide is dropped.
                                if (mHideRun != null) {
                                    mHandler.removeCallbacks(mHideRun);
                                }
                            }
                        }
                        break;
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        mFullContainerView.setBackgroundColor(Color.BLACK);

        mFullContainerView.addView(view, FULL_SCREEN_PARAMS);
        /**
         * 处理头部
         */
        if (mIsShowTitleView) {
            // Reuses a bar set with setTitleView; otherwise builds one from the current settings.
            if (mTitleView == null) {
                mTitleView = createTitleView();
            }
            mFullContainerView.addView(mTitleView);
            // The bar starts visible, so the first touch hides it; the timed hide posted next
            // fades it after two seconds.
            mTitleShow = true;
            hideTitleView();
        }
        mDecorView.addView(mFullContainerView, FULL_SCREEN_PARAMS);

        // Set only after the container is attached, so hideCustomView, which returns early while
        // this is null, can always remove it.
        mCustomView = view;
        setStatusBarVisibility(false);
        // Kept for hideCustomView, which must tell the WebView that full screen ended.
        mCustomViewCallBack = callback;
    }

    /**
     * 隐藏头部
     */
    private void hideTitleView() {
        if (mTitleView != null) {
            // The Handler and runnable are made on the first call of a session; later calls remove
            // the pending run and post it again, restarting the two-second timer.
            if (mHandler == null) {
                mHandler = new Handler();
                // Reads the mTitleView field when it runs, fading the current bar from 1 to 0 over
                // one second.
                mHandler.postDelayed(mHideRun = new Runnable() {
                    @Override
                    public void run() {
                        mTitleShow = false;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mTitleView, ALPHA, 1, 0);
                        animator.setDuration(1000);
                        animator.start();
                    }
                }, 2000);
            } else {
                if (mHideRun != null) {
                    mHandler.removeCallbacks(mHideRun);
                }
                mHandler.postDelayed(mHideRun, 2000);
            }
        }
    }

    /**
     * 隐藏
     */
    private void hideCustomView() {
        // Nothing to undo when not in full screen, so extra calls from back, the arrow and the
        // page do nothing.
        if (mCustomView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        // Detaching the container also detaches the video view and the title bar inside it.
        decor.removeView(mFullContainerView);
        mFullContainerView = null;
        mCustomView = null;
        // Tells the WebView the full-screen view is gone so the page can restore its inline
        // player.
        mCustomViewCallBack.onCustomViewHidden();
        // Cleared so the next session builds a new bar from the current settings.
        mTitleView = null;
        mTitleShow = false;
        // Removes the pending hide before the Handler is dropped, so it cannot fade a bar that is
        // already gone; a new Handler is made in the next session.
        if (mHandler != null) {
            mHandler.removeCallbacks(mHideRun);
        }
        mHandler = null;
        // Keeps the WebView visible after leaving full screen.
        setVisibility(VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // FLAG_FULLSCREEN is the mask, so passing 0 clears it (status bar shown) and passing the
        // flag sets it (status bar hidden).
        mActivity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back checks in order: leave full screen, then step back in page history, then
                // finish the Activity.
                if (mCustomView != null) {
                    hideCustomView();
                } else {
                    if (canGoBack()) {
                        goBack();
                    } else {
                        mActivity.finish();
                    }
                }
                break;
            // Keys other than back get WebView's usual handling; back is always consumed with
            // true.
            default:
                return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    /**
     * dp转px
     */
    private int dip2px(float dpValue) {
        // Returns 0 before an Activity is set, because there is no density to read then.
        if (mActivity == null) {
            return 0;
        }
        final float scale = mActivity.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5F);
    }
}
