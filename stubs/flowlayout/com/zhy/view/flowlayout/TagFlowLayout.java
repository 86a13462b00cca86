/*
 * Stand-in for hongyang's TagFlowLayout (com.zhy.view.flowlayout, not served here): a FlowLayout
 * filled from a TagAdapter, one view per item, that reports a tap on a tag with its position.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> tagAdapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public TagAdapter<?> getAdapter() {
        return tagAdapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        tagAdapter = adapter;
        changeAdapter(adapter);
    }

    private <T> void changeAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            ViewGroup.LayoutParams params = tagView.getLayoutParams();
            if (params == null) {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                params = lp;
            }
            // The tag view is added bare, unlike the library, which wraps it in a TagView and
            // toggles its selection on a tap.
            addView(tagView, params);
            final int position = i;
            tagView.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    // Passes the tag view itself, where the library passes the TagView wrapper.
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
        }
    }
}
