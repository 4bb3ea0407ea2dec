/* Stand-in for XPopup's PopupAnimation: the show animations a popup can be given (the app uses one). */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** The content grows from slightly smaller to full size while fading in. */
    ScaleAlphaFromCenter
}
