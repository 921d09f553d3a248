package com.mm.weather.activity;

import android.view.View;

/**
 * Click listener for FeedbackActivity views. The type picks the handler.
 */
public final class FeedbackClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
        this.type = i;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        FeedbackActivity feedbackActivity = this.activity;
        // Only 0 has its own handler. Types 1–5 and every other value all call onViewClick, which
        // receives the clicked view to tell them apart.
        switch (i) {
            case 0:
                FeedbackActivity.onBackClicked(feedbackActivity, view);
                return;
            case 1:
                feedbackActivity.onViewClick(view);
                return;
            case 2:
                feedbackActivity.onViewClick(view);
                return;
            case 3:
                feedbackActivity.onViewClick(view);
                return;
            case 4:
                feedbackActivity.onViewClick(view);
                return;
            case 5:
                feedbackActivity.onViewClick(view);
                return;
            default:
                feedbackActivity.onViewClick(view);
                return;
        }
    }
}
