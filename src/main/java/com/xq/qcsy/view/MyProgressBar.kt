package com.xq.qcsy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.xq.qcsy.R

/**
 * 下载进度条
 */
class MyProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        max = 100
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bg)
    }
}
