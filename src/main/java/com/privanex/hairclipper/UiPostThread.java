package com.privanex.hairclipper;

/**
 * Runs an AlertDialogTask on the UI thread from a background thread. Mode 0 comes from a
 * HomeAdsScene, mode 1 from a ConsentClickListener.
 */
class UiPostThread extends Thread {

  public final int mode;
  final Object target;

  public UiPostThread(HomeAdsScene owner) {
    this.mode = 0;
    this.target = owner;
  }

  public UiPostThread(ConsentClickListener child) {
    this.mode = 1;
    this.target = child;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        HomeAdsScene scene = (HomeAdsScene) target;
        scene.activity.runOnUiThread(new AlertDialogTask(this));
        break;
      default:
        try {
          ((ConsentClickListener) target).owner.activity.runOnUiThread(new AlertDialogTask(this, null));
          Thread.sleep(10);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        break;
    }
  }
}
