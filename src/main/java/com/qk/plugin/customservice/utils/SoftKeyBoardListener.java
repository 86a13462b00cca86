/*
 * Detects the soft keyboard opening and closing by watching the height of the activity window's
 * visible area. The constructor hooks a global-layout callback on the decor view. Each layout pass
 * compares the visible frame height with the last recorded one and reports large changes to the
 * listener set through setListener or attach. The recorded height is the only state, and it is
 * updated only when a change is reported.
 */
package com.qk.plugin.customservice.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {


    public View rootView;//activity的根视图
    /**
     * Zero means no layout pass has been measured yet; the first pass stores the baseline without
     * notifying.
     */
    public int rootViewVisibleHeight;//纪录根视图的显示高度
    public OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        //获取activity的根视图
        rootView = activity.getWindow().getDecorView();
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();

                getRootView(SoftKeyBoardListener.this).getWindowVisibleDisplayFrame(r);
                Log.e("getViewTreeObserver","getViewTreeObserver "+rootViewVisibleHeight);
                int visibleHeight = r.height();

                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                Log.e("SoftKeyBoardListener","rootViewVisibleHeight "+rootViewVisibleHeight+" visibleHeight "+visibleHeight);
                //根视图显示高度变小超过200，可以看作软键盘显示了
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (getListener(SoftKeyBoardListener.this)!=null){
                        getListener(SoftKeyBoardListener.this).onKeyboardShown(rootViewVisibleHeight - visibleHeight);
                    }

                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度变大超过200，可以看作软键盘隐藏了
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (getListener(SoftKeyBoardListener.this)!=null){
                        getListener(SoftKeyBoardListener.this).onKeyboardHidden(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
            }
        });
    }

    /**
     * The created instance is not returned; it stays alive through the layout callback on the
     * decor view, which is never removed.
     */
    public static void attach(Activity activity, OnSoftKeyBoardChangeListener listener){
        new SoftKeyBoardListener(activity).setListener(listener);
    }

    public static View getRootView(SoftKeyBoardListener keyBoardListener) {
        return keyBoardListener.rootView;
    }

    public static OnSoftKeyBoardChangeListener getListener(SoftKeyBoardListener keyBoardListener) {
        return keyBoardListener.listener;
    }

    /**
     * Until this is called the listener is null, so shown and hidden events are dropped, though
     * the stored height still updates.
     */
    public final void setListener(OnSoftKeyBoardChangeListener listener){
        this.listener=listener;
    }

    public static interface OnSoftKeyBoardChangeListener{
        void onKeyboardShown(int hight);
        void onKeyboardHidden(int hight);

    }
}
