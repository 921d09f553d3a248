/*
 * Opens a page for a numeric position id. start puts the id into the intent under KEY_POS_ID, and
 * onCreate makes the status bar translucent, sets the layout, reads the id back into mPosId and
 * then calls show.
 */
package com.mm.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.mm.weather.R;
import com.mm.weather.utils.StatusBarUtil;

public class KSContentPageActivity extends FragmentActivity {

    private static final String KEY_POS_ID = "KEY_POS_ID";

    private long mPosId;

    /**
     * With no extras mPosId keeps its default of 0, and Bundle.getLong also returns 0 when the key
     * is absent.
     */
    private void handleIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        mPosId = extras.getLong(KEY_POS_ID);
    }

    public static void start(Context context, long posId) {
        Intent intent = new Intent(context, KSContentPageActivity.class);
        intent.putExtra(KEY_POS_ID, posId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_ks_content_page);
        handleIntent();
        show();
    }

    public void show() {
    }
}
