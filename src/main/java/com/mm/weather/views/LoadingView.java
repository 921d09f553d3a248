/*
 * An image view used as a spinner. The first show sets the icon and starts an endlessly repeating
 * two-second rotation; later calls only change visibility, and hide makes the view invisible while
 * leaving the animator running. isShowing reports whether the view is currently visible.
 */
package com.mm.weather.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.mm.weather.R;

public class LoadingView extends AppCompatImageView {

    public LoadingView(@NonNull Context context) {
        super(context);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ObjectAnimator objectAnimator;

    public void show() {
        if (objectAnimator == null) {
            // Uses the image from setImage when it is nonzero, otherwise the default loading icon;
            // the choice is made only on the first show, so setImage must be called before that.
            setImageResource(mImage == 0 ? R.drawable.ic_loading : mImage);
            // Rotating 0 to 359 rather than 360 keeps the restart frame from repeating the angle
            // the cycle ended on.
            objectAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 359);
            objectAnimator.setDuration(2000);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator.start();
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the view's layout space, so surrounding views do not shift when the
        // spinner hides.
        setVisibility(INVISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public int mImage;

    public void setImage(int image) {
        this.mImage = image;
    }
}
