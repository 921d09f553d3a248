/*
 * Routes a media-player completion callback to one of three static handlers, each given the
 * AnimationDrawable captured at construction. The kind fixed at construction picks the handler,
 * and the same drawable is handed over on every completion.
 */
package com.mm.weather.fragment;

import android.graphics.drawable.AnimationDrawable;

import com.mm.weather.utils.MediaPlayerUtil;

/** Completion listener that hands the animation drawable to one of several handlers, chosen by kind. */
public final class AnimationCompletionListener implements MediaPlayerUtil.OnCompletionListener {
    public final int kind;
    public final AnimationDrawable drawable;

    public AnimationCompletionListener(AnimationDrawable animationDrawable, int kind) {
        this.kind = kind;
        this.drawable = animationDrawable;
    }

    @Override // com.mm.weather.utils.MediaPlayerUtil.OnCompletionListener
    public final void onCompletion() {
        int kind = this.kind;
        AnimationDrawable animationDrawable = this.drawable;
        // Kinds 0 and 1 each have their own case; any other value, negative ones included, goes to
        // stopVoiceAnim2.
        switch (kind) {
            case 0:
                WeatherFragment$WeatherView$1.stopAndResetDrawable(animationDrawable);
                return;
            case 1:
                WeatherFragment.WeatherView.stopVoiceAnim(animationDrawable);
                return;
            default:
                WeatherFragment.WeatherView.stopVoiceAnim2(animationDrawable);
                return;
        }
    }
}
