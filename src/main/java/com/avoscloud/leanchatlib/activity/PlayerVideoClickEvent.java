/*
 * Sends taps on the activity's play, pause and stop buttons to its Player by comparing the clicked
 * view with each stored button; other views are ignored.
 */
package com.avoscloud.leanchatlib.activity;

import android.view.View;

class PlayerVideoClickEvent implements View.OnClickListener {
  final PlayerVideo video;

  PlayerVideoClickEvent(PlayerVideo video) {
    this.video = video;
  }

  @Override
  public void onClick(View v) {
    if (v == video.btnPause) {
      video.player.pause();
    } else if (v == video.btnPlayUrl) {
      video.player.playUrl(video.url);
    } else if (v == video.btnStop) {
      video.player.stop();
    }
  }

}
