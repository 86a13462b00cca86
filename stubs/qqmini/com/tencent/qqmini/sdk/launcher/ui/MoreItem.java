// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): MoreItem, one entry of a mini game's "more" menu.
package com.tencent.qqmini.sdk.launcher.ui;

public class MoreItem {
    public int id;
    public String text;
    public boolean shareInMiniProcess;
    public int drawable;
}
