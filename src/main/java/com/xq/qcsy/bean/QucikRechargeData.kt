/*
 * Describes one quick-recharge channel: the bank or coin, the recharge platform, first-recharge
 * rebate terms and tiered discounts.
 */
package com.xq.qcsy.bean

/**
 * Data-class equality and copy cover every field, including the step_discount list of
 * StepDiscountData tiers.
 */
data class QucikRechargeData(
    val account_search: String,
    val coin_name: String, //币种名
    val first_recharge_expired:Int,//有效期
    val icon: String,//银行logo
    val is_first: Int,//是否首次返点
    val name: String,//银行名称
    val platform_id: Int,
    val platform_icon: String,//充值平台logo
    val platform_name: String,
    val recharge_mode: Int,//1银行卡充值  2数字货币充值
    val first_recharge_start:String,
    val first_recharge_limit:String,
    val second_recharge_expired:Int,
    val use_intro:String,
    val template_code:Int,
    val is_repeat:Int,
    val step_discount:List<StepDiscountData>
)
