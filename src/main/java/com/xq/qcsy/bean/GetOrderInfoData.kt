/*
 * Bundles order pricing data: discount string, first-recharge flag integer, coupon count and
 * coupon list.
 */
package com.xq.qcsy.bean

data class GetOrderInfoData(
    val coupon_count: Int,
    val discount: String,
    val is_first_recharge: Int,
    val coupon_list: List<OrderCouponInfo>
)
