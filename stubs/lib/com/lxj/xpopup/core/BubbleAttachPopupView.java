/*
 * Stand-in for XPopup's BubbleAttachPopupView: a popup whose layout sits in a white bubble placed
 * under the Builder's atView (offsetY below it; above it when there is no room below), with an arrow
 * pointing at the view's centre.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public abstract class BubbleAttachPopupView extends BasePopupView {
    private int arrowWidth;
    private int arrowHeight;
    private int arrowRadius;
    private Bubble bubble;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        arrowWidth = XPopupUtils.dp2px(context, 12f);
        arrowHeight = XPopupUtils.dp2px(context, 8f);
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        arrowRadius = radius;
        return this;
    }

    @Override
    int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    View wrapImplView(View implView) {
        bubble = new Bubble(layer.getContext());
        bubble.addView(implView);
        return bubble;
    }

    @Override
    void onLayerLayout() {
        View anchor = popupInfo.atView;
        if (bubble == null) return;
        int w = bubble.getMeasuredWidth();
        int h = bubble.getMeasuredHeight();
        int x = (layer.getWidth() - w) / 2;
        int y = (layer.getHeight() - h) / 2;
        boolean below = true;
        int arrowX = w / 2;
        if (anchor != null) {
            int[] a = new int[2];
            int[] me = new int[2];
            anchor.getLocationOnScreen(a);
            layer.getLocationOnScreen(me);
            int centerX = a[0] - me[0] + anchor.getWidth() / 2;
            int anchorTop = a[1] - me[1];
            x = Math.max(0, Math.min(centerX - w / 2, layer.getWidth() - w));
            y = anchorTop + anchor.getHeight() + popupInfo.offsetY;
            if (y + h > layer.getHeight() && anchorTop - popupInfo.offsetY - h >= 0) {
                below = false;
                y = anchorTop - popupInfo.offsetY - h;
            }
            y = Math.max(0, Math.min(y, layer.getHeight() - h));
            arrowX = centerX - x;
        }
        bubble.set(below, arrowX);
        bubble.layout(x, y, x + w, y + h);
    }

    /** The white frame with the arrow; the arrow's height is kept free as padding. */
    private class Bubble extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private boolean below = true;
        private int arrowX;

        Bubble(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.WHITE);
            setPadding(0, arrowHeight, 0, 0);
        }

        void set(boolean below, int arrowX) {
            this.below = below;
            this.arrowX = arrowX;
            setPadding(0, below ? arrowHeight : 0, 0, below ? 0 : arrowHeight);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = XPopupUtils.dp2px(getContext(), 6f);
            float bodyTop = below ? arrowHeight : 0;
            float bodyBottom = below ? getHeight() : getHeight() - arrowHeight;
            paint.setPathEffect(null);
            canvas.drawRoundRect(new RectF(0, bodyTop, getWidth(), bodyBottom), radius, radius, paint);
            float half = arrowWidth / 2f;
            float ax = Math.max(half, Math.min(arrowX, getWidth() - half));
            path.reset();
            path.moveTo(ax - half, below ? bodyTop + 1 : bodyBottom - 1);
            path.lineTo(ax, below ? 0 : getHeight());
            path.lineTo(ax + half, below ? bodyTop + 1 : bodyBottom - 1);
            path.close();
            paint.setPathEffect(arrowRadius > 0 ? new CornerPathEffect(arrowRadius) : null);
            canvas.drawPath(path, paint);
        }
    }
}
