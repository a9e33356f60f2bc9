/*
 * Text that keeps its construction point as an anchor, shrinks itself to fit 95% of a 480-wide
 * screen, and can be placed left, centred or right of that anchor when its text changes.
 */
package com.privanex.hairclipper;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

public class ScaledText extends Text {
    float posX = 0;
    float posY = 0;
    float fitScale = 1;

    public ScaledText(final MainActivity activity, float x, float y, CharSequence text, IFont pFont) {
        // The maximum character count is taken from the length of a string resource.
        super(x, y, pFont, text, activity.getResources().getString(R.string.ta_settings_summary).length(), activity.vertexBufferObjectManager);
        posX = x;
        posY = y;

        String line = text.toString();
        this.setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);

        // Text wider than 456 px is scaled down, so 600 px gives 456 / 600 = 0.76; the centred
        // scale point keeps the text in place as it shrinks.
        if (this.getWidth() > 480 * 0.95f) {
            fitScale = (480 * 0.95f) / this.getWidth();
        } else {
            fitScale = 1;
        }

        this.setScale(fitScale);

        TextMoveModifier fade1 = new TextMoveModifier(this, 1f, 1f, 1f, 1f, 1f, activity.easeFunction, activity, 0);
        TextMoveModifier fade2 = new TextMoveModifier(this, 1f, 1f, 1f, 1f, 1f, activity.easeFunction, activity, 1);
    }

    public void setAlignedText(String text, int align) {
        setText(text);

        // Alignment uses the unscaled width; an align value other than 0, 1 or 2 leaves the
        // previous position.
        if (align == 0) {
            this.setPosition(posX, posY);
        } else if (align == 1) {
            this.setPosition(posX - this.getWidth() / 2f, posY);
        } else if (align == 2) {
            this.setPosition(posX - this.getWidth(), posY);
        }
    }

    /**
     * Consumes every area touch.
     */
    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (!touchEvent.isActionDown()) {
            touchEvent.isActionUp();
        }
        return true;
    }
}
