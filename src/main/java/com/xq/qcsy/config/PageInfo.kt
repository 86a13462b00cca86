/*
 * Tracks a one-based page counter that callers advance, check and reset.
 */
package com.xq.qcsy.config

import com.xq.qcsy.utils.LogUtils

class PageInfo(){

    var pageNumber = 1
        set(value) {
            field = value

        }

    fun nextPage() {
        pageNumber++
        LogUtils.logError("444444", pageNumber.toString())
    }

    fun isFirstPage(): Boolean {

        return pageNumber == 1
    }

    val isFirstPage: Boolean
        /**
         * Sets the JVM getter name so it does not clash with the isFirstPage() function.
         */
        @JvmName("isFirstPageValue") get() = isFirstPage()

    fun resetPage() {
        pageNumber = 1
    }

}
