/*
 * ImageView that, once given a ratio, takes its height from the measured width and pads each side
 * by a percentage of that size.
 */
package com.appbrain.core;

import android.content.Context;
import android.widget.ImageView;

final class AspectImageView extends ImageView {

    /**
     * Zero is the default and means ordinary measuring; setWideRatio switches measuring to width
     * divided by 2.05.
     */
    private float aspectRatio;
    private int paddingPercent;

    public AspectImageView(Context context) {
        super(context);
    }

    public void setWideRatio() {
        aspectRatio = 2.05f;
    }

    public void setPaddingPercent() {
        paddingPercent = 20;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // use the width to determine the height
        if (aspectRatio == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int w = MeasureSpec.getSize(widthMeasureSpec);
        // The cast truncates; a width of 410 gives a height of 200.
        int h = (int) (w / aspectRatio);

        this.setMeasuredDimension(w, h);

        // At 20 percent, a 410 by 200 view gets 82 left and right and 40 top and bottom. Padding
        // stays zero until setPaddingPercent is called.
        int lPadding = w * paddingPercent / 100;
        int tPadding = h * paddingPercent / 100;
        setPadding(lPadding, tPadding, lPadding, tPadding);
    }

}
