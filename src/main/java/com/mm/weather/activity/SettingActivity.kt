/*
 * Settings screen that loads stored notification, recommendation and no-disturb flags from
 * SharedPreferencesUtils into checkboxes and writes each change back under the same Constants key.
 * onCreate inflates the binding, tints the status bar and sets the content before calling init,
 * which reads every view through mViewBinding. The top-level handlers take the activity as a
 * parameter. The notification, detail and no-disturb handlers restart the weather update service
 * through WeatherUtil and then store the flag. The no-disturb handler also sets the MobPush
 * silence window first. Row taps open the about, feedback or widget settings screens.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.mm.common.utils.Constants
import com.mm.weather.R
import com.mm.weather.databinding.ActivitySettingsBinding
import com.mm.weather.utils.SharedPreferencesUtils
import com.mm.weather.utils.StatusBarUtil
import com.mm.weather.utils.WeatherUtil
import com.mob.pushsdk.MobPush

class SettingActivity : BaseActivity(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context starts nothing and returns quietly, so callers holding a nullable
            // context can call this directly.
            if (context == null) return

            val startIntent = Intent(context, SettingActivity::class.java)

            context.startActivity(startIntent)
        }
    }

    /**
     * Assigned in onCreate before init runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: ActivitySettingsBinding

    private fun init() {
        // The back button and title are looked up by id under the root view rather than through
        // generated binding fields.
        mViewBinding.root.findViewById<View>(R.id.back_iv)
            .setOnClickListener { view -> onBackClicked(this@SettingActivity, view) }
        mViewBinding.root.findViewById<TextView>(R.id.title_tv).text = "设置"

        // All three rows share this activity as their listener, and onClick tells them apart by
        // view id.
        mViewBinding.aboutView.setOnClickListener(this)
        mViewBinding.feedbackView.setOnClickListener(this)
        mViewBinding.widgetSetView.setOnClickListener(this)

        //天气变化通知
        mViewBinding.notificationCb.isChecked = SharedPreferencesUtils.getInstance().getBoolean(
            Constants.ENABLE_NOTIFICATION, true
        )
        // The stored value is applied before the listener is attached, so restoring it does not
        // restart the update service.
        mViewBinding.notificationCb.setOnCheckedChangeListener { buttonView, isChecked ->
            onNotificationChanged(this@SettingActivity, buttonView, isChecked)
        }
        //详细通知
        mViewBinding.notificationDetailCb.isChecked = SharedPreferencesUtils.getInstance()
            .getBoolean(Constants.ENABLE_DETAIL_WEATHER_NOTIFICATION, true)
        mViewBinding.notificationDetailCb.setOnCheckedChangeListener { buttonView, isChecked ->
            onDetailNotificationChanged(this@SettingActivity, buttonView, isChecked)
        }
        // The recommend flag defaults to true, and its listener only stores the new value without
        // restarting any service.
        mViewBinding.notificationRecommendCb.isChecked = SharedPreferencesUtils.getInstance()
            .getBoolean(Constants.RECOMMEND_NOTIFICATION, true)
        mViewBinding.notificationRecommendCb.setOnCheckedChangeListener { buttonView, isChecked ->
            SharedPreferencesUtils.getInstance()
                .putBoolean(Constants.RECOMMEND_NOTIFICATION, isChecked)
        }
        // No-disturb defaults to false when unset, unlike the three notification flags, which
        // default to true.
        mViewBinding.noDisturbCb.isChecked =
            SharedPreferencesUtils.getInstance().getBoolean(Constants.NO_DISTURB, false)
       //免打扰
        mViewBinding.noDisturbCb.setOnCheckedChangeListener { buttonView, isChecked ->
            onNoDisturbChanged(this@SettingActivity, buttonView, isChecked)
        }

    }


    override fun onClick(view: View?) {
        // Dispatch is by view id, so a new row needs both a listener in init and a branch here.
        when (view!!.id) {
            R.id.about_view -> { // 关于我们
                AboutActivity.start(this@SettingActivity)
            }
            R.id.feedback_view -> { // 问题反馈
                FeedbackActivity.start(this@SettingActivity)
            }
            R.id.widget_set_view -> { // 桌面微件
                WidgetSettingActivity.start(this@SettingActivity)
            }
            else -> {
            }
        }
    }



    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivitySettingsBinding.inflate(layoutInflater)
        // The status bar colour is set to match the title bar before the content view is attached.
        StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.title_bar_color))
        setContentView(mViewBinding.root)

        // Must come after the binding is assigned and set as content, since every view is reached
        // through mViewBinding.
        init()
    }
}

/**
 * 天气通知的显示
 *
 * @param buttonView 作用的按钮
 * @param isChecked  按钮的状态是否选中
 */
fun onNotificationChanged(
    activity: SettingActivity,
    buttonView: CompoundButton,
    isChecked: Boolean
) {
    // The service restart and the flag write happen on every toggle, whether it is switched on or
    // off.
    WeatherUtil.startUpdateService(
        activity,
        null,
        true,
        false
    )
    SharedPreferencesUtils.getInstance().putBoolean(
        Constants.ENABLE_NOTIFICATION,
        isChecked
    )
}

fun onDetailNotificationChanged(
    activity: SettingActivity,
    buttonView: CompoundButton,
    isChecked: Boolean
) {
    // 更新天气服务
    WeatherUtil.startUpdateService(
        activity,
        null,
        true,
        false
    )
    // The detail flag is written after the service restart, under its own key, separate from the
    // main notification flag.
    SharedPreferencesUtils.getInstance().putBoolean(
        Constants.ENABLE_DETAIL_WEATHER_NOTIFICATION, isChecked
    )
}

fun onBackClicked(layoutActivityMor: SettingActivity, view: View) {
    // Closes the settings screen and returns to whichever activity started it.
    layoutActivityMor.finish()
}

/**
 * 免打扰相关
 *
 * @param buttonView 作用的按钮
 * @param isChecked  按钮的状态是否选中
 */
fun onNoDisturbChanged(
    activity: SettingActivity,
    buttonView: CompoundButton,
    isChecked: Boolean
) {
    // 设置是否支持免打扰的时间段
    if (isChecked) { // 选中了免打扰
        MobPush.setSilenceTime(
            22,
            0,
            6,
            0
        ) // 设置免打扰时间为22：00到第二天早上的6:00
    } else { // 未选中免打扰
        // When unchecked, an all-zero window replaces the 22:00–6:00 window that may have been set
        // earlier.
        MobPush.setSilenceTime(
            0,
            0,
            0,
            0
        )
    }
    // 更新天气服务
    WeatherUtil.startUpdateService(
        activity,
        null,
        true,
        false
    )
    // The flag is stored last, after the push silence window and the service restart.
    SharedPreferencesUtils.getInstance().putBoolean(
        Constants.NO_DISTURB,
        isChecked
    )
}
