/*
 * Tests a discount string for exactly "10.0", and a nullable Int for zero (null gives false).
 */
package com.xq.qcsy.utils

fun isNoDiscount(discount: String): Boolean {
    return discount == "10.0"
}

fun isZero(integer: Int?): Boolean {
    return integer?.let { it == 0 } ?: false
}
