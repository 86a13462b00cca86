/*
 * Renders text into a QR code Bitmap with ZXing. Optional hints are collected, QRCodeWriter
 * produces a bit matrix, and each module is painted as colorDark or colorLight into an ARGB_8888
 * bitmap. Invalid input or an encoding failure yields null.
 */
package com.xq.qcsy.utils

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

object QrCodeUtils {
    fun createQrBitmap(
        content: String?, width: Int, height: Int,
        characterSet: String?, errorCorrection: String?,
        margin: String?, colorDark: Int, colorLight: Int
    ): Bitmap? {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Null or empty content returns null before any encoding is attempted.
            return null
        }
        // 宽和高>0
        if (width <= 0 || height <= 0) {
            // Zero or negative sizes are rejected.
            return null
        }
        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            val hints = Hashtable<EncodeHintType, String?>()
            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                hints[EncodeHintType.CHARACTER_SET] = characterSet
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints[EncodeHintType.ERROR_CORRECTION] = errorCorrection
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints[EncodeHintType.MARGIN] = margin
            }
            val bitMatrix = QRCodeWriter().encode(
                content, BarcodeFormat.QR_CODE, width, height, hints
            )

            /** 2.将BitMatrix(位矩阵)对象转换成bitmap像素数组数据 */
            val pixels = IntArray(width * height)
            // Pixels are stored row by row: for width 100, the point x=3, y=2 goes to index
            // 2*100+3 = 203.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = colorDark
                    } else {
                        pixels[y * width + x] = colorLight
                    }
                }
            }

            /** 3.创建bitmap对象,将像素数据填入,并返回bitmap */
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Offset 0 and stride width match the row-major layout used when filling pixels.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        // Only WriterException is caught; it is printed and the method returns null.
        return null
    }
}
