/*
 * Recycler view that also drives swipe-to-reveal for one item's content: horizontal finger
 * movement scrolls contentLayout between 0 and maxScroll, and release settles it open or closed
 * with a Scroller animation stepped in computeScroll. A tap with no horizontal slide and no list
 * drag is reported to the listener with position. state moves through OPENING or CLOSING to OPENED
 * or CLOSED once the animation ends. computeScroll and onTouchEvent dereference contentLayout and
 * scroller, so they need values before the view draws or gets touches.
 */
package com.xq.qcsy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.xq.qcsy.myinterface.OnItemActionListener;

public class LeftDeleteRecyclerView extends RecyclerView {

    // 控件显示的状态常量
    public static int STATE_CLOSED = 0;
    public static int STATE_CLOSING = 1;
    public static int STATE_OPENED = 2;
    public static int STATE_OPENING = 3;

    /**
     * Item的内容部分
     */
    public LinearLayout contentLayout;
    /**
     * 手指最后一次在控件上的坐标，用于计算手指位移
     */
    public int lastX, lastY;

    /**
     * 用于item滑动动画
     */
    public Scroller scroller;
    /**
     * 控件显示状态
     */
    public int state;

    /**
     * 最大滑动距离
     */
    public int maxScroll;
    /**
     * 标志此次是否产生有效滑动
     */
    public boolean isSlide;

    /**
     * 该item的位置
     */
    public int position;

    /**
     * 滚动动画中
     */
    public boolean isAnim;

    public boolean isScrolling;

    /**
     * 事件传递
     */
    public OnItemActionListener mActionListener;

    public LeftDeleteRecyclerView(Context context) {
        super(context);
    }

    public LeftDeleteRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftDeleteRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the Scroller runs, each frame scrolls contentLayout and asks for another; the
        // first frame after it ends settles the state.
        if (scroller.computeScrollOffset()) {
            contentLayout.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else if (isAnim) {
            isAnim = false;
            if (state == STATE_CLOSING)
                state = STATE_CLOSED;
            if (state == STATE_OPENING)
                state = STATE_OPENED;
        }
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // 1 is RecyclerView's dragging state; a release during a list drag is not treated as a
        // tap.
        isScrolling = (state == 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, which scrolls the content further
                // open.
                int dx = lastX - x;
                int dy = lastY - y;
                int scrollX = contentLayout.getScrollX();
                if (Math.abs(dx) > Math.abs(dy)) {
                    isSlide = true;
                    // Clamp example: maxScroll 200, scrollX 150 and dx 80 pin the content at 200
                    // and return false without updating lastX.
                    if (scrollX + dx <= 0) {
                        contentLayout.scrollTo(0, 0);
                        return false;
                    } else if (scrollX + dx >= maxScroll) {
                        contentLayout.scrollTo(maxScroll, 0);
                        return false;
                    }
                    contentLayout.scrollBy(dx, 0);
                }else if (Math.abs(dx) > 30) {
                    return true; // 消费事件，不交给 RecyclerView 处理滚动
                }
                // lastX and lastY advance only once a horizontal slide has started, so earlier
                // moves measure from the press point.
                if (isSlide) {
                    lastX = x;
                    lastY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isSlide && !isScrolling) {
                    if (mActionListener != null) {
                        mActionListener.onItemClick(position);
                    }
                }
                isSlide = false;
                int upScrollX = contentLayout.getScrollX();
                int dScrollX = 0;
                // Settle at half: with maxScroll 200, a release at 120 scrolls +80 to open and one
                // at 60 scrolls -60 to closed, each over 200 ms.
                if (upScrollX >= maxScroll / 2) {
                    dScrollX = maxScroll - upScrollX;
                    state = STATE_OPENING;
                } else if (upScrollX < maxScroll / 2) {
                    dScrollX = -upScrollX;
                    state = STATE_CLOSING;
                }
                scroller.startScroll(upScrollX, 0, dScrollX, 0, 200);
                isAnim = true;
                invalidate();
                break;
        }
        // The event is always passed on so RecyclerView still handles its own scrolling.
        return super.onTouchEvent(event);
    }

    public void setOnItemActionListener(OnItemActionListener l) {
        this.mActionListener = l;
    }
}
