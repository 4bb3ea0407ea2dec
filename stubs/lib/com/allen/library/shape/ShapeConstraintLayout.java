/* Stand-in for SuperTextView's ShapeConstraintLayout: a ConstraintLayout with a rounded, filled, stroked background (see ShapeDrawer). */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ShapeConstraintLayout extends ConstraintLayout {
    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawer.paint(this, context, attrs);
    }
}
