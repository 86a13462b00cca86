/*
 * Shows usable order coupons by reusing CoupnoAdapter's coupon holder and row layout. Each bind
 * fills four things: an expiry line chosen from end_time, a type label chosen from type, and
 * whole-number threshold and deduction amounts.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.OrderCouponInfo
import com.xq.qcsy.utils.TimeUtils

class KeYongCouPonAdapter : BaseQuickAdapter<OrderCouponInfo, CoupnoAdapter.CouponListViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CoupnoAdapter.CouponListViewHolder {
        return CoupnoAdapter.CouponListViewHolder(parent)
    }

    override fun onBindViewHolder(holder: CoupnoAdapter.CouponListViewHolder, position: Int, info: OrderCouponInfo?) {

        // An end_time of 0 shows the long-term-valid text. Any other value is formatted by
        // TimeUtils.formatDate and followed by the expiry suffix. A null item also takes the else
        // branch.
        if (info?.end_time == 0){
            holder.binding.couponTime.text = "长期有效"
        }else{
            val formatDate: String? = info?.let { TimeUtils.formatDate(it.end_time) }
            val stringBuilder = StringBuilder().append(formatDate).append("过期");
            holder.binding.couponTime.text = stringBuilder.toString()
        }
        holder.binding.couponName.text = info?.name;
        // Only types 1 and 2 set a label. Any other value leaves whatever text the recycled row
        // last had.
        when(info?.type){
            1->{
                holder.binding.couponType.text = "通用券"
            }
            2->{
                holder.binding.couponType.text = "十折券"
            }
        }
        // The amount is converted to Double and then truncated, not rounded, so a threshold of
        // 99.9 shows as 99.
        holder.binding.couponCondition.text = "满${info?.threshold_amount?.toDouble()?.toInt()}元可用"
        holder.binding.couponAmount.text = "￥${info?.deduction_amount?.toDouble()?.toInt()}"
    }

}
