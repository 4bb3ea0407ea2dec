/*
 * Stand-in for FlycoRoundView's RoundViewDelegate: paints its view's background as a rounded
 * rectangle with a fill and a stroke, from the view's XML attributes (app:rv_backgroundColor,
 * app:rv_cornerRadius, app:rv_strokeWidth, app:rv_strokeColor, declared in
 * res/values/uistubs.xml and found by name, so this stand-in needs no R class) and from the
 * setters the app calls.
 */
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private int backgroundColor = Color.TRANSPARENT;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;

    /**
     * Only these four attributes are read; FlycoRoundView's pressed-state colours, per-corner
     * radii and rv_isRadiusHalfHeight are ignored. FlycoRoundView's views also repaint the
     * background on each layout, while here it is painted only in this constructor and the setters
     * below.
     */
    RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) return;
        boolean set = false;
        TypedArray a = styled(context, attrs, "rv_backgroundColor");
        if (a != null) backgroundColor = a.getColor(0, backgroundColor);
        set |= recycle(a);
        a = styled(context, attrs, "rv_cornerRadius");
        if (a != null) cornerRadius = a.getDimensionPixelSize(0, 0);
        set |= recycle(a);
        a = styled(context, attrs, "rv_strokeWidth");
        if (a != null) strokeWidth = a.getDimensionPixelSize(0, 0);
        set |= recycle(a);
        a = styled(context, attrs, "rv_strokeColor");
        if (a != null) strokeColor = a.getColor(0, strokeColor);
        set |= recycle(a);
        // A view that sets none of them keeps the background its layout gives it.
        if (set) paint();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        paint();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        paint();
    }

    private void paint() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);
        shape.setCornerRadius(cornerRadius);
        shape.setStroke(strokeWidth, strokeColor);
        view.setBackground(shape);
    }

    /** The view's value of the app attribute with this name, or null when the view does not set it. */
    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (a.hasValue(0)) return a;
        a.recycle();
        return null;
    }

    /** Recycles a, if any: returns whether there was one. */
    private static boolean recycle(TypedArray a) {
        if (a == null) return false;
        a.recycle();
        return true;
    }
}
