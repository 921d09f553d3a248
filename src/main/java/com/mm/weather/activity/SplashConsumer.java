/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so each accepted item is handed,
 * together with the function, to SplashActivity.invokeFunction.
 */
package com.mm.weather.activity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SplashConsumer implements Consumer {
    public final Function1 function;

    public SplashConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        SplashActivity.invokeFunction(obj, this.function);
    }
}
