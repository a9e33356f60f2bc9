/*
 * Shape drawable that paints its shape with the normal paint, then draws an X over it with a
 * separate cross paint.
 */
package com.appbrain.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

final class CloseIconDrawable extends ShapeDrawable {
    final Paint crossPaint;

    CloseIconDrawable(OfferwallStyle style, Shape s, Paint crossPaint) {
        super(s);
        this.crossPaint = crossPaint;
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        super.onDraw(shape, canvas, paint);
        // Each stroke is inset 30 percent from every edge; a 100 by 100 shape gets lines from
        // (30,30) to (70,70) and from (30,70) to (70,30).
        int x1 = (int) (0.3f * shape.getWidth());
        int x2 = (int) shape.getWidth() - x1;
        int y1 = (int) (0.3f * shape.getHeight());
        int y2 = (int) shape.getHeight() - y1;
        canvas.drawLine(x1, y1, x2, y2, crossPaint);
        canvas.drawLine(x1, y2, x2, y1, crossPaint);
    }
}
