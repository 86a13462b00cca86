/*
 * Holds seven non-null properties; scene and type each have a companion _text string.
 */
package com.xq.qcsy.bean

data class SplashData(
    val id: Int,
    val image: String,
    val scene: Int,
    val scene_text: String,
    val type: Int,
    val type_text: String,
    val type_val: String
)
