package com.privanex.hairclipper;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class ClipperImageOpener implements IInputStreamOpener {
  public final int variant;
  final ClipperScene clipper;

  public ClipperImageOpener(ClipperScene clipper, int variant) {
    this.variant = variant;
    if (variant != 1) {
      this.clipper = clipper;
      return;
    }
    this.clipper = clipper;
  }

  // Opened while the scene is still being constructed, so the base scene's activity is used.
  @Override
  public InputStream open() throws IOException {
    // Variant 0 opens the body image; any other variant, including 1, opens the light image.
    switch (variant) {
      case 0:
        return clipper.activity.getAssets().open("clipper_2/body.png");
      default:
        return clipper.activity.getAssets().open("clipper_2/light.png");
    }
  }
}
