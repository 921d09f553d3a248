/*
 * Builds and posts an ongoing weather notification from a Weather object, using a custom
 * RemoteViews layout and a tap action that opens an activity chosen by the subclass. notify builds
 * the Notification and the RemoteViews and stores both in static fields. The static notifyVoice
 * can then swap the voice image and repost under the same id, so it only has an effect after
 * notify has run once. Subclasses supply getWeatherInfoActivityComponentName and may override the
 * icon and icon level. A Handler can be registered and cleared under the class lock.
 */
package com.mm.weather.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.mm.common.utils.Constants;
import com.mm.common.utils.LogUtils;
import com.mm.common.utils.Misc;
import com.mm.weather.R;
import com.mm.weather.utils.SharedPreferencesUtils;

public abstract class BaseWeatherNotificationReceiver extends WeatherNotificationReceiver{
	
	/**
	 * Shared by every instance and by notifyVoice, and replaced on each notify call.
	 */
	static Notification notification;
	static RemoteViews views;
	static final String NOTIFICATION_CHANNEL_ID = "weather_notification";
	
	static final String WEATHER_KEY = "weather";
	/**
	 * Guarded by the class lock in registerWeatherHandler, unregisterWeatherHandler and
	 * notifyHandler.
	 */
	static Handler handler;
	
	static ThreadVoiceNotification voiceThread;
	
	/**
	 * One constant id is used for posting, reposting and cancelling, so each post replaces the
	 * single notification rather than adding another.
	 */
	public static int getNotificationId() {
		return -1631290059;
	}
	/**
	 * Before any notify call, views and notification are null. The resulting exception is caught
	 * and printed, and nothing is posted.
	 */
	public static void notifyVoice(Context context, Bitmap bitmap) {
		try {
			views.setImageViewBitmap(R.id.weather_voice_iv, bitmap);
			notification.contentView = views;
			NotificationManager nManager = getNotificationManager(context);
			// Channels exist only from API 26. Creating a channel whose id already exists does not
			// fail, so repeating this before every post is harmless.
			if (Build.VERSION.SDK_INT >= 26) {
				NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
				nManager.createNotificationChannel(channel);
			}
			nManager.notify(getNotificationId(), notification);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static synchronized void registerWeatherHandler(Handler handler) {
		BaseWeatherNotificationReceiver.handler = handler;
	}

	public static synchronized void unregisterWeatherHandler() {
		BaseWeatherNotificationReceiver.handler = null;
	}


	@Override
	public void cancel(Context context) {
		getNotificationManager(context).cancel(getNotificationId());
	}


	public PendingIntent getContentIntent(Context context) {
		Intent intent = new Intent();
		intent.setComponent(getWeatherInfoActivityComponentName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes it on
		// each call.
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}


	public abstract ComponentName getWeatherInfoActivityComponentName();

	public int getNotificationIconId(Weather weather) {
		return R.mipmap.weather_logo;
	}


	public int getNotificationIconLevel() {
		return 24;
	}

	@Override
	public void notify(Context context, Weather weather) {

		try {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
			builder.setSmallIcon(getNotificationIconId(weather));
			// Overrides the previous call and adds the level from getNotificationIconLevel, which
			// is 24 unless a subclass changes it.
			builder.setSmallIcon(getNotificationIconId(weather), getNotificationIconLevel());
			builder.setWhen(System.currentTimeMillis());
			// Ongoing with auto-cancel off keeps the notification shown until cancel is called.
			builder.setOngoing(true);
			builder.setAutoCancel(false);
			builder.setContentIntent(getContentIntent(context));
			builder.setVisibility(Notification.VISIBILITY_PUBLIC);
			notification = builder.build();

			int notificationViewId = R.layout.notification_weather;
			// A device check picks an alternate layout. The calls below use the same view ids for
			// either layout.
			if (Misc.isXiaomiDevice()) {
				notificationViewId = R.layout.notification_weather_xiaomi;
			}
			views = new RemoteViews(context.getPackageName(), notificationViewId);

			// With an empty city the bare layout is posted with no weather text, and the update
			// time is not stored.
			if (!TextUtils.isEmpty(weather.getCity())) {
				LogUtils.fungLog("update weather notification---- citi name==" +weather.getCity());
				SharedPreferencesUtils.getInstance().putLong(Constants.SharePreferenceKey.UPDATE_WEATHER_NOTIFY_TIME, System.currentTimeMillis());

				// For low 3 and high 12 the range reads 3°C～12°C.
				views.setTextViewText(R.id.temperature_tv, weather.getLow()+"°C"+"～"+weather.getHigh()+"°C");
				views.setTextViewText(R.id.city, " "+weather.getCity());
				views.setTextViewText(R.id.weather_type_text, weather.getWeather_type());
				views.setTextViewText(R.id.current_temp, weather.getTempureture());
				if(weather.getAirQuality()!=null){
					// Every occurrence of one fixed substring is removed from the air-quality text
					// before it is shown.
					views.setTextViewText(R.id.air,weather.getAirQuality().replaceAll("污染",""));
				}
				views.setImageViewResource(R.id.weather_type,weather.getWeatherImg());

				String weatherTip = weather.getWeatherTip();
				// Tips longer than 18 characters show the arrow view: a 19-character tip shows it
				// and an 18-character tip hides it. A null tip throws, and the catch skips
				// posting.
				if(weatherTip.length() > 18){
					views.setViewVisibility(R.id.arrow, View.VISIBLE);
				}else{
					views.setViewVisibility(R.id.arrow, View.GONE);
				}
				views.setTextViewText(R.id.weather_tip, weatherTip);


				String airQuality = weather.getAirQuality();
				if (!TextUtils.isEmpty(airQuality)) {
					// Markers are checked in order and the first match picks bg1 to bg5. Text with
					// none of them gets bg6, and empty or null text keeps the layout's default
					// background.
					if (airQuality.contains("优")) {
						views.setInt(R.id.air, "setBackgroundResource", R.drawable.notification_air_bg1);
					} else if (airQuality.contains("良")) {
						views.setInt(R.id.air, "setBackgroundResource", R.drawable.notification_air_bg2);
					} else if (airQuality.contains("轻度")) {
						views.setInt(R.id.air, "setBackgroundResource", R.drawable.notification_air_bg3);
					} else if (airQuality.contains("中度")) {
						views.setInt(R.id.air, "setBackgroundResource", R.drawable.notification_air_bg4);
					} else if (airQuality.contains("重度")) {
						views.setInt(R.id.air, "setBackgroundResource", R.drawable.notification_air_bg5);
					}else {
						views.setInt(R.id.air, "setBackgroundResource", R.drawable.notification_air_bg6);
					}
				}
				// Tapping the voice area broadcasts the city and the voice text to an explicitly
				// named receiver. Request code 233 with FLAG_UPDATE_CURRENT keeps one
				// PendingIntent whose extras follow the latest weather.
				Intent intent = new Intent("com.mm.weather.ACTION_VOICE");
				intent.setClassName("com.mm.aweather.plus", "com.mm.weather.notification.PlayWeatherVoiceReceiver");
				intent.putExtra("city", weather.getCity());
				intent.putExtra("weatherVoice", weather.getWeatherVoice());
				PendingIntent voiceIntent = PendingIntent.getBroadcast(context, 233,intent, PendingIntent.FLAG_UPDATE_CURRENT);
				views.setOnClickPendingIntent(R.id.voice_container, voiceIntent);
			}

			// Assigning contentView after build makes the custom layout replace the builder's
			// default content.
			notification.contentView = views;

			NotificationManager nManager = getNotificationManager(context);
			if (Build.VERSION.SDK_INT >= 26) {
				NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
				nManager.createNotificationChannel(channel);
			}
			nManager.notify(getNotificationId(), notification);
			notifyHandler(weather);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void notifyHandler(Weather weather) {
		synchronized (BaseWeatherNotificationReceiver.class) {
			if (handler==null) {
				return;
			}
		}
	}

}
