/*
 * Stand-in for UltimateBarX's BarConfig (com.zackratos.ultimatebarx:ultimatebarx, not served
 * here): the settings of one system bar that the statusBar/navigationBar blocks fill in.
 * Written in Java so that Kotlin sees the properties fitWindow, light and colorRes and can also
 * call setFitWindow/setLight/setColorRes, as the app does both.
 */
package com.zackratos.ultimatebarx.ultimatebarx.bean;

import android.graphics.Color;

public class BarConfig {

    /** true: the layout stays clear of the bar; false: the layout is drawn under it. */
    private boolean fitWindow = true;

    /** true: dark icons on a light bar. */
    private boolean light = false;

    /** A colour resource id for the bar background; 0 means none (the colour below is used). */
    private int colorRes = 0;

    private int color = Color.TRANSPARENT;

    public boolean getFitWindow() {
        return fitWindow;
    }

    public void setFitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
    }

    public boolean getLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** A transparent bar with the layout drawn under it. */
    public BarConfig transparent() {
        fitWindow = false;
        colorRes = 0;
        color = Color.TRANSPARENT;
        return this;
    }
}
