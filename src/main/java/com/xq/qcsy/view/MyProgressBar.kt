/*
 * A horizontal progress bar that also carries a status code. setProgress stores the raw value in
 * state, feeds the bar at most 100 and redraws. onDraw then paints a centred word or percentage
 * over the bar, in white for values of 100 and above and in the dark resource colour below that.
 * Both methods are synchronized on the view, so an update and a draw never interleave.
 */
package com.xq.qcsy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.xq.qcsy.R

/**
 * 下载进度条: 0-99 is the download progress, shown as a percentage; 100 downloaded (安装), 101 not
 * yet downloaded (下载), 102 H5 only (在线玩). The word is drawn centred on the bar.
 */
class MyProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    private var state = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val wordColor = ContextCompat.getColor(context, R.color.color_1D2129)
    private val wordSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, resources.displayMetrics)

    init {
        max = 100
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bg)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        state = progress
        // So 101 and 102 fill the bar the same way 100 does, while state still tells them apart.
        super.setProgress(progress.coerceAtMost(100))
        invalidate()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = when (state) {
            100 -> "安装"
            101 -> "下载"
            102 -> "在线玩"
            else -> "$state%"
        }
        paint.color = if (state >= 100) Color.WHITE else wordColor
        // Text never exceeds 60% of the bar height; a bar 20 px tall caps it at 12 px.
        paint.textSize = minOf(wordSize, height * 0.6f)
        // Subtracting half of descent plus ascent moves the baseline so the glyphs sit centred on
        // the bar's vertical midline.
        canvas.drawText(text, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
    }
}
