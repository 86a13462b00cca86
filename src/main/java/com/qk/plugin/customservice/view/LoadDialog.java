/*
 * Shows a single, non-cancelable loading spinner over the current screen. All state lives in
 * static fields, so at most one dialog is tracked at a time. showLoading reuses that dialog for
 * the same context or replaces it for a new one, and dismissDialog hides it and clears the
 * references. The constructor builds a fixed-size centered container holding either a progress bar
 * or a caller-supplied customView.
 */
package com.qk.plugin.customservice.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.qk.plugin.customservice.utils.QKResourceUtil;

public class LoadDialog extends Dialog {

    /**
     * Side length of the container in dp; the padding on each side is an eighth of it, which is 10
     * dp at the default 80.
     */
    public static int size = 80;
    public static Context context;
    public static LinearLayout container;
    /**
     * Read only when a dialog is built, so setting it affects the next new dialog, not one already
     * shown; dismissDialog does not clear it.
     */
    public static View customView;
    public static LoadDialog instance;

    public static void dismissDialog() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        instance = null;
        context = null;
        container = null;
    }

    public static void showLoading(Context pContext) {
        if (instance != null && pContext != null && context != pContext) {
            // Dismiss is skipped when the old dialog is not showing or its window has no token.
            // Either way the reference is dropped, so a new dialog is built below.
            if (instance.isShowing() && instance.getWindow().getDecorView().getWindowToken() != null) {
                instance.dismiss();
            }
            instance = null;
        }
        context = pContext;

        if (context != null) {
            // An existing dialog is shown again only for the same context; another context gets a new dialog.
            if (null == instance) {
                instance = new LoadDialog(context);
                instance.setCanceledOnTouchOutside(false);
                instance.setCancelable(false);
                instance.show();
            } else {
                instance.show();
            }
        }
    }

    public LoadDialog(Context context) {
        super(context);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0.0f);
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(dpToPx(context, size / 8), dpToPx(context, size / 8), dpToPx(context, size / 8), dpToPx(context, size / 8));
        ViewGroup.LayoutParams containerLayout = new ViewGroup.LayoutParams(dpToPx(context, size), dpToPx(context, size));
        container.setLayoutParams(containerLayout);
        ViewGroup.LayoutParams progressLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // customView is taken from any earlier parent when a dialog is built, because a view can be added to
        // only one parent.
        if (customView==null){
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setLayoutParams(progressLayout);
            progressBar.setPadding(dpToPx(context, 10), dpToPx(context, 10), dpToPx(context, 10), dpToPx(context, 10));
            progressBar.setIndeterminateDrawable(context.getResources().getDrawable(QKResourceUtil.getDrawableId(context,"qk_cs_progressbar")));
            container.addView(progressBar);
        }else{
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            customView.setLayoutParams(progressLayout);
            container.addView(customView);
        }
        onBackPressed();
        setContentView(container);
        setCanceledOnTouchOutside(false);
    }


    public static int dpToPx(Context pContext, float pDp) {
        float scale = pContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28, and 80 dp at density 1.5 gives 120.
        return (int) (pDp * scale + 0.5f);
    }
}
