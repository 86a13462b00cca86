/*
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core, li-xiaojun/XPopup 2.x, not served
 * here). The popup is a full-window view shown in a Dialog over its activity: a shade of the
 * builder's colour, and the subclass's implementation layout (getImplLayoutId) inflated into a
 * content box that the subclass places (centred, at the bottom, or over the whole window).
 * show() runs onCreate() and XPopupCallback.onCreated the first time, then beforeShow and, once
 * the window is up, onShow; dismiss() runs beforeDismiss, closes the window and posts onDismiss.
 * A tap on the shade or the back key closes it unless the builder said otherwise. The popup is a
 * LifecycleOwner: resumed while shown, destroyed with its activity.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo = new PopupInfo();

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View popupImplView;
    private FrameLayout contentBox;
    private Dialog dialog;
    private boolean created;
    private boolean showing;
    private boolean hasShadowBg = true;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Upper bound of the content width in pixels; 0 for none. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Upper bound of the content height in pixels; 0 for none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Runs once, on the first show, after the implementation layout is inflated. */
    protected void onCreate() {
    }

    /** The view inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        return popupImplView;
    }

    /**
     * Builds the content box of the given size and gravity (a FrameLayout), adds it to the popup
     * and inflates the implementation layout into it. The subclasses call it from their
     * initPopupContent.
     */
    protected FrameLayout addContentBox(int width, int height, int gravity, boolean shadow) {
        hasShadowBg = shadow;
        contentBox = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, BasePopupView.this.getMaxWidth()),
                        limit(heightMeasureSpec, BasePopupView.this.getMaxHeight()));
            }
        };
        contentBox.setClickable(true);
        addView(contentBox, new LayoutParams(width, height, gravity));
        popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentBox, false);
        contentBox.addView(popupImplView);
        return contentBox;
    }

    private static int limit(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    /** Adds the content box; each kind of popup places it in its own way. */
    protected abstract void initPopupContent();

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        showing = true;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            initPopupContent();
            createDialog(activity);
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        setBackgroundColor(hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        if (callback != null) {
            callback.beforeShow(this);
        }
        dialog.show();
        handler.post(() -> {
            if (!showing || !dialog.isShowing()) {
                return;
            }
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onShow(this);
            }
        });
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        dialog.dismiss();
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        if (callback != null) {
            // as after the library's dismiss animation: later, on the main thread
            handler.post(() -> callback.onDismiss(this));
        }
    }

    /** Hides the soft keyboard if it is up, then dismisses. */
    public void smartDismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        dismiss();
    }

    private void createDialog(Activity activity) {
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
        dialog.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                XPopupCallback callback = popupInfo.xPopupCallback;
                if (callback != null && callback.onBackPressed(this)) {
                    return true;
                }
                if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                    dismiss();
                }
            }
            return true;
        });
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    showing = false;
                    dialog.dismiss();
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                }
            });
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A tap on the shade, outside the content box, closes the popup unless turned off. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && contentBox != null && showing) {
            float x = event.getX();
            float y = event.getY();
            boolean inside = x >= contentBox.getLeft() && x < contentBox.getRight()
                    && y >= contentBox.getTop() && y < contentBox.getBottom();
            if (!inside) {
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onClickOutside(this);
                }
                if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                    dismiss();
                }
            }
        }
        return true;
    }
}
