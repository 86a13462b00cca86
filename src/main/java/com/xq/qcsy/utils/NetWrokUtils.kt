/*
 * Declares a singleton object that has no members.
 */
package com.xq.qcsy.utils

object NetWrokUtils {

}
