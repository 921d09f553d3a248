package com.mm.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The AQI explanation page, as CityAirFragment's gauge opens it (AqiActivity.start, no extras). */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class AqiActivityTest {

    @Test
    public void showsTheSixLevelsAndBackCloses() {
        AqiActivity activity = Robolectric.buildActivity(AqiActivity.class).setup().get();

        assertEquals("AQI指数", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("0-50", "优", "51-100", "良", "201-300", "重度污染", ">300", "严重污染")));

        activity.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
