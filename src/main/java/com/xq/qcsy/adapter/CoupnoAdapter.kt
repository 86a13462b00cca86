package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.R
import com.xq.qcsy.bean.CouponData
import com.xq.qcsy.databinding.ItemCouponListBinding
import com.xq.qcsy.utils.LogUtils

class CoupnoAdapter : BaseQuickAdapter<CouponData, CoupnoAdapter.CouponListViewHolder>() {
    override fun onBindViewHolder(
        holder: CouponListViewHolder,
        position: Int,
        item: CouponData?
    ) {
        holder.binding.couponName.text = item?.name
        holder.binding.couponCondition.text = "满${item?.threshold_amount?.toDouble()?.toInt()}元可用"
        holder.binding.couponAmount.text = "￥${item?.deduction_amount?.toDouble()?.toInt()}"
        // Writes the end-time text through LogUtils.logError on every bind.
        LogUtils.logError("onBindViewHolder", item?.end_time_text)
        // An end_time of 0 marks a coupon with no expiry; otherwise the period is the two
        // preformatted texts joined by a hyphen.
        if (item?.end_time == 0) {
            holder.binding.couponTime.text = "永久有效"
        } else {
            holder.binding.couponTime.text = "${item?.start_time_text}-${item?.end_time_text}"
        }
        holder.binding.couponType.text = item?.type_text
        // Each branch sets the same six views (time, name and symbol colors, the stamp image, the
        // arrow and the background), so nothing from a previous status carries over.
        when (item?.status) {
            1 -> {
                //正常
                holder.binding.couponTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_86909C
                    )
                )
                holder.binding.couponName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_1D2129
                    )
                )
                holder.binding.symbolText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF4D44
                    )
                )
                holder.binding.arrowImg.setImageResource(R.mipmap.coupon_arrow)
                holder.binding.background.setBackgroundResource(R.mipmap.coupon_bg)
                holder.binding.statusImg.visibility = View.GONE
            }

            // Used coupons keep the normal time and name colors but switch the symbol to
            // color_C9CDD4 and use the expired arrow and background.
            2 -> {
                //已使用
                holder.binding.couponTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_86909C
                    )
                )
                holder.binding.couponName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_1D2129
                    )
                )
                holder.binding.symbolText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_C9CDD4
                    )
                )
                holder.binding.statusImg.visibility = View.VISIBLE
                holder.binding.statusImg.setImageResource(R.mipmap.already_coupon_icon)

                holder.binding.arrowImg.setImageResource(R.mipmap.exceed_coupon_arrow)
                holder.binding.background.setBackgroundResource(R.mipmap.exceed_coupon_img)
            }

            // Expired coupons use color_C9CDD4 for time and name as well as symbol, and show
            // exceed_icon as the stamp instead of the used one.
            4 -> {
                //已过期
                holder.binding.couponTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_C9CDD4
                    )
                )
                holder.binding.couponName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_C9CDD4
                    )
                )
                holder.binding.symbolText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_C9CDD4
                    )
                )
                holder.binding.statusImg.visibility = View.VISIBLE
                holder.binding.statusImg.setImageResource(R.mipmap.exceed_icon)

                holder.binding.arrowImg.setImageResource(R.mipmap.exceed_coupon_arrow)
                holder.binding.background.setBackgroundResource(R.mipmap.exceed_coupon_img)
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CouponListViewHolder {
        return CouponListViewHolder(parent)
    }

    /**
     * The binding defaults to an unattached inflation from parent, so onCreateViewHolder passes
     * only the parent.
     */
    class CouponListViewHolder(
        parent: ViewGroup,
        val binding: ItemCouponListBinding
        = ItemCouponListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
