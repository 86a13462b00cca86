/*
 * Shows a draggable bubble in its own window on top of an Activity. getInstance keeps one shared
 * instance and removeFromWindow tears it down and clears that instance. The constructor reads the
 * real screen size and the last saved position, then inflates the bubble; showFloat adds it to the
 * WindowManager and schedules a half-hide. onTouch pops the bubble fully out on press, moves the
 * window while dragging through updatePosition, and on release calls snapToEdge, which picks an
 * edge for slideToEdge to walk the window to on a Timer thread before it saves the spot and arms
 * the half-hide. The volatile flags slideActive, idleArmed and touching are how touches and
 * removal stop the timer tasks, whose window updates are posted to the UI thread.
 */
package com.xq.qcsy.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.xq.qcsy.R;
import com.xq.qcsy.utils.ActivityCollector;
import com.xq.qcsy.utils.DipPx;
import com.xq.qcsy.utils.LogUtils;
import com.xq.qcsy.utils.ScreenUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles its own touches; all window placement goes through windowParams and the WindowManager,
 * with x and y measured from the screen's top-left corner.
 */
public class FloatView extends FrameLayout implements View.OnTouchListener {
    public String tag = "YouFloatView";
    public Context context = null;
    /**
     * Shared view handed out by getInstance; removeFromWindow sets it back to null so the next
     * call builds a fresh view.
     */
    public static FloatView instance;
    /**
     * Only assigned when getInstance creates the instance; later calls with a different Activity
     * change neither this nor the view's context.
     */
    public static Activity activity;
    /**
     * Scratch array filled by getLocationOnScreen in onTouch and snapToEdge; slideToEdge reads it
     * as the slide's starting point, so it must be refreshed before each slide.
     */
    public int[] location = new int[2];
    /**
     * Current hide or reveal animation; each new one ends and cancels the previous one first so
     * two never drive floatLayout's translation at once.
     */
    public volatile AnimatorSet animatorSet = null;
    /**
     * slideToEdge sets this to 10 for portrait or the top edge and 15 for landscape left or right
     * moves.
     */
    public int stepSize = 10;//每次移动像素
    /**
     * Counts down once per 15 ms tick; multiplied by stepSize it gives the next window coordinate.
     */
    public int remainingSteps = 0;//移动次数
    /**
     * Cleared by ACTION_DOWN and removeFromWindow; the slide task checks it on each tick and stops
     * its own timer when it is false.
     */
    public volatile boolean slideActive = false;//悬浮窗移动状态
    /**
     * Cleared by the same events to abort a pending hide; scheduleIdleAnimation and the end of a
     * slide set it back to true.
     */
    public volatile boolean idleArmed = true;//悬浮停留状态
    public Timer slideTimer;// 移动定时器
    public Timer idleTimer =  null;  // 延迟执行隐藏动画

    /**
     * touchOffsetX/Y are the press point inside the view and rawX/Y the latest screen point;
     * updatePosition subtracts one from the other so the grabbed spot stays under the finger.
     */
    public float touchOffsetX, touchOffsetY, rawX, rawY;//拖动
    /**
     * Press and release screen points; their summed x and y distance decides drag versus tap.
     */
    public float downRawX, downRawY, upRawX, upRawY;
    /**
     * touching spans a press from DOWN to UP or CANCEL; dragging latches once a move passes the
     * threshold; longPressed latches after 1000 ms of hold.
     */
    public volatile boolean touching,dragging,longPressed;
    /**
     * Initial window position filled by getStartPosition.
     */
    public int startX, startY;
    // 布局参数
    public WindowManager.LayoutParams windowParams;

    public RelativeLayout floatLayout;
    public ImageView floatImage;
    //    获取设备屏幕的宽高
    public WindowManager windowManager;
    /**
     * Value from getDensityUnit for the display's dpi.
     */
    public int densityUnit;
    /**
     * Real screen size in pixels, assigned in the constructor; width below height is what the edge
     * rules treat as portrait.
     */
    public int screenWidth, screenHeight;

    /**
     * Builds the window parameters and places the window at the saved or default start before
     * inflating; the context is later cast to Activity for runOnUiThread, so it has to be an
     * Activity.
     */
    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public FloatView(@NonNull Context context) {
        super(context);
        this.context = context;
        windowManager =  (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        densityUnit = getDensityUnit(outMetrics.densityDpi);
        screenWidth = ScreenUtils.INSTANCE.getRealScreenWidth(context);
        screenHeight = ScreenUtils.INSTANCE.getRealScreenHeight(context);

        windowParams = new WindowManager.LayoutParams();
        // An application window with FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL lets touches
        // outside the bubble reach the windows behind it and never takes key focus.
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        windowParams.format = PixelFormat.RGBA_8888;             // 设置图片格式，效果为背景透明
        windowParams.gravity = Gravity.LEFT | Gravity.TOP;       // 调整悬浮窗显示的停靠位置为左侧置顶,访问到左上角的坐标为(0, 0)
        // 以屏幕左上角为原点，设置x、y初始值，相对于gravity
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        // WRAP_CONTENT sizes the window to the inflated 60 dp bubble.
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Has to run after screenHeight is known, because the default y is derived from it.
        getStartPosition();
        windowParams.x = startX;
        windowParams.y = startY;
        // inflateLayout also measures the content, so floatImage has a measured width before the
        // window is first laid out.
        addView(inflateLayout(context));
        setOnTouchListener(this);
    }

    /**
     * Lazily creates the single view; the Activity passed on later calls is ignored until
     * removeFromWindow clears instance.
     */
    public static FloatView getInstance(Activity context) {
        if (instance == null) {
            activity = context;
            instance = new FloatView(context);
        }
        return instance;
    }


    /**
     * 动态获取屏幕支持的悬浮窗偏移量，不同屏幕密度单位偏移量不一样
     *
     * @param dpi 当前像素密度 120，160，240，320
     * @return
     */
    public final int getDensityUnit(int dpi) {
        // Thresholds follow the ldpi, mdpi, hdpi and xhdpi densities; anything above 320, such as
        // 480 dpi, gets 108.
        if (dpi <= 120) {
            return 36;
        } else if (dpi <= 160) {
            return 48;
        } else if (dpi <= 240) {
            return 72;
        } else if (dpi <= 320) {
            return 96;
        }
        return 108;
    }

    /**
     * 判断两个时间差是否达到长按标准
     *
     * @param DownTime
     * @param EventTime
     * @param time
     * @return 返回false为未达到长按时长
     */
    public final boolean isHoldTimeout(long DownTime, long EventTime, long time) {
        // Inclusive: with time 1000, a move exactly 1000 ms after the press already counts as a
        // long press.
        return EventTime - DownTime >= time;
    }

    /**
     * Reads the position that slideToEdge saved as "x|y" in the "location" preferences; with
     * nothing saved, the bubble starts at the left edge 150 px below mid-screen.
     */
    private void getStartPosition(){
        try {
            SharedPreferences prefs = context.getSharedPreferences("location", Context.MODE_PRIVATE);
            String location = prefs.getString("float_location", "" );
            startX = 0;
            startY = screenHeight / 2 + 150;
            if (!location.equals("")) {
                // An unparsable number resets to the left edge at exact mid-height; a value with a
                // numeric x but no separator throws an index exception that the outer catch
                // handles, leaving the parsed x with the default y.
                String[] strings = location.split("\\|");
                try {
                    startX = Integer.parseInt(strings[0]);
                    startY = Integer.parseInt(strings[1]);
                }
                catch (NumberFormatException ne) {
                    startX = 0;
                    startY = screenHeight / 2;
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds the view once, with isShown guarding a second add, and arms a half-hide after 3 s
     * toward the edge nearest windowParams.x/y, using the same rules as snapToEdge; it does not
     * slide the window first.
     */
    public void showFloat(){
          if(canShow()){
              if(isShown()) {
                  return;
              }
              if(windowManager != null){
                  windowManager.addView(this,windowParams);
              }
              // Portrait: left of the center line (screen middle minus half the view) hides left,
              // otherwise right.
              if (screenWidth < screenHeight) {
                  if (windowParams.x < screenWidth / 2 - getMeasuredWidth() / 2) {
                      scheduleIdleAnimation(0,3000);
                  } else {
                      scheduleIdleAnimation(1,3000);
                  }
              } else {
                  // Landscape example on 2400x1080: x 1000, y 300 hides to the top; x 2000, y 800
                  // and x 1500, y 800 hide right; x 900, y 800 hides left.
                  if (windowParams.x > screenWidth / 4 && (windowParams.y < screenHeight / 2 || windowParams.x > screenWidth / 2)) {
                      if (windowParams.x < screenWidth * 3 / 4 && (windowParams.y < screenHeight / 2 || windowParams.x <= screenWidth / 2)) {
                          scheduleIdleAnimation(3,3000);
                      } else {
                          scheduleIdleAnimation(1,3000);
                      }
                  } else {
                      scheduleIdleAnimation(0,3000);
                  }
              }
          }
        // Logged on every call, whether or not the view was added.
        LogUtils.INSTANCE.logErrorMessage("float_qingcai");
    }

    /**
     * Example: a press at 40,30 inside the view with the finger now at 500,900 puts the window's
     * top-left at 460,870.
     */
    public final void updatePosition() {
        windowParams.x = (int) (rawX - touchOffsetX);
        windowParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(this, windowParams);
    }

    /**
     * showFloat's gate; it returns true here, so isShown is the only other check before adding.
     */
    public boolean canShow(){
        return true;
    }
    /**
     * Moves the window to edge 0 (left), 1 (right) or 3 (top) on a Timer firing every 15 ms,
     * starting from location, so callers refresh location first; at the end it pins the window
     * flush, saves the spot and arms the half-hide after delayMs.
     */
    public void slideToEdge(int edgeDirection, int delayMs) {
        if(edgeDirection == 3 || screenWidth <= screenHeight) {
            stepSize = 10;
        }else {
            stepSize = 15;
        }
        // Distance to travel: the left gap, the space to the right edge, or the top gap. Example:
        // location x 305 with step 10 gives 30 steps, placing x at 290, 280 and so on down to 0.
        int startX = 0;
        if(edgeDirection == 0){
            startX = location[0];
        } else if(edgeDirection == 1){
            startX = screenWidth - location[0];
        } else if(edgeDirection == 3){
            startX = location[1];
        }
        // Integer division drops any remainder; the final tick covers it by pinning to the exact
        // edge.
        remainingSteps = startX/stepSize;
        TimerTask slideTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread; when a touch or removal has cleared slideActive, the
                // task cancels its own timer and itself.
                if(!slideActive){
                    if(slideTimer != null){
                        slideTimer.cancel();
                        slideTimer = null;
                    }
                    cancel();
                    return;
                }

                // windowParams changes here on the timer thread and only the layout update is
                // posted to the UI thread, which checks slideActive and windowManager again
                // because the post can run after a touch or removal.
                if(--remainingSteps >= 0){
                    switch (edgeDirection) {
                        case 0: // 左边缘
                            windowParams.x =  remainingSteps * stepSize;
                            break;
                        case 1: // 右边缘
                            // Right-edge example: width 1080 and location 800 give 28 steps, so x
                            // goes 810, 820 and on to 1080.
                            windowParams.x =  screenWidth - remainingSteps * stepSize;
                            break;
                        case 3: //上边缘
                            windowParams.y = remainingSteps * stepSize;
                            break;
                    }
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!slideActive) {
                                return;
                            }
                            if(windowManager == null) {
                                return;
                            }
                            windowManager.updateViewLayout(FloatView.this, windowParams);
                        }
                    });
                }else {
                    // Last tick: stop sliding and pin flush to the edge, with the right edge using
                    // the view's measured width so the bubble stays fully on screen.
                    slideActive = false;
                    if(slideTimer != null){
                        slideTimer.cancel();
                    }
                    switch (edgeDirection) {
                        case 0: // 左边缘
                            windowParams.x = 0;
                            break;
                        case 1: // 右边缘
                            windowParams.x = screenWidth - getMeasuredWidth();
                            break;
                        case 3: //上边缘
                            windowParams.y = 0;
                            break;
                    }
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips both the update and the save if a new press began; otherwise
                            // it stores "x|y" for getStartPosition, and commit writes it
                            // synchronously on the UI thread.
                            if(windowManager == null || touching){
                                return;
                            }
                        windowManager.updateViewLayout(FloatView.this, windowParams);
                            SharedPreferences pref = context.getSharedPreferences("location",Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("float_location",windowParams.x+"|"+windowParams.y);
                            editor.commit();
                        }
                    });
                    //隐藏
                    TimerTask hiddenTask = new TimerTask() {
                        @Override
                        public void run() {
                            if(!idleArmed){
                                if(idleTimer != null){
                                    idleTimer.cancel();
                                    idleTimer = null;
                                }
                                cancel();
                                return;
                            }
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(!idleArmed) {
                                        return;
                                    }
                                    // Clearing first keeps an earlier reveal or hide from still
                                    // animating floatLayout's translation.
                                    if(animatorSet !=  null && (animatorSet.isStarted() || animatorSet.isRunning())){
                                        animatorSet.end();
                                        animatorSet.cancel();
                                    }
                                    ObjectAnimator objectAnimator = null;
                                    ObjectAnimator rotationAnimator = null;
                                    switch (edgeDirection) {
                                        case 0: // 左边缘
                                            objectAnimator = new ObjectAnimator();
                                            objectAnimator = ObjectAnimator.ofFloat(floatLayout, "translationX", 0,  -1 * floatImage.getMeasuredWidth() * 1 / 2);
                                            // 创建旋转动画
                                            rotationAnimator = new ObjectAnimator();
                                            rotationAnimator = ObjectAnimator.ofFloat(floatLayout, "rotation", 0f, -360f);  // 逆时针旋转
                                            break;
                                        case 1: // 右边缘
                                            objectAnimator = new ObjectAnimator();
                                            objectAnimator = ObjectAnimator.ofFloat(floatLayout, "translationX", 0,  1 * floatImage.getMeasuredWidth() * 1 / 2);
                                            // 创建旋转动画
                                            rotationAnimator = new ObjectAnimator();
                                            rotationAnimator = ObjectAnimator.ofFloat(floatLayout, "rotation", 0f, 360f);  // 顺时针旋转
                                            break;
                                        case 3: //上边缘
                                            objectAnimator = new ObjectAnimator();
                                            objectAnimator = ObjectAnimator.ofFloat(floatLayout, "translationY", 0, -1 * floatImage.getMeasuredWidth() * 1 / 2);
                                            // 创建旋转动画
                                            rotationAnimator = new ObjectAnimator();
                                            rotationAnimator = ObjectAnimator.ofFloat(floatLayout, "rotation", 0f, -360f);  // 逆时针旋转
                                            break;
                                    }
                                    animatorSet = new AnimatorSet();
                                    animatorSet.playTogether(objectAnimator, rotationAnimator);
                                    animatorSet.setDuration(1000);
                                    animatorSet.start();
                                }
                            });
                        }
                    };
                    // Uses the same lock as the touching write in ACTION_DOWN, so no hide is armed
                    // once a press has started.
                    synchronized (FloatView.this) {
                        if (!touching && windowManager != null) {
                            idleArmed = true;
                            idleTimer = new Timer();
                            idleTimer.schedule(hiddenTask, delayMs);
                        }
                    }
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                });
            }
        };
        // Set before scheduling so the first tick, which has no delay, does not stop at once.
        slideActive = true;
        slideTimer = new Timer();
        slideTimer.schedule(slideTask, 0, 15);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下
                // Uses the lock that the end of slideToEdge holds when deciding whether to arm a
                // hide.
                synchronized (this) {
                    touching = true;
                }
                // Stops any slide or pending hide so the bubble stays where it was pressed.
                if (slideTimer != null) {
                    slideActive = false;
                    slideTimer.cancel();
                    slideTimer =  null;
                }
                if (idleTimer != null) {
                    idleArmed = false;
                    idleTimer.cancel();
                    idleTimer =  null;
                }
                // Offset of the press inside the view, used by updatePosition while dragging.
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                if(animatorSet != null && (animatorSet.isStarted() || animatorSet.isRunning())){
                    animatorSet.end();
                    animatorSet.cancel();
                    animatorSet = null;
                }
                // The current screen position decides which edge the bubble was tucked against.
                v.getLocationOnScreen(location);
                ObjectAnimator downAnimator = null;
                // Reveal: set floatLayout's translation from half a view width past that edge back
                // to 0 with duration 0, using the same edge rules as snapToEdge.
                if (screenWidth < screenHeight) {
                    if (location[0] < screenWidth / 2 - getMeasuredWidth() / 2) {
                        downAnimator = new ObjectAnimator();
                        downAnimator = ObjectAnimator.ofFloat(floatLayout, "translationX", -1 * v.getMeasuredWidth() * 1 / 2, 0);
                    } else {
                        downAnimator = new ObjectAnimator();
                        downAnimator = ObjectAnimator.ofFloat(floatLayout, "translationX", 1 * v.getMeasuredWidth() * 1 / 2, 0);
                    }
                } else {
                    if (location[0] > screenWidth / 4 && (location[1] < screenHeight / 2 || location[0] > screenWidth / 2)) {
                        if (location[0] < screenWidth * 3 / 4 && (location[1] < screenHeight / 2 || location[0] <= screenWidth / 2)) {
                            downAnimator = new ObjectAnimator();
                            downAnimator = ObjectAnimator.ofFloat(floatLayout, "translationY", -1 * v.getMeasuredWidth() * 1 / 2 , 0);
                        } else {
                            downAnimator = new ObjectAnimator();
                            downAnimator = ObjectAnimator.ofFloat(floatLayout, "translationX", 1 * v.getMeasuredWidth() * 1 / 2, 0);
                        }
                    } else {
                        downAnimator = new ObjectAnimator();
                        downAnimator = ObjectAnimator.ofFloat(floatLayout, "translationX", -1 * v.getMeasuredWidth() * 1 / 2, 0);
                    }
                }
                animatorSet = new AnimatorSet();
                animatorSet.playTogether(downAnimator);
                animatorSet.setDuration(0);
                animatorSet.start();
                break;
            case MotionEvent.ACTION_MOVE:// 移动
                // Ignores moves without a handled press, for example after UP or CANCEL cleared
                // touching.
                if(!touching) {
                    return false;
                }

                // 更新浮动窗口位置参数
                rawX = event.getRawX();
                rawY = event.getRawY();

                // Once the press has been held for 1000 ms, any further move drags.
                if(!longPressed) {
                    longPressed = isHoldTimeout(event.getDownTime(), event.getEventTime(), 1000);
                }
                // Drag threshold compares summed x and y travel with a third of width plus height;
                // a 180x180 view needs 120 px. dragging then stays set until release.
                if(dragging || (longPressed)
                        || (
                            (Math.abs(rawX - downRawX) + Math.abs(rawY - downRawY)) >= (v.getMeasuredWidth() + v.getMeasuredHeight()) / 3
                        )
                ){
                    dragging =  true;
                    updatePosition();
                }
                break;
            case MotionEvent.ACTION_UP: // 抬起
            case MotionEvent.ACTION_CANCEL:
                // 已在拖动或手指移动距离不小于 (view.getMeasuredWidth() + view.getMeasuredHeight()) / 3 时判定为拖动，否则判定为点击
                if(!touching) {
                    return false;
                }
                upRawX = event.getRawX();
                upRawY = event.getRawY();
                v.getLocationOnScreen(location);

                // A release after a drag snaps to the nearest edge; a tap first opens the customer
                // entry and then snaps too, so the bubble always ends docked.
                if((dragging) || (Math.abs(upRawX- downRawX) + Math.abs(upRawY- downRawY)) >= (v.getMeasuredWidth() + v.getMeasuredHeight())/3){
                    snapToEdge(v,200);
                }else {
                    v.getLocationOnScreen(location);
                    ActivityCollector.instance.openCustomerEntry(context);
                    snapToEdge(v,200);
                }
                // Reset for each gesture so the next press starts as a possible tap.
                dragging = false;
                longPressed = false;
                touching = false;
                break;
        }
        // Returns false in every case, so the view's own onTouchEvent still sees each event.
        return false;
    }

    /**
     * Picks the target edge from the view's current screen position and starts slideToEdge; the
     * location filled here is the start that slideToEdge reads.
     */
    public final void snapToEdge(View v,int delay) {
        if(v == null) {
            return;
        }
        v.getLocationOnScreen(location);

        // 竖屏时靠近左边或右边
        if (screenWidth < screenHeight) {
            // Portrait only ever picks the left or right edge, never the top.
            if (location[0] < screenWidth / 2 - v.getMeasuredWidth() / 2) {
                // 左边
                slideToEdge(0,delay);
            } else {
                // 右边
                slideToEdge(1,delay);
            }
        } else {
            // 横屏时靠近左边、右边或上边
            if (location[0] > screenWidth / 4 && (location[1] < screenHeight / 2 || location[0] > screenWidth / 2)) {
                // In landscape the result is top when x is strictly between a quarter and three
                // quarters of the width and y is in the upper half; otherwise right if x is past
                // mid-width, else left.
                if (location[0] < screenWidth * 3 / 4 && (location[1] < screenHeight / 2 || location[0] <= screenWidth / 2)) {
                    // 上边
                    slideToEdge(3,delay);
                } else {
                    // 右边
                    slideToEdge(1,delay);
                }
            } else {
                // 左边
                slideToEdge(0,delay);
            }
        }
    }

    /**
     * Arms one delayed half-hide toward edge 0, 1 or 3 on a new timer; a press or removal clears
     * idleArmed, and the task then cancels instead of animating.
     */
    public final void scheduleIdleAnimation(int edge, int delayMs){
        TimerTask hiddenTask = new TimerTask() {
            @Override
            public void run() {
                if(!idleArmed){
                    if(idleTimer != null){
                        idleTimer.cancel();
                        idleTimer = null;
                    }
                    cancel();
                    return;
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the UI thread because a press can land between the
                        // timer firing and this post running.
                        if(!idleArmed) {
                            return;
                        }
                        if(animatorSet !=  null && (animatorSet.isStarted() || animatorSet.isRunning())){
                            animatorSet.end();
                            animatorSet.cancel();
                            animatorSet = null;
                        }
                        ObjectAnimator objectAnimator = null;
                        ObjectAnimator rotationAnimator = null;
                        switch (edge) {
                            case 0: // 左边缘
                                objectAnimator = new ObjectAnimator();
                                // Moves floatLayout half the image width past the left edge while
                                // rotating one turn counterclockwise; the right case mirrors it
                                // and the top case moves up.
                                objectAnimator = ObjectAnimator.ofFloat(floatLayout, "translationX", 0, -1 * floatImage.getMeasuredWidth() * 1 / 2);
                                // 创建旋转动画
                                rotationAnimator = new ObjectAnimator();
                                rotationAnimator = ObjectAnimator.ofFloat(floatLayout, "rotation", 0f, -360f);  // 逆时针旋转
                                break;
                            case 1: // 右边缘
                                objectAnimator = new ObjectAnimator();
                                objectAnimator = ObjectAnimator.ofFloat(floatLayout, "translationX", 0, 1 * floatImage.getMeasuredWidth() * 1 / 2);
                                // 创建旋转动画
                                rotationAnimator = new ObjectAnimator();
                                rotationAnimator = ObjectAnimator.ofFloat(floatLayout, "rotation", 0f, 360f);  // 顺时针旋转
                                break;
                            case 2:
                                break;
                            case 3: //上边缘
                                objectAnimator = new ObjectAnimator();
                                objectAnimator = ObjectAnimator.ofFloat(floatLayout, "translationY", 0, -1 * floatImage.getMeasuredWidth() * 1 / 2);
                                // 创建旋转动画
                                rotationAnimator = new ObjectAnimator();
                                rotationAnimator = ObjectAnimator.ofFloat(floatLayout, "rotation", 0f, -360f);  // 逆时针旋转
                                break;
                        }
                        animatorSet = new AnimatorSet();
                        animatorSet.playTogether(objectAnimator, rotationAnimator);
                        animatorSet.setDuration(1000);
                        animatorSet.start();
                    }
                });
            }
        };
        // Set before scheduling so the task finds it armed when it fires.
        idleArmed = true;
        idleTimer = new Timer();
        idleTimer.schedule(hiddenTask, delayMs);
    }

    /**
     * Inflates the bubble layout, makes its container 60 dp square and measures it with no
     * constraints, giving floatImage the measured width that the hide animations read.
     */
    public final View inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.floating_menu, null, false);
        floatLayout = (RelativeLayout)view.findViewById(R.id.rl_floating);
        floatImage = (ImageView)view.findViewById(R.id.floating_img);
        ViewGroup.LayoutParams layoutParams = floatLayout.getLayoutParams();
        layoutParams.width = DipPx.INSTANCE.dpToPx(context, 60f);
        layoutParams.height = DipPx.INSTANCE.dpToPx(context, 60f);
        floatLayout.setLayoutParams(layoutParams);
        // 指定宽度约束和高度约束
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // 测量视图
        view.measure(widthSpec, heightSpec);
        return view;
    }

    /**
     * Removes the view at once if it is attached, then under the lock stops both timers and clears
     * the flags; with windowManager null, any UI-thread update still queued returns early.
     */
    public final void removeFromWindow() {
        if(isShown() && windowManager != null) {
            windowManager.removeViewImmediate(this);
        }
        synchronized (this) {
            slideActive = false;
            idleArmed = false;
            if (slideTimer != null) {
                slideTimer.cancel();
                slideTimer = null;
            }
            if (idleTimer != null) {
                idleTimer.cancel();
                idleTimer = null;
            }
            windowManager = null;
        }
        // Clearing instance lets getInstance build a new view, since this one has no window
        // manager left.
        instance = null;
    }

    /**
     * Same as removeFromWindow.
     */
    public void destroy() {
            removeFromWindow();
    }
}
