/*
 * Routes clicks from the about screen's views to one of four AboutActivity handlers. The handler
 * is picked by the integer type given at construction, so each view gets its own instance.
 */
package com.mm.weather.activity;

import android.view.View;

public final class AboutClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int type) {
        this.type = type;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        // Values 0, 1 and 2 go to back, user agreement and privacy. Any other value, including a
        // negative one, falls to the contact handler.
        switch (type) {
            case 0:
                activity.onBackClick(view);
                break;
            case 1:
                activity.onUserAgreementClick(view);
                break;
            case 2:
                activity.onPrivacyClick(view);
                break;
            default:
                activity.onContactClick(view);
                break;
        }
    }
}
