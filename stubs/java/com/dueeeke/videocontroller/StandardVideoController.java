// Stand-in for com.dueeeke.videocontroller.StandardVideoController (DKPlayer, not served by the
// registry under this package): a layer over the VideoView with the title and a play mark.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardVideoController extends FrameLayout {

    private final TextView title;
    private final TextView play;

    public StandardVideoController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        play = new TextView(context);
        play.setText("\u25B6");
        play.setTextSize(40);
        play.setTextColor(Color.WHITE);
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the title; isLive makes no difference here. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        this.title.setText(title);
    }

    /** The play mark shows while nothing plays. */
    public void setPlayState(boolean playing) {
        play.setVisibility(playing ? GONE : VISIBLE);
    }
}
