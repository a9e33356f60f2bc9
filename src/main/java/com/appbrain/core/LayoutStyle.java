/*
 * Lists three layout style constants: DEFAULT, VERTICAL and INVALID.
 */
package com.appbrain.core;

enum LayoutStyle {
  DEFAULT,
  VERTICAL,
  INVALID,
}
