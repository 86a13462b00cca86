/*
 * Carries a registration result: the user id, mobile number, auth token and token expiry string.
 */
package com.xq.qcsy.bean

data class RegisterData(
    val id:Int,
    val mobile:String,
    val token:String,
    val token_expires:String
)
