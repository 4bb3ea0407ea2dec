/*
 * Stand-in for XPopup's BasePopupView: a popup with a full-screen layer (a FrameLayout) that
 * getImplLayoutId() is inflated into, and findViewById over it. It calls onCreate() on the first
 * show, and shows over the activity in a Dialog (or, in view mode, added to the activity's content
 * view). It dims the screen behind (hasShadowBg), dismisses
 * on back and on taps outside the content when the options allow, calls onShow()/onDismiss(), and
 * onDismiss()+onDestroy() when its host lifecycle is destroyed.
 * It is not itself a View: the popups call findViewById and use the result as non-null, which the
 * platform's @Nullable View.findViewById would not let them do.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView {
    private final Context context;
    /** The full-screen layer the content sits in; it is what the Dialog (or the activity) shows. */
    final FrameLayout layer;
    public PopupInfo popupInfo = new PopupInfo();
    /** The inflated layout, as placed in this layer (wrapped by subclasses that frame it). */
    private View contentView;
    private boolean showing;
    private Dialog dialog;
    private Lifecycle host;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
            source.getLifecycle().removeObserver(this.hostObserver);
            host = null;
            onDestroy();
        }
    };

    public BasePopupView(@NonNull Context context) {
        this.context = context;
        layer = new Layer(context);
    }

    public <T extends View> T findViewById(int id) {
        return layer.findViewById(id);
    }

    protected abstract int getImplLayoutId();

    /** Widest the content may be, in pixels; 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** Where the content sits in this full-screen layer. */
    int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Called after the layer has laid out its content. */
    void onLayerLayout() {
    }

    /** Lets a subclass frame the inflated layout; the result is what gets placed. */
    View wrapImplView(View implView) {
        return implView;
    }

    public BasePopupView show() {
        Activity activity = activityOf(context);
        if (showing || activity == null || activity.isFinishing()) return this;
        boolean first = contentView == null;
        if (first) {
            View impl = LayoutInflater.from(context).inflate(getImplLayoutId(), layer, false);
            contentView = wrapImplView(impl);
            FrameLayout.LayoutParams lp = contentView.getLayoutParams() instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) contentView.getLayoutParams()
                    : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = getContentGravity();
            layer.addView(contentView, lp);
        }
        layer.setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        if (layer.getParent() instanceof ViewGroup) ((ViewGroup) layer.getParent()).removeView(layer);
        showing = true;
        if (popupInfo.isViewMode) {
            ViewGroup root = activity.findViewById(android.R.id.content);
            root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layer.setFocusableInTouchMode(true);
            layer.requestFocus();
        } else {
            showInDialog(activity);
        }
        Lifecycle lifecycle = popupInfo.hostLifecycle != null ? popupInfo.hostLifecycle
                : activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
        if (lifecycle != null && host == null) {
            host = lifecycle;
            lifecycle.addObserver(hostObserver);
        }
        if (first) onCreate();
        // Only ScaleAlphaFromCenter is animated in this stub. Any other PopupAnimation, or none,
        // shows the content at once, whereas XPopup plays an animation for each PopupAnimation
        // value.
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            contentView.setAlpha(0f);
            contentView.setScaleX(0.85f);
            contentView.setScaleY(0.85f);
            contentView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        if (popupInfo.autoOpenSoftInput) {
            final EditText input = firstEditText(contentView);
            if (input != null) {
                input.requestFocus();
                layer.post(() -> ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT));
            }
        }
        onShow();
        return this;
    }

    private void showInDialog(Activity activity) {
        final Dialog d = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        d.setContentView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        d.setCancelable(popupInfo.dismissOnBackPressed);
        d.setCanceledOnTouchOutside(false);
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(popupInfo.moveUpToKeyboard
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            if (popupInfo.navigationBarColor != 0) window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        // Back (or anything else) closing the dialog closes the popup.
        d.setOnDismissListener(x -> {
            if (dialog == d) {
                dialog = null;
                dismiss();
            }
        });
        dialog = d;
        d.show();
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        View focus = layer.findFocus();
        if (focus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
        }
        if (layer.getParent() instanceof ViewGroup) ((ViewGroup) layer.getParent()).removeView(layer);
        onDismiss();
    }

    public void delayDismiss(long delay) {
        layer.postDelayed(this::dismiss, delay);
    }

    /** The full-screen layer: it keeps the content within getMaxWidth(), takes taps that miss the
     * content and, in view mode, the back key. */
    private class Layer extends FrameLayout {
        Layer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int max = getMaxWidth();
            if (contentView != null && max > 0 && contentView.getMeasuredWidth() > max) {
                contentView.measure(MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }

        /** Touches that reach this layer missed the content: a tap there may close the popup. */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && contentView != null
                    && (event.getX() < contentView.getLeft() || event.getX() > contentView.getRight()
                    || event.getY() < contentView.getTop() || event.getY() > contentView.getBottom())) {
                dismiss();
            }
            return true;
        }

        /** In view mode no dialog takes the back key: the popup does. */
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (popupInfo.isViewMode && showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
                return true;
            }
            return super.dispatchKeyEvent(event);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            onLayerLayout();
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
