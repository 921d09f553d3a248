/*
 * Handles a tap on a MobPush notification. Both onCreate and onNewIntent run handleOpenClick. It
 * parses the push intent into tracking events and builds a PushBean from the second event. It
 * forwards that bean to MainActivity when one already exists, or else to SplashActivity, then
 * finishes itself and acknowledges the click to the SDK.
 */
package com.mm.weather.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mm.weather.R;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.SplashActivity;
import com.mm.weather.bean.PushBean;
import com.mm.weather.utils.CommonUtils;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Des：统计推送点击量
 */
public class OpenClickActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handleOpenClick();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleOpenClick();
    }

    private void handleOpenClick() {
        try {
            JSONArray trackEvents = MobPushUtils.parseMainPluginPushIntent(getIntent());
            // At least two events are required, since both index 0 and index 1 are read; with
            // fewer, nothing is started and the activity is not finished.
            if (trackEvents.length() > 1) {
                JSONObject event;
                //尝试获取 mo协议数据
                event = new JSONObject(trackEvents.get(0).toString());
                String moByte = event.optString("from_tcp");
                //获取观察者业务埋点数据
                event = new JSONObject(trackEvents.get(1).toString());
                String title = event.optString("title");
                String text = event.optString("text");
                String type = event.optString("activity");
                String notiMsg = event.optString("url");
                String province = event.optString("province");
                String city = event.optString("city");
                PushBean pushBean = new PushBean(title, text, notiMsg, type, province, city);
                Intent mIntent;
                // 提示用户点击推送弹框的打开内容
                if (CommonUtils.isExistMainActivity(MainActivity.class)) {
                    mIntent = new Intent(this, MainActivity.class);
                } else {
                    mIntent = new Intent(this, SplashActivity.class);
                }
                // putExtra with an object argument only compiles for Serializable or Parcelable
                // types, so PushBean must stay one of them.
                mIntent.putExtra("message_body", pushBean);
                mIntent.putExtra("onlyAd", true);
                startActivity(mIntent);
                finish();
                //手动调用SDK方法上传统计到自己的统计
                MobPush.notificationClickAck(getIntent());
            }
        } catch (Exception e) {
            // Any JSON or SDK failure is only logged, and no activity is started.
            e.printStackTrace();
        }
    }

}
