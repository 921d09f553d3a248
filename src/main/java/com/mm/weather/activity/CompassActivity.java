/*
 * Turns a CompassView to follow the device heading from the orientation sensor, and moves a level
 * bubble from the device's pitch and roll. show launches the screen with at least three direction
 * names. onCreate turns those names into sector indices, and every frame hands them to the view
 * together with the selected radio choice. A runnable on mHandler runs every 20 ms and eases
 * mDirection toward mTargetDirection, which the sensor listener writes; onResume starts both the
 * runnable and the listener and onPause stops them. Faces c2 to c6 need a rewarded video once per
 * day: a face's stored date is compared with today's, and a reward writes today's date under that
 * face's key.
 */
package com.mm.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mm.common.utils.BarUtils;
import com.mm.common.utils.Common_Utils;
import com.mm.common.utils.Constants;
import com.mm.common.utils.ToastUitl;
import com.mm.weather.R;
import com.mm.weather.utils.CommonUtils;
import com.mm.weather.utils.DateUtil;
import com.mm.weather.utils.GroMoreVideoAd;
import com.mm.weather.utils.PreUtils;
import com.mm.weather.utils.StatusBarUtil;
import com.mm.weather.views.CompassView;
import com.mm.weather.views.DialogComboAward;
import com.mm.weather.views.PlaneView;

import java.util.Arrays;

/**
 * Serves as its own click and radio listener, so onClick and onCheckedChanged handle every face
 * button, the back button and the three radio choices.
 */
public class CompassActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    CompassView mPointer;
    /**
     * Both angles are degrees in [0, 360) once passed through normalizeDegree: mDirection is what
     * was last drawn, and mTargetDirection is the latest heading from the sensor.
     */
    private float mDirection, mTargetDirection;

    /**
     * The updater clamps its per-frame step to plus or minus this many degrees before it picks the
     * interpolator input.
     */
    private final float MAX_ROATE_DEGREE = 1.0f;
    private SensorManager mSensorManager;
    private Sensor mOrientationSensor;
    /**
     * Built during activity construction on the main thread, so posted runnables run on the UI
     * thread; no messages are sent, it is only used for postDelayed and is cleared in onDestroy.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    });// handler to run CompassView updates on UI thread
    private AccelerateInterpolator mInterpolator;
    /**
     * It is true from initResources until onResume; once set, the updater stops reposting itself,
     * which ends the frame loop.
     */
    private boolean mStopDrawing;

    private ImageView caishenUp;
    private ImageView fushenUp;
    private ImageView xishenUp;
    private RadioGroup radioGroup;
    private TextView fangwei;
    private TextView detail;
    private PlaneView pv_bubble;
    private TextView title;

    /**
     * The three fields hold sector indices 0 to 7 from getDirection, and updateDirection receives
     * them each frame.
     */
    private int caishen;
    private int fushen;
    private int xishen;
    /**
     * 0, 1 or 2, matching indexes 0, 1 and 2 of mDataBean; the radio listener sets it.
     */
    private int select = 0;
    /**
     * Tilt in degrees at which the bubble reaches the full half-width of free space in
     * setPlaneView.
     */
    private int MAX_ANGLE = 50;

    /**
     * 罗盘
     */
    private View border1;
    private View border2;
    private View border3;
    private View border4;
    private View border5;
    private View border6;
    private int clickIndex = 0;
    /**
     * The direction names from the launching intent; show makes sure there are at least three, and
     * entries 0 to 2 are indexed without further checks.
     */
    String[] mDataBean;
    /**
     * Today's date as yyyy-MM-dd, refreshed at the start of every onClick before compassInvalidata
     * compares it with stored dates.
     */
    private String nowDay;

    /**
     * If the date stored under key days equals today, the face was unlocked today and is shown at
     * once with its border. Otherwise, channels listed in PRE_INSTALL_CHANNEL get a toast and an
     * immediate rewarded video, and all other channels get DialogComboAward, whose button leads to
     * showComboRewardAd. For example, a face unlocked yesterday has yesterday's date stored, so it
     * fails the check and needs a new video.
     */
    private void compassInvalidata(int resId, String days, View v) {
        String formatDate = nowDay;
        if (formatDate.equals(PreUtils.getString(days))) {
            mPointer.setImageResource(resId);
            mPointer.setCompass();
            mPointer.invalidate();
            setBroder(days);
        } else {
            if (Arrays.asList(Constants.PRE_INSTALL_CHANNEL).contains(Common_Utils.getAppChannel(Constants.KEY_CHANNEL))) {
                ToastUitl.showShort("免费次数用完，请观看视频解锁罗盘");
                new GroMoreVideoAd(this).showAd(new GroMoreVideoAd.OnAdListener() {
                    @Override
                    public void onRewardedVideoAd(boolean play) {
                        // Saving today's date under the clicked face's key means later taps today
                        // take the direct branch above; the face is then drawn and its border
                        // marked.
                        switch (v.getId()) {
                            case R.id.c2:
                                PreUtils.putString("compass2", nowDay);
                                compassInvalidata2(R.drawable.compass2);
                                setBroder("compass2");
                                break;
                            case R.id.c3:
                                PreUtils.putString("compass3", nowDay);
                                compassInvalidata2(R.drawable.compass3);
                                setBroder("compass3");
                                break;
                            case R.id.c4:
                                PreUtils.putString("compass4", nowDay);
                                compassInvalidata2(R.drawable.compass4);
                                setBroder("compass4");
                                break;
                            case R.id.c5:
                                PreUtils.putString("compass5", nowDay);
                                compassInvalidata2(R.drawable.compass5);
                                setBroder("compass5");
                                break;
                            case R.id.c6:
                                PreUtils.putString("compass6", nowDay);
                                compassInvalidata2(R.drawable.compass6);
                                setBroder("compass6");
                                break;
                        }
                    }
                });
            } else {
                // The button lambda passes on both the tapped face view, which decides the face to
                // unlock, and the dialog's own button view.
                dialogComboAward = new DialogComboAward(this, "解锁罗盘", "免费次数已用完，观看视频可<strong><myfont color='#E04E4B' size='62px'>无限次</myfont></strong>查看", "解锁", view -> showComboRewardAd(v, view));
                dialogComboAward.show();
            }
        }
    }

    /**
     * Swaps the face drawable, calls setCompass on the view and then invalidate, without any date
     * check or border change.
     */
    private void compassInvalidata2(int resId) {
        mPointer.setImageResource(resId);
        mPointer.setCompass();
        mPointer.invalidate();
    }

    /**
     * Maps a direction name to a sector index counting clockwise from north in 45-degree steps, so
     * 正北 is 0, 东北 is 1 and 正东 is 2; the east names also accept the 東 spelling. Null, empty and
     * unknown names all give 0, the same as north.
     */
    private int getDirection(String title) {
        if (TextUtils.isEmpty(title)) {
            return 0;
        }
        switch (title) {
            case "正东":
            case "正東":
                return 2;
            case "正南":
                return 4;
            case "正西":
                return 6;
            case "正北":
                return 0;
            case "东北":
            case "東北":
                return 1;
            case "东南":
            case "東南":
                return 3;
            case "西南":
                return 5;
            case "西北":
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Order matters here. The borders are looked up before setBroder uses them, and the radio
     * listener is attached before caishen is checked, so onCheckedChanged fires and fills fangwei
     * and detail. That handler reads mDataBean, so onCreate has to set it before calling this
     * method.
     */
    private void initResources() {
        mDirection = 0.0f;
        mTargetDirection = 0.0f;
        mInterpolator = new AccelerateInterpolator();
        mStopDrawing = true;
        mPointer = ((CompassView) this.findViewById(R.id.compass_view));
        findViewById(R.id.back).setOnClickListener(this);
        title = ((TextView) this.findViewById(R.id.title));
        title.setCompoundDrawables(null, null, null, null);
        this.findViewById(R.id.right_bt).setVisibility(View.INVISIBLE);
        radioGroup = findViewById(R.id.radioGroup);
        caishenUp = findViewById(R.id.caishen_up);
        fushenUp = findViewById(R.id.fushen_up);
        xishenUp = findViewById(R.id.xishen_up);
        fangwei = findViewById(R.id.fangwei);
        detail = findViewById(R.id.detail);
        pv_bubble = findViewById(R.id.pv_bubble);
        border1 = findViewById(R.id.border1);
        border2 = findViewById(R.id.border2);
        border3 = findViewById(R.id.border3);
        border4 = findViewById(R.id.border4);
        border5 = findViewById(R.id.border5);
        border6 = findViewById(R.id.border6);
        setBroder("compass1");
        title.setText(R.string.luopan);
        radioGroup.setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.caishen)).setChecked(true);
    }

    /**
     * mOrientationSensor is null on devices without this sensor type, and onResume, onPause and
     * onDestroy each check for that before registering or unregistering.
     */
    private void initServices() {
        mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        mOrientationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        Criteria localCriteria = new Criteria();
        localCriteria.setAccuracy(Criteria.ACCURACY_FINE);
        localCriteria.setAltitudeRequired(false);
        localCriteria.setBearingRequired(false);
        localCriteria.setCostAllowed(true);
        localCriteria.setPowerRequirement(Criteria.POWER_LOW);
    }

    /**
     * Kept in a field so that showComboRewardAd can dismiss the dialog that compassInvalidata
     * created and showed.
     */
    private DialogComboAward dialogComboAward = null;

    /**
     * Closes the unlock dialog and plays the rewarded video; the reward callback records today's
     * date for the tapped face and shows it, just as in the toast path.
     */
    private void showComboRewardAd(View v, View view) {
        dialogComboAward.dismiss();
        clickIndex = v.getId();
        //广告给奖励
        new GroMoreVideoAd(this).showAd(new GroMoreVideoAd.OnAdListener() {
            @Override
            public void onRewardedVideoAd(boolean play) {
                switch (v.getId()) {
                    case R.id.c2:
                        PreUtils.putString("compass2", nowDay);
                        compassInvalidata2(R.drawable.compass2);
                        setBroder("compass2");
                        break;
                    case R.id.c3:
                        PreUtils.putString("compass3", nowDay);
                        compassInvalidata2(R.drawable.compass3);
                        setBroder("compass3");
                        break;
                    case R.id.c4:
                        PreUtils.putString("compass4", nowDay);
                        compassInvalidata2(R.drawable.compass4);
                        setBroder("compass4");
                        break;
                    case R.id.c5:
                        PreUtils.putString("compass5", nowDay);
                        compassInvalidata2(R.drawable.compass5);

                        setBroder("compass5");
                        break;
                    case R.id.c6:
                        PreUtils.putString("compass6", nowDay);
                        compassInvalidata2(R.drawable.compass6);
                        setBroder("compass6");
                        break;
                }
            }
        });
    }

    /**
     * Makes exactly one of the six border views visible, matching the face key, and hides the
     * other five; an unknown key leaves every border as it was.
     */
    private void setBroder(String name) {
        switch (name) {
            case "compass1":
                border1.setVisibility(View.VISIBLE);
                border2.setVisibility(View.INVISIBLE);
                border3.setVisibility(View.INVISIBLE);
                border4.setVisibility(View.INVISIBLE);
                border5.setVisibility(View.INVISIBLE);
                border6.setVisibility(View.INVISIBLE);
                break;
            case "compass2":
                border1.setVisibility(View.INVISIBLE);
                border2.setVisibility(View.VISIBLE);
                border3.setVisibility(View.INVISIBLE);
                border4.setVisibility(View.INVISIBLE);
                border5.setVisibility(View.INVISIBLE);
                border6.setVisibility(View.INVISIBLE);
                break;
            case "compass3":
                border1.setVisibility(View.INVISIBLE);
                border2.setVisibility(View.INVISIBLE);
                border3.setVisibility(View.VISIBLE);
                border4.setVisibility(View.INVISIBLE);
                border5.setVisibility(View.INVISIBLE);
                border6.setVisibility(View.INVISIBLE);
                break;
            case "compass4":
                border1.setVisibility(View.INVISIBLE);
                border2.setVisibility(View.INVISIBLE);
                border3.setVisibility(View.INVISIBLE);
                border4.setVisibility(View.VISIBLE);
                border5.setVisibility(View.INVISIBLE);
                border6.setVisibility(View.INVISIBLE);
                break;
            case "compass5":
                border1.setVisibility(View.INVISIBLE);
                border2.setVisibility(View.INVISIBLE);
                border3.setVisibility(View.INVISIBLE);
                border4.setVisibility(View.INVISIBLE);
                border5.setVisibility(View.VISIBLE);
                border6.setVisibility(View.INVISIBLE);
                break;
            case "compass6":
                border1.setVisibility(View.INVISIBLE);
                border2.setVisibility(View.INVISIBLE);
                border3.setVisibility(View.INVISIBLE);
                border4.setVisibility(View.INVISIBLE);
                border5.setVisibility(View.INVISIBLE);
                border6.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns without launching when the array is null or has fewer than three entries, because
     * onCreate and onCheckedChanged index 0 to 2 directly; if no month is passed, onCreate falls
     * back to 1.
     */
    public static void show(Context context, String[] strings, int month) {
        if (strings == null || strings.length < 3) {
            return;
        }
        Intent intent = new Intent(context, CompassActivity.class);
        intent.putExtra("mDataBean", strings);
        intent.putExtra("month", month);
        context.startActivity(intent);
    }

    /**
     * Sets select for the next frame, the tip text and the direction line built from mDataBean as
     * HTML, and shows only the matching one of the three up indicators.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.caishen: {
                select = 0;
                detail.setText(R.string.caishen_tipstr);
                fangwei.setText(Html.fromHtml("今天的财神方位在 " + "<font color='#AE633D'>" + mDataBean[0] + "</font>"));
                caishenUp.setVisibility(View.VISIBLE);
                fushenUp.setVisibility(View.INVISIBLE);
                xishenUp.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.fushen: {
                select = 1;
                detail.setText(R.string.fushen_tipstr);
                fangwei.setText(Html.fromHtml("今天的福神方位在 " + "<font color='#AE633D'>" + mDataBean[1] + "</font>"));
                caishenUp.setVisibility(View.INVISIBLE);
                fushenUp.setVisibility(View.VISIBLE);
                xishenUp.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.xishen: {
                select = 2;
                detail.setText(R.string.xishen_tipstr);
                fangwei.setText(Html.fromHtml("今天的喜神方位在 " + "<font color='#AE633D'>" + mDataBean[2] + "</font>"));
                caishenUp.setVisibility(View.INVISIBLE);
                fushenUp.setVisibility(View.INVISIBLE);
                xishenUp.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * nowDay is refreshed before the switch, so a screen left open past midnight compares against
     * the new day; c1 is never locked and always changes face directly.
     */
    @Override
    public void onClick(View v) {
        nowDay = DateUtil.getTimeString("yyyy-MM-dd");
        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.c1: {
                mPointer.setImageResource(R.drawable.compass1);
                mPointer.setCompass();
                mPointer.invalidate();
                setBroder("compass1");
                break;
            }
            case R.id.c2: {
                compassInvalidata(R.drawable.compass2, "compass2", v);
                break;
            }
            case R.id.c3: {
                compassInvalidata(R.drawable.compass3, "compass3", v);
                break;
            }
            case R.id.c4: {
                compassInvalidata(R.drawable.compass4, "compass4", v);
                break;
            }
            case R.id.c5: {
                compassInvalidata(R.drawable.compass5, "compass5", v);
                break;
            }
            case R.id.c6: {
                compassInvalidata(R.drawable.compass6, "compass6", v);
                break;
            }
        }
    }

    /**
     * The translucent status bar lets content draw under it, so the title bar gets a top margin
     * equal to the status bar height. PreUtils is set up before any click can reach
     * compassInvalidata. The direction indices are computed before onResume starts the frame loop
     * that reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        StatusBarUtil.setTranslucentStatus(this);

        View topView = findViewById(R.id.common_title);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topView.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight(this);
        topView.setLayoutParams(params);

        mDataBean = getIntent().getStringArrayExtra("mDataBean");
        new PreUtils(this).setName(getPackageName()).init();
        int month = getIntent().getIntExtra("month", 1);
        ((ImageView) findViewById(R.id.bg_img_iv)).setImageResource(CommonUtils.getMonthBg(month, this));
        initResources();
        initServices();
        int caishen = getDirection(mDataBean[0]);
        int fushen = getDirection(mDataBean[1]);
        int xishen = getDirection(mDataBean[2]);
        this.caishen = caishen;
        this.fushen = fushen;
        this.xishen = xishen;
        findViewById(R.id.c1).setOnClickListener(this);
        findViewById(R.id.c2).setOnClickListener(this);
        findViewById(R.id.c3).setOnClickListener(this);
        findViewById(R.id.c4).setOnClickListener(this);
        findViewById(R.id.c5).setOnClickListener(this);
        findViewById(R.id.c6).setOnClickListener(this);
    }

    /**
     * Removes any pending updater post so that none runs after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mOrientationSensor != null) {
            mSensorManager.unregisterListener(mOrientationSensorEventListener);
        }
    }

    /**
     * With mStopDrawing true, the next run of the updater neither draws nor reposts itself.
     */
    @Override
    public void onPause() {
        super.onPause();
        mStopDrawing = true;
        if (mOrientationSensor != null) {
            mSensorManager.unregisterListener(mOrientationSensorEventListener);
        }
    }


    /**
     * The 20 ms delay gives about fifty frames a second; the sensor delivers at SENSOR_DELAY_GAME
     * rate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mOrientationSensor != null) {
            mSensorManager.registerListener(mOrientationSensorEventListener, mOrientationSensor, SensorManager.SENSOR_DELAY_GAME);
        }
        mStopDrawing = false; // start the drawing
        mHandler.postDelayed(mCompassViewUpdater, 20);
    }

    /**
     * Adding 720 keeps Java's remainder non-negative for inputs down to -720: for example, -90
     * gives 630 % 360 = 270, and 370 gives 1090 % 360 = 10.
     */
    private float normalizeDegree(float f) {
        return (f + 720.0f) % 360.0f;
    }

    // 罗盘目标方向与水平气泡随方向传感器更新
    private SensorEventListener mOrientationSensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            x *= -1.0f;
            mTargetDirection = normalizeDegree(x);
            setPlaneView(event);
        }
    };

    /**
     * 顺时针，逆时针哪个快
     */
    protected Runnable mCompassViewUpdater = new Runnable() { // runnable to update CompassView
        @Override
        public void run() {
            if (mPointer != null && !mStopDrawing) {
                // updateDirection is skipped only when the two floats are exactly equal.
                if (mDirection != mTargetDirection) {
                    float to = mTargetDirection;
                    if (to - mDirection > 180) {
                        to -= 360;
                    } else if (to - mDirection < -180) {
                        to += 360;
                    }
                    float direction = to - mDirection;
                    if (Math.abs(direction) > MAX_ROATE_DEGREE) {
                        direction = direction > 0 ? MAX_ROATE_DEGREE : (-1.0f * MAX_ROATE_DEGREE);
                    }
                    float degree = mDirection + ((to - mDirection) * mInterpolator.getInterpolation(Math.abs(direction) > MAX_ROATE_DEGREE ? 0.4f : 0.3f));
                    mDirection = normalizeDegree(degree);
                    mPointer.updateDirection(mDirection, caishen, fushen, xishen, select);
                }
                // The runnable reposts itself only while running, so clearing mPointer or setting
                // mStopDrawing ends the loop.
                mHandler.postDelayed(mCompassViewUpdater, 20);
            }
        }
    };

    // 自定义气泡移动
    private void setPlaneView(SensorEvent event) {
        float[] values = event.values;
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float angleThetaX = values[1];
            float angleGammaY = values[2];

            int minBubbleCenterX = (pv_bubble.back.getWidth() - pv_bubble.bubble.getWidth()) / 2;
            int minBubbleCenterY = (pv_bubble.back.getHeight() - pv_bubble.bubble.getHeight()) / 2;
            // The sizes are divided as ints first, then multiplied by the float angle, and the
            // result is truncated back to int.
            int charpaX = (int) ((pv_bubble.back.getWidth() - pv_bubble.bubble.getWidth()) / 2 * angleGammaY / MAX_ANGLE);
            int charpaY = (int) ((pv_bubble.back.getHeight() - pv_bubble.bubble.getHeight()) / 2 * angleThetaX / MAX_ANGLE);
            int bubbleCenterX = minBubbleCenterX + charpaX;
            int bubbleCenterY = minBubbleCenterY + charpaY;

            // pX and pY are offsets from the resting position; both axes use heights, so the
            // radius check treats the back as a circle.
            int pX = bubbleCenterX - (pv_bubble.back.getHeight() / 2 - pv_bubble.bubble.getHeight() / 2);
            int pY = bubbleCenterY - (pv_bubble.back.getHeight() / 2 - pv_bubble.bubble.getHeight() / 2);

            float currentD = (float) Math.sqrt(pX * pX + pY * pY);// 距离公式
            int radius = pv_bubble.back.getHeight() / 2 - pv_bubble.bubble.getHeight() / 2;//半径

            if (currentD < radius) {//偏移小于半径，不纠偏
                pv_bubble.bubbleX = bubbleCenterX;
                pv_bubble.bubbleY = bubbleCenterY;
            } else {
                // 纠偏，小球的边缘只允许到达圆盘的边缘
                float x = pX * radius / currentD + (pv_bubble.back.getHeight() / 2 - pv_bubble.bubble.getHeight() / 2);
                float y = pY * radius / currentD + (pv_bubble.back.getHeight() / 2 - pv_bubble.bubble.getHeight() / 2);
                pv_bubble.bubbleX = x;
                pv_bubble.bubbleY = y;
            }

            // postInvalidate asks for a redraw from any thread, and the new bubbleX and bubbleY
            // take effect on the next draw.
            pv_bubble.postInvalidate();
        }
    }
}
