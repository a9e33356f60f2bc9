/*
 * Move modifier whose kind decides what happens on finish: kind 0 hides the text and stops its
 * updates, and other kinds just run the normal finish.
 */
package com.privanex.hairclipper;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

class TextMoveModifier extends MoveModifier {
  public final int kind;
  final ScaledText text;

  public TextMoveModifier(ScaledText text, float duration, float fromX, float toX, float fromY,
      float toY, IEaseFunction easeFunction, MainActivity activity, int kind) {
    super(duration, fromX, toX, fromY, toY, easeFunction);
    this.kind = kind;
    this.text = text;
  }

  /**
   * Calls super.onModifierFinished directly, since calling the overridden method would recurse
   * back into this one.
   */
  protected void finishModifier(IEntity pEntity) {
    switch (kind) {
      case 0:
        text.setVisible(false);
        text.setIgnoreUpdate(true);
        super.onModifierFinished(pEntity);
        break;

      default:
        super.onModifierFinished(pEntity);
        break;
    }
  }

  /**
   * Both branches delegate the same way, so the kind only matters inside finishModifier.
   */
  @Override
  protected void onModifierFinished(IEntity pEntity) {
    switch (kind) {
      case 0:
        finishModifier(pEntity);
        break;
      default:
        finishModifier(pEntity);
        break;
    }

  }

  /**
   * Every kind starts exactly as the parent does.
   */
  @Override
  protected void onModifierStarted(IEntity pItem) {
    switch (kind) {
      case 0:
        super.onModifierStarted(pItem);
        break;
      default:
        super.onModifierStarted(pItem);
        break;
    }

  }
}
