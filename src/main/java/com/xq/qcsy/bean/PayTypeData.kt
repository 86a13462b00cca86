/*
 * Holds one Int for each payment option: ali_app, wx_app and balance.
 */
package com.xq.qcsy.bean

data class PayTypeData(
    val ali_app: Int,
    val wx_app: Int,
    val balance: Int
)
