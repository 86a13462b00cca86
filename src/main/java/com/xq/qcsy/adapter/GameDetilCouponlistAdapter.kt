/*
 * Binds YouhuiquanData into the coupon row layout from CoupnoAdapter, showing name, threshold,
 * amount, validity text, type text and claimed state. The confirm button is made visible on every
 * row, with its label set by is_receive.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.YouhuiquanData

class GameDetilCouponlistAdapter : BaseQuickAdapter<YouhuiquanData, CoupnoAdapter.CouponListViewHolder>() {
    override fun onBindViewHolder(
        holder: CoupnoAdapter.CouponListViewHolder,
        position: Int,
        item: YouhuiquanData?
    ) {
        holder.binding.couponName.text=item?.name
        // The threshold is inserted as it is, while the amount below is truncated to a whole
        // number, so 10.5 shows as ￥10.
        holder.binding.couponCondition.text="满${item?.threshold_amount}元可用"
        holder.binding.couponAmount.text="￥${item?.deduction_amount?.toDouble()?.toInt()}"

        // A valid_type of 1 uses the server's valid_time_text. A valid_type of 2 shows the
        // permanent label when start_time_text is empty, and otherwise shows "start-end". Any
        // other type leaves couponTime untouched.
        if (item?.valid_type == 1) {
            holder.binding.couponTime.text = item.valid_time_text
        } else {
            if (item?.valid_type == 2) {
                if (item.start_time_text.isEmpty()) {
                    holder.binding.couponTime.text = "永久有效"
                } else {
                    holder.binding.couponTime.text = item.start_time_text + "-" + item.end_time_text
                }
            }
        }
        holder.binding.couponType.text=item?.type_text
        // An is_receive of 1 labels the button as claimed. Every other value shows the claim
        // label.
        if (item?.is_receive==1) {
            holder.binding.confirm.text="已领取"
        } else {
            holder.binding.confirm.text="领取"
        }
        holder.binding.confirm.visibility=View.VISIBLE
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CoupnoAdapter.CouponListViewHolder {
       return CoupnoAdapter.CouponListViewHolder(parent)
    }
}
