/*
 * Stand-in for libpag's PAGView (a native renderer): a plain view that draws nothing.
 */
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile composition) {
    }

    public void setRepeatCount(int repeatCount) {
    }

    public void setScaleMode(int scaleMode) {
    }

    public void play() {
    }

    public void stop() {
    }
}
