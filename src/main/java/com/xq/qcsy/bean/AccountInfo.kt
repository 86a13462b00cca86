package com.xq.qcsy.bean

/**
 * Holds an account's recharge amount, stored as a string.
 */
data class AccountInfo (  val recharge_money: String){
}
