/* Stand-in for SuperTextView's ShapeLinearLayout: a LinearLayout with a rounded, filled, stroked background (see ShapeDrawer). */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawer.paint(this, context, attrs);
    }
}
