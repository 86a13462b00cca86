// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): ShareData, a share request from a mini game.
package com.tencent.qqmini.sdk.launcher.model;

public class ShareData {
    public int shareTarget;
}
