/*
 * Extends the platform WebView so that each scroll change is sorted into one of three positions,
 * bottom, top or in between, and reported to one registered listener. Callers set the listener
 * through the setter; with none set, scrolls are only logged.
 */
package com.qk.plugin.customservice.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ScrollWebView extends WebView {
    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context) {
        super(context);
    }

    /**
     * Holds at most one listener; setting a new one replaces the old, and null turns reporting
     * off.
     */
    public ScrollWebView.OnScrollChangeListener scrollChangeListener;

    //设置滑动的接口
    public void setOnScrollChangeListener(ScrollWebView.OnScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    /**
     * Bottom is tested first, so content that fits inside the view reports bottom, not top.
     * Example: content height 1000 at scale 1.5 gives 1500; view height 600 plus scroll 900 is
     * also 1500, a gap under 1, so onScrollToBottom fires.
     */
    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        //内容高度乘以缩放率即为网页内容的实际高度
        float webViewContentHeight = getContentHeight() * getScale();
        Log.i("TAG1", "webview.getScrollY()====>>" + this.getScrollY());
        //webview容器的底部(webview.getHeight() + webView.getScrollY())与内容实际高度相差不到1时视为到底
        if (Math.abs(webViewContentHeight - (getHeight() + getScrollY())) < 1) {
            //滑到最底部
            if (scrollChangeListener != null) {
                scrollChangeListener.onScrollToBottom(x, y, oldX, oldY);
            }
        } else {
            //判断是否滑动到顶部
            if (getScrollY() == 0) {
                //位于顶部
                if (scrollChangeListener != null) {
                    scrollChangeListener.onScrollToTop(x, y, oldX, oldY);
                }
            } else {
                //中间状态
                if (scrollChangeListener != null) {
                    scrollChangeListener.onScrollMiddle(x, y, oldX, oldY);
                }
            }
        }
    }

    /**
     * Only logs each touch; the handling itself is left to WebView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("TAG1", "onTouchEvent");
        return super.onTouchEvent(event);
    }

    //自定义接口，监听webview的滑动情况
    public interface OnScrollChangeListener {
        /**
         * Exactly one of these three is called for each scroll change, and each gets the same four
         * positions.
         */
        void onScrollToTop(int x, int y, int oldX, int oldY);

        void onScrollToBottom(int x, int y, int oldX, int oldY);

        void onScrollMiddle(int x, int y, int oldX, int oldY);
    }

}
