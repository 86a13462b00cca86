/*
 * Wraps a CouponInfo list with its count, a discount string and is_first_recharge.
 */
package com.xq.qcsy.bean

data class CustomerCouponListData(
    val coupon_count: Int,
    val coupon_list: List<CouponInfo>,
    val discount: String,
    val is_first_recharge: Int
)
