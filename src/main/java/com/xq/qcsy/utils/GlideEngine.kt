/*
 * Image engine for EasyPhotos as a singleton; getInstance returns the object itself.
 */
package com.xq.qcsy.utils

import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * EasyPhotos 相册的图片加载引擎
 */
object GlideEngine : ImageEngine {

    fun getInstance(): GlideEngine = this
}
