/*
 * Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core, not served here): the options that
 * XPopup.Builder gives a popup.
 */
package com.lxj.xpopup.core;

import android.graphics.Color;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public int shadowBgColor = Color.parseColor("#7F000000");
    public XPopupCallback xPopupCallback;
}
