/*
 * Turns seek bar moves into media positions, and seeks only when the touch on the bar ends.
 */
package com.avoscloud.leanchatlib.activity;

import android.widget.SeekBar;

class PlayerVideoSeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
  /**
   * Last computed target; e.g. duration 60000 and bar 25 of max 100 give 15000, applied on
   * release.
   */
  int progress;
  final PlayerVideo video;

  PlayerVideoSeekBarChangeEvent(PlayerVideo video) {
    this.video = video;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Map the bar position onto the media duration
    this.progress = video.player.mediaPlayer.getDuration() * progress / seekBar.getMax();
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    video.player.mediaPlayer.seekTo(progress);
  }

}
