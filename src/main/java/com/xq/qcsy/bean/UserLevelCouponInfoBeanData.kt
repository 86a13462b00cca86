/*
 * Immutable record grouping a list of Coupon values with an expire string and an Int level.
 */
package com.xq.qcsy.bean

data class UserLevelCouponInfoBeanData(
    val coupon: List<Coupon>,
    val expire: String,
    val level: Int
)
