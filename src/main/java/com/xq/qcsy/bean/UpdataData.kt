package com.xq.qcsy.bean

//最新版本返回的数据
data class UpdataData(
    val url: String,
    val code: Int,
    val force_update: Int,
    val id: Int,
    val update_descr: String,
    val version: String
)
