/* Stand-in for XPopup's popup options: what XPopup.Builder collects and a BasePopupView shows with. */
package com.lxj.xpopup.core;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public PopupAnimation popupAnimation;
    /** Dismisses the popup when it reaches DESTROYED; null: the hosting activity's own lifecycle. */
    public Lifecycle hostLifecycle;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput;
    public boolean moveUpToKeyboard = true;
    /** Add the popup to the activity's content view instead of showing it in a Dialog. */
    public boolean isViewMode;
    /** 0: leave the window's navigation bar colour as it is. */
    public int navigationBarColor;
    /** The view an attached (bubble) popup points at, and its vertical gap from it. */
    public View atView;
    public int offsetY;
}
