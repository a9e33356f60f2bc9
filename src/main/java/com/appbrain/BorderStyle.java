/*
 * Each style carries a fixed stroke width, from NONE's 0 up to THICK's 6.
 */
package com.appbrain;

/**
 * Border drawn around an SDK screen, with its stroke width in dp.
 */
public enum BorderStyle {
  NONE(0),
  THIN(2),
  THICK(6);

  public final int widthDp;

  BorderStyle(int widthDp) {
    this.widthDp = widthDp;
  }
}
