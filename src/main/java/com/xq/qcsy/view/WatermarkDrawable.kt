/*
 * A drawable that fills its bounds with an optional background colour and then tiles rotated
 * copies of a text. The public properties are read on every draw, so a change shows at the next
 * redraw. backgroundColor is a colour resource id, where 0 means none, and textSize is in sp,
 * converted to pixels on each draw. setAlpha and setColorFilter act on the text paint only.
 */
package com.xq.qcsy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * 铺满倾斜水印文字的背景
 */
class WatermarkDrawable(private val context: Context) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 水印文字 */
    var text = ""

    /** 文字颜色 */
    var textColor = 0

    /** 文字大小，单位sp */
    var textSize = 0f

    /** 倾斜角度 */
    var rotation = 0f

    /** 背景颜色资源id */
    var backgroundColor = 0

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        if (backgroundColor != 0) {
            canvas.drawColor(ContextCompat.getColor(context, backgroundColor))
        }
        // Empty text or a size of zero or less leaves only the background.
        if (text.isEmpty() || textSize <= 0f) {
            return
        }
        paint.color = textColor
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics
        )
        val textWidth = paint.measureText(text)
        // Rows sit four text heights apart.
        val lineSpace = paint.textSize * 4
        canvas.save()
        canvas.rotate(rotation, width / 2f, height / 2f)
        // 旋转后仍铺满，按对角线长度覆盖
        val diagonal = Math.hypot(width.toDouble(), height.toDouble()).toFloat()
        // The grid covers a square whose side equals the diagonal, centred on the bounds, so any
        // angle still reaches every corner; for 300x400 the diagonal is 500 and rows run from y =
        // -50 to 450.
        var y = (height - diagonal) / 2
        var row = 0
        while (y <= (height + diagonal) / 2) {
            // Odd rows shift right by one text width, which staggers the rows; within a row each
            // copy is followed by a gap one text width long.
            var x = (width - diagonal) / 2 + if (row % 2 == 0) 0f else textWidth
            while (x <= (width + diagonal) / 2) {
                canvas.drawText(text, x, y, paint)
                x += textWidth * 2
            }
            y += lineSpace
            row++
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
