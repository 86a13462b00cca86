/*
 * Holds four non-null strings, with equality and copy generated from its constructor properties.
 */
package com.xq.qcsy.bean

data class ShareData(
    val base64: String,
    val invite_url: String,
    val path: String,
    val url: String
)
