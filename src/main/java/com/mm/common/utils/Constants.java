package com.mm.common.utils;

/**
 * App-wide constants: server address, manifest meta-data key of the channel, preference keys and
 * analytics event ids.
 */
public class Constants {

    public static final String BASE_URL = "https://app.weather.example/";

    /** Manifest meta-data key that holds the app's distribution channel. */
    public static final String KEY_CHANNEL = "UMENG_CHANNEL";

    /** Channels whose builds come pre-installed on devices. */
    public static final String[] PRE_INSTALL_CHANNEL = {"1002", "1003"};

    public static final String WIDGET_HELP_URL = "https://cdn.weather.example/tools/widget/help.html";

    // Preference keys of the settings screen.
    public static final String ENABLE_NOTIFICATION = "enable_notification";
    public static final String ENABLE_DETAIL_WEATHER_NOTIFICATION = "enable_detail_weather_notification";
    public static final String NO_DISTURB = "no_disturb";
    public static final String RECOMMEND_NOTIFICATION = "recommend_notification";

    // Analytics event ids.
    public static final String EVENT_AWAKE = "event_awake";
    public static final String EVENT_RIGHT_ICON = "event_right_icon";
    public static final String EVENT_SPLASH_AD_ERROR = "event_splash_ad_error";

    /**
     * SharedPreferences keys.
     */
    public static class SharePreferenceKey {
        public static final String FIRST_NEED_SHOW = "first_need_show";
        public static final String HAS_GUIDE_SCROLL = "has_guide_scroll";
        public static final String HAS_SHOW_DETAIL_WEATHER_NOTIFY = "has_show_detail_weather_notify";
        public static final String INSERT_AD_LAST_TIME = "insert_ad_last_time";
        public static final String OUTSIDE_INSERT_AD_TIME = "outside_insert_ad_time";
        public static final String SHOW_CREATE_TIMES = "show_create_times";
        public static final String UPDATE_WEATHER_NOTIFY_TIME = "update_weather_notify_time";
    }
}
