/*
 * Runs RxJava second-tick timers on the io scheduler and delivers each tick on the Android main
 * thread. recordTime shows the elapsed time, while countDownTime counts down and then fires onEnd.
 * Each method returns the Disposable, and the caller must dispose it to stop the ticks and release
 * the TextView or listener.
 */
package com.mm.weather.utils;

import android.widget.TextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxTimerUtil {
    public RxTimerUtil() {
    }

    public static Disposable recordTime(final TextView view) {
        // The first tick arrives after one second with value 0, so the view shows 0 elapsed
        // seconds at that point.
        return Flowable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((aLong) -> {
            view.setText(DateUtils.getNumberTime(String.valueOf(aLong), DateUtils.FormatType.mmss));
        });
    }

    public Disposable countDownTime(int count, final TextView view, final OnCountDownTimeListening listening) {
        // intervalRange starts at once and emits count+1 values; for count=3 it emits 0,1,2,3 at
        // 0,1,2,3 s, the remaining time shown is 3,2,1,0, and then completion sets the text and
        // calls onEnd.
        return Flowable.intervalRange(0L, count + 1, 0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(aLong -> setCountDownText(view, count, aLong)).doOnComplete(() -> {
            view.setText("重新倒计时");
            listening.onEnd();
        }).subscribe();
    }

    public Disposable countDownTime(int count, final OnCountDownTimeListening listening) {
        return Flowable.intervalRange(0L, count + 1, 0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(aLong -> notifyCountDownTick(count, listening, aLong)).doOnComplete(() -> {
            listening.onEnd();
        }).subscribe();
    }

    static void setCountDownText(TextView view, int count, Long aLong) {
        view.setText(DateUtils.getCountDownTime(String.valueOf((long)count - aLong), "HH:mm:ss"));
    }

    static void notifyCountDownTick(int count, OnCountDownTimeListening listening, Long aLong) {
        String dateTime = DateUtils.getCountDownTime(String.valueOf((long)count - aLong), "HH:mm:ss");
        // Depends on getCountDownTime returning exactly three colon-separated fields for the
        // HH:mm:ss pattern.
        listening.onNext(dateTime.split(":")[0], dateTime.split(":")[1], dateTime.split(":")[2]);
    }

    public interface OnCountDownTimeListening {
        void onNext(String hour, String minute, String second);

        void onEnd();
    }
}
