/*
 * Puts 90 before the input left-padded to four: "7" gives 900007.
 */
package com.xq.qcsy.utils

fun toPromoteCode(original: String): Int {
    return "90${original.padStart(4, '0')}".toInt()
}
