/*
 * While the clipper is working, switches its audio and vibration on each touch: a press swaps the
 * idle loop for the work loop and starts vibration if it is enabled. When working is false,
 * nothing changes.
 */
package com.privanex.hairclipper;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

class ClipperTouchListener implements IOnSceneTouchListener {
  final ClipperScene clipper;

  ClipperTouchListener(ClipperScene clipper, MainActivity activity) {
    this.clipper = clipper;
  }

  @Override
  public boolean onSceneTouchEvent(Scene scene, TouchEvent event) {
    if (event.isActionDown() && clipper.working) {
      if ((clipper.dumpMusic != null) && clipper.dumpMusic.isPlaying()) clipper.dumpMusic.pause();

      if ((clipper.workMusic != null) && !clipper.workMusic.isPlaying()) clipper.workMusic.play();

      if (clipper.activity.vibrationEnabled) {
        try {
          // Repeat index 0 restarts the pattern from its first entry, so vibration runs until the
          // release branch cancels it.
          clipper.activity.vibrator.vibrate(clipper.vibratePattern, 0);
        } catch (Exception e) {
        }
      }
    }

    // Release or a cancelled touch reverses this: the idle loop resumes, the work loop pauses and
    // vibration stops.
    if ((event.isActionUp() || event.isActionCancel()) && clipper.working) {
      if ((clipper.dumpMusic != null) && !clipper.dumpMusic.isPlaying()) clipper.dumpMusic.play();

      if ((clipper.workMusic != null) && clipper.workMusic.isPlaying()) clipper.workMusic.pause();

      clipper.cancelVibration();
    }
    // Every event is reported as handled, whatever its action.
    return true;
  }
}
