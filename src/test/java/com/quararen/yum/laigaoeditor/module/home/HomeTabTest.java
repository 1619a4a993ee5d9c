/*
 * Robolectric test of the reporter's home-tab weather area and the weather page it opens, checked
 * against the weather StandInServer returns; the default time zone is shifted so the app's clock
 * reads night, then restored.
 */
package com.quararen.yum.laigaoeditor.module.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.module.mains.MainsActivity;
import com.quararen.yum.laigaoeditor.module.me.weather.weather.IndexWeatherActivity;
import com.quararen.yum.laigaoeditor.testing.AppTest;

import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends AppTest {

    /** The home tab shows the saved area's temperature and, at night, the night sky's icon; the weather area opens the weather page. */
    @Test
    public void showsWeatherAndOpensWeatherPage() {
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks a GMT offset that makes local time 22:00. For a UTC hour of 5, (22 - 5 + 36) % 24
        // - 12 = -7, and 5 - 7 wraps to 22. The +36 keeps the dividend positive, and the result
        // lies in -12..+11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (22 - utcHour + 36) % 24 - 12)));
        MainsActivity main;
        try {
            login(REPORTER, PASSWORD);
            main = open(MainsActivity.class, new Intent(app, MainsActivity.class));
            final TextView info = (TextView) view(main, "weather_info");
            waitUntil("weather", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "25℃".equals(info.getText().toString());
                }
            });
            ImageView icon = (ImageView) view(main, "weather_icon");
            assertEquals(R.drawable.icon_weather_yin, shadowOf(icon.getDrawable()).getCreatedFromResId());
        } finally {
            // Restored in finally, so a failed assertion cannot leave the shifted zone for later
            // tests.
            TimeZone.setDefault(zone);
        }
        click(main, "weather_layout");
        final IndexWeatherActivity weather = openNext(IndexWeatherActivity.class);
        final RecyclerView rows = (RecyclerView) view(weather, "recycler_view");
        waitUntil("weather rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four rows are expected, and at least one must be laid out before any text is
                // read.
                return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4 && rows.getChildCount() > 0;
            }
        });
        assertEquals("北京", text(weather, "tv_area"));
        assertEquals("25℃", text(weather, "T_temperature"));
        assertEquals("多云", text(weather, "T_weather"));
        assertEquals("PM25:41", text(weather, "T_pm25"));
        // Scrolling to the last row binds it, so its forecast text can be read.
        rows.scrollToPosition(3);
        settle();
        assertEquals("小雨  最高温度24℃  东风  风力2", text(weather, "forecast_txt_2"));
    }

}
