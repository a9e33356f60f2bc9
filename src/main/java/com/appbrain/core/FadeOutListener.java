/*
 * Finishes the kind 0 fade of ActionRunnable. When the animation ends, it sets the popup's text to
 * the listener's message and removes the popup from its container, reaching both through the
 * action's owner, which must be a TextAnimationListener.
 */
package com.appbrain.core;

import android.view.animation.Animation;

final class FadeOutListener implements Animation.AnimationListener {
    FadeOutListener(ActionRunnable actionRunnable) {
        this.action = actionRunnable;
    }

    final ActionRunnable action;

    @Override
    public final void onAnimationEnd(Animation animation) {
        ((TextAnimationListener) this.action.owner).owner.popup.setText(((TextAnimationListener) this.action.owner).message);
        ((TextAnimationListener) this.action.owner).owner.container.removeView(((TextAnimationListener) this.action.owner).owner.popup);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
