/*
 * Binds CouponInfo items into the coupon row layout, using the view holder nested in CoupnoAdapter
 * instead of declaring its own. Each bind fills in the expiry text, name, type label, spend
 * threshold and deduction amount, and the adapter adds no click handling.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.CouponInfo
import com.xq.qcsy.utils.TimeUtils

class CustomrCouponAdapter:BaseQuickAdapter<CouponInfo,CoupnoAdapter.CouponListViewHolder>(){
    override fun onBindViewHolder(
        holder: CoupnoAdapter.CouponListViewHolder,
        position: Int,
        item: CouponInfo?
    ) {
        // An end_time of 0 shows the fixed long-term label. Any other value is formatted as a date
        // with the expiry suffix appended.
        if (item?.end_time==0){
            holder.binding.couponTime.text="长期有效"
        }else{
            holder.binding.couponTime.text="${item?.let { TimeUtils.formatDate(it.end_time) }}过期"
        }
        holder.binding.couponName.text=item?.name
        // Only types 1 and 2 have a label; any other type clears couponType.
        when(item?.type){
            1->{
                holder.binding.couponType.text="通用券"
            }
            2->{
                holder.binding.couponType.text="十折券"
            }
            else->{
                holder.binding.couponType.text=""
            }
        }
        holder.binding.couponCondition.text="满${ item?.threshold_amount?.toDouble()?.toInt()}元可用"
        holder.binding.couponAmount.text="￥${ item?.deduction_amount?.toDouble()?.toInt()}"
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CoupnoAdapter.CouponListViewHolder {
       return CoupnoAdapter.CouponListViewHolder(parent)

    }
}
