/*
 * Gates start-up on privacy consent, then loads a full-screen splash ad and fetches the module
 * config before opening MainActivity. Consent leads to initAd, which waits a short time for the ad
 * SDK and then calls loadAd. Both ad load success and ad load failure start checkModuleConfig,
 * while an ad close or a failure sets isAdComplete. preJumpMainActivity opens the main screen
 * directly once isAdComplete and isModuleConfigLoad are both set; otherwise it arms a single
 * fallback timer that jumps anyway. A pre-draw listener holds back drawing of the layout until
 * adIsReady turns true.
 */
package com.mm.weather.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.mm.common.utils.BarUtils
import com.mm.common.utils.Constants
import com.mm.common.utils.LogUtils
import com.mm.common.utils.ScreenUtils
import com.mm.weather.AppContext
import com.mm.weather.R
import com.mm.weather.bean.ModuleTreeBean
import com.mm.weather.bean.PushBean
import com.mm.weather.databinding.ActivitySplashBinding
import com.mm.weather.modulectrl.ModuleCtrlConfig
import com.mm.weather.net.IApi
import com.mm.weather.utils.CommonUtils
import com.mm.weather.utils.DPHolder
import com.mm.weather.utils.SharedPreferencesUtils
import com.mm.weather.views.PrivacyDialog
import com.smarx.notchlib.NotchScreenManager
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.umeng.analytics.MobclickAgent
import com.xuexiang.xhttp2.XHttpProxy
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Splash启动页面
 */
class SplashActivity : BaseActivity() {

    /**
     * Main-thread handler used only for loadAd's retry loop; onDestroy clears its callbacks so
     * pending retries stop with the activity.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * 广告已就绪或已跳转到主页面
     */
    var adIsReady = false
    /**
     * Rendered splash ad, kept so that onDestroy can destroy its mediation manager.
     */
    private var mCsjSplashAd: CSJSplashAd? = null
    /**
     * Set when the ad reports a close; onResume reads it and then goes straight to MainActivity.
     */
    var isAdDismiss = false
    /**
     * Set on an ad click; onResume uses it to jump once this activity is resumed again.
     */
    var isAdClick = false
    /**
     * True when the ad closes while this activity is on top, or when loading or rendering fails.
     * It is half of preJumpMainActivity's condition and shortens its fallback timer from 10 s to 3
     * s.
     */
    var isAdComplete = false
    /**
     * Keeps loadAd to a single call even if initAd runs again.
     */
    private var isInitingAd = false
    /**
     * The one pending fallback timer. Each preJumpMainActivity call disposes the old timer before
     * arming a new one, and onPause, onDestroy and jumpMainActivity cancel it.
     */
    var timeDispose: Disposable? = null
    /**
     * Set when the module config request finishes, whether it succeeds or fails, so a failed
     * request never blocks the jump.
     */
    var isModuleConfigLoad = false
    var reloadCount = 3
    lateinit var mViewBinding: ActivitySplashBinding

    /**
     * Builds the full-screen splash layout, drawn under the system bars and into the notch area,
     * then hands off to the privacy check, which starts everything else.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.fungLog("SplashActivity oncreate ~~~~~~~~~~~~")
        mViewBinding = ActivitySplashBinding.inflate(layoutInflater)
        window.setBackgroundDrawable(null)
        //绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setContentView(mViewBinding.root)
        //适配刘海屏
        NotchScreenManager.getInstance().setDisplayInNotch(this)
        BarUtils.extendBar(this)
        showPrivacyDialog()
    }

    /**
     * Requests the module tree from the server. Success and error both mark the config as loaded
     * and call preJumpMainActivity, so the splash moves on even when the request fails. It is
     * called from the ad load success and failure callbacks.
     */
    private fun checkModuleConfig() {
        XHttpProxy.proxy(IApi::class.java).fetchModuleInfo().subscribeWith(object :
            Observer<ModuleTreeBean<List<ModuleTreeBean.Data>>> {
            override fun onSubscribe(disposable: Disposable) {

            }

            override fun onComplete() {
                LogUtils.fungLog("fetchModuleInfo onComplete")
            }

            override fun onError(e: Throwable) {
                LogUtils.fungLog("fetchModuleInfo onError p0= " + e.message)
                isModuleConfigLoad = true
                preJumpMainActivity()
            }

            override fun onNext(moduleTree: ModuleTreeBean<List<ModuleTreeBean.Data>>) {
                LogUtils.fungLog("fetchModuleInfo onNext ModuleTreeBean.Data = " + moduleTree)
                // The fetched module data is applied before the flag is set, so it is in place
                // before this path can open MainActivity.
                ModuleCtrlConfig.convertModuleConfig(moduleTree.data)
                isModuleConfigLoad = true
                preJumpMainActivity()
            }
        })
    }

    private fun initAd() {
        LogUtils.fungLog("TTAdSdk isInit Success ==" + TTAdSdk.isInitSuccess() + ",  reloadCount = " + reloadCount)
        // The root view polls every 500 ms until the SDK is ready. With reloadCount at 3, the
        // retries see 2, 1 and then 0, and the third one loads anyway, so the wait is about 1.5 s
        // at most.
        if (TTAdSdk.isSdkReady() || reloadCount <= 0) {
            if (isInitingAd) return
            isInitingAd = true
            LogUtils.fungLog("SplashActivity init ad~~~~~~~~~~~~")
            loadAd()
        } else {
            mViewBinding.root.postDelayed(Runnable {
                reloadCount--
                initAd()
            }, 500)
        }
    }

    /**
     * 直接跳到MainActivity（正常跳转）
     */
    private fun jumpMainActivity() {
        // When MainActivity is already running, the splash just closes with a fade instead of
        // starting a second copy.
        if (CommonUtils.isExistMainActivity(MainActivity::class.java)) {
            timeDispose?.dispose()
            finish()
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
            return
        }
        // Marks the jump as done and releases the pre-draw listener, so the layout can draw during
        // the transition.
        adIsReady = true
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        // the app shortcuts' actions (video / drama) are handled by MainActivity
        intent.action = getIntent().action
        //从push过来传递数据
        val serializable = getIntent().getSerializableExtra("message_body")
        if (serializable != null) {
            // The push extra is cast to PushBean and forwarded under the same key.
            val pushBean = serializable as PushBean
            intent.putExtra("message_body", pushBean)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Cancels the fallback timer so that it cannot fire a second jump after this one.
        timeDispose?.dispose()
        finish()
    }

    /**
     * Jumps right away when both the ad and the config are done. Otherwise it re-arms the fallback
     * timer: 3 s when only the config is outstanding, 10 s when the ad is not yet complete. For
     * example, a failed ad load sets isAdComplete; if the config reply has not arrived, a 3 s
     * timer starts. When the reply comes, this method runs again and jumps, which disposes the
     * timer.
     */
    fun preJumpMainActivity() {
        LogUtils.fungLog("preJumpMainActivity,  isModuleConfigLoad= $isModuleConfigLoad, isAdComplete=$isAdComplete")
        if (isModuleConfigLoad && isAdComplete) {
            jumpMainActivity()
        } else {
            timeDispose?.dispose()
            val delayTime = if (isAdComplete) 3L else 10L
            // Observable.timer emits on RxJava's computation scheduler by default, so the jump is
            // posted back to the UI thread and skipped if the activity is already finishing.
            timeDispose = Observable.timer(delayTime, TimeUnit.SECONDS)
                ?.subscribe(Consumer<Long> {
                    LogUtils.fungLog("延时后跳转主页 ==" + timeDispose?.isDisposed())
                    runOnUiThread {
                        if (!isFinishing) jumpMainActivity()
                    }
                })
        }
    }

    /**
     * Shows the privacy dialog until consent has been stored; after that it goes straight to ad
     * loading.
     */
    private fun showPrivacyDialog() {
        val agreedPrivacy = SharedPreferencesUtils.getInstance().getBoolean("agreedPrivacy", false)
        if (!agreedPrivacy) {
            if (isFinishing) return
            mViewBinding.splashView.visibility = View.VISIBLE
            val privacyDialog = PrivacyDialog(this, ActivityCallbackAdapter(this))
            privacyDialog.show()
        } else {
            // Returning false from onPreDraw cancels each frame, so nothing is drawn until
            // adIsReady is set by a rendered ad or by the jump. The listener then removes itself
            // and lets drawing resume.
            mViewBinding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    return if (adIsReady) {
                        mViewBinding.root.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else false
                }
            })
            // 初始化腾讯地图隐私接口
            TencentMapInitializer.setAgreePrivacy(true)
            initAd()
        }
    }

    /**
     * Handles the consent answer. Consent initialises the SDKs on a background thread and starts
     * the same ad flow that a returning user gets; refusal closes the splash.
     */
    fun handlePrivacyResult(result: Boolean) {
        if (result) {
            TencentMapInitializer.setAgreePrivacy(true)
            // SDK setup runs off the main thread. initAd and loadAd poll for readiness, so the ad
            // request does not wait for this thread to finish.
            Thread(
                Runnable {
                    AppContext.initSDKPrivacyData(this@SplashActivity)
                    AppContext.initSdk(this@SplashActivity)
                }
            ).start()
            mViewBinding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    return if (adIsReady) {
                        mViewBinding.root.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else false
                }
            })
            initAd()
            // Consent is stored last, so later launches skip the dialog and take the else branch
            // of showPrivacyDialog.
            SharedPreferencesUtils.getInstance().putBoolean("agreedPrivacy", true)
        } else {
            finish()
        }
    }

    /**
     * Requests a splash ad sized to the whole screen with a 3500 timeout. Until
     * DPHolder.TTAdInited is true it retries every 500 ms, with no retry limit. The listener wires
     * each outcome into the jump logic.
     */
    fun loadAd() {
        mViewBinding.splashView.visibility = View.VISIBLE
        if (!DPHolder.TTAdInited) {
            // 广告SDK尚未初始化完成，延时500ms后重试
            mHandler.postDelayed(Runnable {
                loadAd()
            }, 500)
            return
        }
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(
            AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this))
                .setMediationAdSlot(
                    MediationAdSlot.Builder().setMediationSplashRequestInfo(
                        object : MediationSplashRequestInfo(
                            "pangle",
                            "YOUR_PANGLE_SLOT_ID",
                            "YOUR_PANGLE_APP_ID",
                            ""
                        ) {
                        }).build()
                ).build(), object : TTAdNative.CSJSplashAdListener {
                // Stores the ad, attaches close and click handling, moves the ad view into
                // splashContainer and sets adIsReady so the held-back layout can draw.
                override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                    mCsjSplashAd = csjSplashAd
                    csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(ad: CSJSplashAd?) {
                        }

                        override fun onSplashAdClick(ad: CSJSplashAd?) {
                            LogUtils.e("splash", "onAdClicked")
                            isAdClick = true
                        }

                        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                            LogUtils.e("splash", "onAdSkip")
                            isAdDismiss = true
                            LogUtils.fungLog("splash onAdDismiss")
                            // A close counts as completion only while the splash is the top
                            // activity. If it is not on top, onResume later sees isAdDismiss and
                            // jumps instead.
                            if (CommonUtils.isActivityTop(SplashActivity::class.java, this@SplashActivity)) {
                                LogUtils.fungLog("splash isActivityTop true")
                                isAdComplete = true
                                preJumpMainActivity()
                            }
                        }

                    })
                    val view = csjSplashAd.splashView
                    // 从布局中删除广告view，然后再添加至自定义布局
                    val parent = view.parent
                    if (parent is ViewGroup) {
                        parent.removeView(view)
                    }
                    mViewBinding.splashContainer.removeAllViews()
                    mViewBinding.splashContainer.addView(view)
                    adIsReady = true
                }

                // Reports the failure to analytics as code:message, then continues without an ad:
                // the config is fetched and the ad counts as complete.
                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                    MobclickAgent.onEvent(
                        AppContext.getAppContext(), Constants.EVENT_SPLASH_AD_ERROR,
                        error.code.toString() + ":" + error.msg
                    )
                    checkModuleConfig()
                    isAdComplete = true
                    preJumpMainActivity()
                }

                // Same handling as a render failure.
                override fun onSplashLoadFail(error: CSJAdError) {
                    MobclickAgent.onEvent(
                        AppContext.getAppContext(), Constants.EVENT_SPLASH_AD_ERROR,
                        error.code.toString() + ":" + error.msg
                    )
                    checkModuleConfig()
                    isAdComplete = true
                    preJumpMainActivity()
                }

                // Starts the module config fetch here, so the fetch runs while the ad renders and
                // shows.
                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    checkModuleConfig()
                }
            }, 3500
        )
    }

    /**
     * Stops the fallback timer and any pending loadAd retries, then releases the ad's mediation
     * resources.
     */
    public override fun onDestroy() {
        super.onDestroy()
        timeDispose?.dispose()
        mHandler.removeCallbacksAndMessages(null)
        if (mCsjSplashAd != null) {
            mCsjSplashAd?.mediationManager?.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling the timer stops a jump while the activity is paused.
        timeDispose?.dispose()
    }

    public override fun onResume() {
        super.onResume()
        LogUtils.fungLog("SplashActivity onResume !!!")
        // Returning after an ad click, or after a close that happened while another activity was
        // on top, leads straight to MainActivity.
        if ((isAdDismiss || isAdClick)) {
            jumpMainActivity()
        }
    }

    /**
     * Left empty so the back key cannot leave the splash before the jump.
     */
    override fun onBackPressed() {
    }
}
