package com.appbrain.core;

import android.app.Activity;
import android.os.Bundle;

/**
 * Host from which AppBrain screens are shown.
 */
public interface ScreenHost {
  boolean isReady();

  boolean isInForeground();

  /**
   * Returns true if no screen should be created in this host.
   */
  boolean isFinishing();
  
  /**
   * Closes the host.
   */
  void close();

  /**
   * Used as the base context for screen themes and for fallback views.
   */
  Activity getActivity();

  Bundle getArguments();
}
