/*
 * Stand-in for the shape drawing of SuperTextView's shape views (ShapeTextView, ShapeLinearLayout,
 * ShapeConstraintLayout): paints the view's background as a rounded rectangle with a fill and a
 * stroke, from its XML attributes app:shapeSolidColor, app:shapeCornersRadius,
 * app:shapeStrokeWidth, app:shapeStrokeColor (declared in res/values/uistubs.xml and found by
 * name, so this stand-in needs no R class). A view that sets none of them keeps its own background.
 */
package com.allen.library.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

final class ShapeDrawer {
    private ShapeDrawer() {
    }

    /**
     * Only these four attributes are read. SuperTextView's shape views also take others, such as
     * gradients, per-corner radii and pressed-state colours, which have no effect here.
     */
    static void paint(View view, Context context, AttributeSet attrs) {
        if (attrs == null) return;
        Integer solid = value(context, attrs, "shapeSolidColor", false);
        Integer radius = value(context, attrs, "shapeCornersRadius", true);
        Integer strokeWidth = value(context, attrs, "shapeStrokeWidth", true);
        Integer strokeColor = value(context, attrs, "shapeStrokeColor", false);
        if (solid == null && radius == null && strokeWidth == null && strokeColor == null) return;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(solid == null ? Color.TRANSPARENT : solid);
        shape.setCornerRadius(radius == null ? 0 : radius);
        shape.setStroke(strokeWidth == null ? 0 : strokeWidth, strokeColor == null ? Color.TRANSPARENT : strokeColor);
        view.setBackground(shape);
    }

    /** The attribute's size in pixels or its colour; null when the view does not set it. */
    private static Integer value(Context context, AttributeSet attrs, String name, boolean size) {
        TypedArray a = styled(context, attrs, name);
        if (a == null) return null;
        int value = size ? a.getDimensionPixelSize(0, 0) : a.getColor(0, Color.TRANSPARENT);
        a.recycle();
        return value;
    }

    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (a.hasValue(0)) return a;
        a.recycle();
        return null;
    }
}
