/*
 * Holds day, hour, minute and second as Long var fields, so callers can change them in place.
 */
package com.xq.qcsy.bean

data class CountdownData(
    var day: Long,
    var hour: Long,
    var minute: Long,
    var second: Long,
    )
