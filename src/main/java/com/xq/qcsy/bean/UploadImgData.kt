/*
 * Immutable value pairing two strings, path and url, compared field by field.
 */
package com.xq.qcsy.bean

data class UploadImgData(
    val path: String,
    val url: String
)
