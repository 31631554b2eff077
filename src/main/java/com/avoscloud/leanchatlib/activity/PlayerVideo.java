/*
 * Landscape activity that plays one video from a URL in its launch intent. onCreate wires the
 * three buttons to a click handler and the seek bar to a seek handler, then builds a Player over
 * the surface and seek bar; the handlers reach it through this activity's package-level fields.
 */
package com.avoscloud.leanchatlib.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.SeekBar;

import com.avoscloud.leanchatlib.R;
import com.avoscloud.leanchatlib.utils.Player;

public class PlayerVideo extends Activity {
    private SurfaceView surfaceView;
    private SeekBar skbProgress;
    Button btnPlayUrl, btnPause, btnStop;

    Player player;
    String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent has no "url" extra this stays null, and that is what the play button
        // passes on.
        url = getIntent().getStringExtra("url");
        setContentView(R.layout.chat_video);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView1);

        btnPlayUrl = (Button) this.findViewById(R.id.btnPlayUrl);
        btnPlayUrl.setOnClickListener(new PlayerVideoClickEvent(this));

        btnPause = (Button) this.findViewById(R.id.btnPause);
        btnPause.setOnClickListener(new PlayerVideoClickEvent(this));

        btnStop = (Button) this.findViewById(R.id.btnStop);
        btnStop.setOnClickListener(new PlayerVideoClickEvent(this));

        skbProgress = (SeekBar) this.findViewById(R.id.skbProgress);
        skbProgress.setOnSeekBarChangeListener(new PlayerVideoSeekBarChangeEvent(this));
        // Created after the listeners are attached; they read player only when an event fires.
        player = new Player(surfaceView, skbProgress);
    }

}
