/*
 * Lets a GridView grow to its full content height inside a scrolling parent.
 */
package com.xq.qcsy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * 不滚动的GridView，高度随内容展开，用在可滚动的布局中
 */
class CustomGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Shifting MAX_VALUE right by 2 keeps the size within the bits a MeasureSpec leaves for
        // size, because the top two bits hold the mode.
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
