/*
 * Takes Long ticks from an RxJava stream and forwards each one, with the stored time, to
 * RxTimerUtil for either a countdown listener or a TextView.
 */
package com.mm.weather.utils;

import android.widget.TextView;

import io.reactivex.functions.Consumer;

public final class RxTimerConsumer implements Consumer {
    public final int mode;
    public final int time;
    public final Object target;

    public RxTimerConsumer(int time, RxTimerUtil.OnCountDownTimeListening target) {
        this.mode = 0;
        this.time = time;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Each constructor fixes the mode, so the cast of target here matches the constructor that
        // was used: mode 0 means a listener and mode 1 means a TextView.
        switch (this.mode) {
            case 0:
                RxTimerUtil.notifyCountDownTick(this.time, (RxTimerUtil.OnCountDownTimeListening) this.target, (Long) obj);
                break;
            default:
                RxTimerUtil.setCountDownText((TextView) this.target, this.time, (Long) obj);
                break;
        }
    }

    public RxTimerConsumer(TextView target, int time) {
        this.mode = 1;
        this.target = target;
        this.time = time;
    }
}
