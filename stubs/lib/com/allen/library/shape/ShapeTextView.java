/* Stand-in for SuperTextView's ShapeTextView: a TextView with a rounded, filled, stroked background (see ShapeDrawer). */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawer.paint(this, context, attrs);
    }
}
