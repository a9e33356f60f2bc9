/*
 * Shrinks a TextView's font until its text fits the width and height given at measure time, never
 * going above the size last set through setTextSize. onMeasure bisects between a small lower bound
 * and that configured size, lays the text out with a copied paint, and caches the result by width
 * and text. setTextSize and setMaxLines store the new limits and reset the cache, so the next
 * measure pass computes the size again.
 */
package app.async;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public final class AutoSizeTextView
        extends TextView {
    /**
     * -1 marks "no cached result"; measure-spec sizes are never negative, so the first pass with a
     * positive width misses the cache.
     */
    private int lastMeasuredWidth;
    private float lastMeasuredTextSize;
    private String lastMeasuredText;
    private int maxLines;
    /**
     * The configured maximum, in pixels, which onMeasure uses as the upper search bound and never
     * overwrites.
     */
    private float textSize;

    public AutoSizeTextView(Context context) {
        super(context);
        this.lastMeasuredWidth = -1;
        this.lastMeasuredTextSize = -1.0f;
        this.lastMeasuredText = "";
        super.setMaxLines(1);
        this.maxLines = 1;
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.textSize = this.getTextSize();
    }

    /**
     * Returns true when the text overflows at this size: more lines than maxLines, or taller than
     * height. It changes the size on the paint passed in, so callers pass a copy.
     */
    private static boolean fitsInLines(float size, TextPaint textPaint, String text, int width, int height, int maxLines) {
        textPaint.setTextSize(size);
        StaticLayout staticLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        return staticLayout.getLineCount() > maxLines || staticLayout.getHeight() > height;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float targetSize = this.textSize;
        int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // When no width is available, targetSize stays at the configured size and the cache is
        // left as it is.
        if (availableWidth > 0) {
            String text = this.getText().toString();
            // If the width and text match the last pass, the cached size is reused without
            // re-running layout. setTextSize and setMaxLines clear the cache.
            if (availableWidth == this.lastMeasuredWidth && text.equals(this.lastMeasuredText)) {
                targetSize = this.lastMeasuredTextSize;
            } else {
                this.lastMeasuredWidth = availableWidth;
                this.lastMeasuredText = text;
                int height = View.MeasureSpec.getMode(heightMeasureSpec);
                // Height limits the text only for AT_MOST and EXACTLY; UNSPECIFIED leaves it
                // unbounded.
                height = height == View.MeasureSpec.AT_MOST || height == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(heightMeasureSpec) : Integer.MAX_VALUE;
                int paddingLeft = this.getCompoundPaddingLeft();
                // Usable width leaves out compound padding on both sides plus one pixel; for
                // example, 300px with 10px on each side gives 279.
                int width = availableWidth - (this.getCompoundPaddingRight() + paddingLeft + 1);
                int paddingTop = this.getCompoundPaddingTop();
                height = height - (this.getCompoundPaddingBottom() + paddingTop + 1);
                if (width > 0) {
                    String currentText = this.getText().toString();
                    int maxLines = this.maxLines;
                    float upper = this.textSize;
                    TextPaint textPaint = this.getPaint();
                    Typeface typeface = this.getTypeface();
                    float lower = DensityUtils.dpToPxRounded(8.0f);
                    // Copying the view's paint into a new TextPaint keeps fitsInLines from
                    // changing the paint the view draws with.
                    Paint paint = new Paint();
                    paint.set(textPaint);
                    textPaint = new TextPaint(paint);
                    textPaint.setTypeface(typeface);
                    // If the configured size already fits, upper keeps that value and the search
                    // is skipped.
                    if (AutoSizeTextView.fitsInLines(upper, textPaint, currentText, width, height, maxLines)) {
                        // Bisect between the 8dp floor and the configured size
                        while (upper - lower > 0.5f) {
                            // Invariant: lower fits and upper overflows, so ending on lower gives
                            // the largest tried size that fits, within 0.5px. For example, bounds
                            // 16 and 40 try 28 (overflows, so upper is 28), then 22 (fits, so
                            // lower is 22), and so on.
                            float middle = (upper + lower) / 2.0f;
                            if (AutoSizeTextView.fitsInLines(middle, textPaint, currentText, width, height, maxLines)) {
                                upper = middle;
                                continue;
                            }
                            lower = middle;
                        }
                        upper = lower;
                    }
                    // Sizes of 10px or more are rounded down to whole pixels, so 17.8 becomes 17;
                    // smaller sizes keep their fraction.
                    if (upper >= 10.0f) {
                        upper = (float) Math.floor(upper);
                    }
                    targetSize = upper;
                }
                // This is also stored when the width left after padding is not positive; in that
                // case it is the configured size.
                this.lastMeasuredTextSize = targetSize;
            }
        }
        // The 0.1 tolerance avoids re-measuring for float noise. Calling super leaves textSize as
        // the configured maximum.
        if (Math.abs(this.getTextSize() - targetSize) > 0.1f) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
            // A second measure is needed because the first super.onMeasure ran with the old text
            // size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        // The bisection reads this count as the line limit when it checks for overflow.
        this.maxLines = maxLines;
        this.lastMeasuredWidth = -1;
    }

    @Override
    public final void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize returns pixels after unit conversion, so the upper bound is kept in pixels
        // whatever unit the caller passed.
        this.textSize = this.getTextSize();
        this.lastMeasuredWidth = -1;
    }

    @Override
    public final void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        this.textSize = this.getTextSize();
        this.lastMeasuredWidth = -1;
    }
}
