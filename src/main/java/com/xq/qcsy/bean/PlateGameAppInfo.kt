/*
 * Wraps a single icon string for a game app.
 */
package com.xq.qcsy.bean

data class PlateGameAppInfo(
    val icon:String
)
