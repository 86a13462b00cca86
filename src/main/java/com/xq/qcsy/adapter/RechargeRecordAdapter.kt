/*
 * Renders recharge order records as list rows for a BaseQuickAdapter-backed RecyclerView.
 * onCreateViewHolder gives every row the same inflated binding. onBindViewHolder turns the pair of
 * recharge_status and status into a status label and colour, and fills in the account, platform,
 * order number, amounts and time. It also sets a copy button that puts the order number on the
 * clipboard. Colour lookups and clipboard access use the adapter's own context property from
 * BaseQuickAdapter, not the holder's view.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.bean.RechargeRecordData
import com.xq.qcsy.databinding.ItemRechargeRecordListBinding
import com.xq.qcsy.utils.ClipDataUtils
import com.xq.qcsy.utils.showToast

class RechargeRecordAdapter :
    BaseQuickAdapter<RechargeRecordData, RechargeRecordAdapter.RechargeRecorViewHolder>() {


    /**
     * The row is inflated against parent with attachToRoot false, because RecyclerView attaches
     * the item view itself; the binding is kept so bind code reaches views without lookups.
     */
    class RechargeRecorViewHolder(parent: ViewGroup, val binding: ItemRechargeRecordListBinding = ItemRechargeRecordListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RechargeRecorViewHolder, position: Int, item: RechargeRecordData?) {

        holder.binding.gameName.text = item?.game_platform_app_info?.name

        /**
         * Only the listed recharge_status values touch the status view. A null item or any other
         * value leaves the label and colour from whatever item this reused holder showed before.
         * For example, recharge_status 3 always gives the success label with color_1FD062.
         */
        when (item?.recharge_status) {
            -2 -> {
                // Reaching this branch means item?.recharge_status equalled -2, so item is
                // non-null here and item.status needs no safe call. With any status other than 2,
                // neither text nor colour changes.
                if (item.status == 2) {
                    holder.binding.rechargeStatus.text = "充值异常"
                    holder.binding.rechargeStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FF0033
                        )
                    )
                }

            }

            -1 -> {
                // other status values keep the current text
                when (item.status) {
                    -2 ->{
                        holder.binding.rechargeStatus.text = "已退款"
                    }
                    -1 ->{
                        holder.binding.rechargeStatus.text = "已关闭"
                    }
                    2 -> {
                        holder.binding.rechargeStatus.text = "充值异常"
                    }
                }
                // This colour is applied after the inner when for every status, including ones
                // that left the text unchanged.
                holder.binding.rechargeStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF0033
                    )
                )
            }

            1 -> {
                holder.binding.rechargeStatus.text = "取消支付"
                holder.binding.rechargeStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_C9CDD4
                    )
                )
            }

            2 -> {
                holder.binding.rechargeStatus.text = "待充值"
                holder.binding.rechargeStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_3685F7
                    )
                )
            }

            3 -> {
                holder.binding.rechargeStatus.text = "充值成功"
                holder.binding.rechargeStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_1FD062
                    )
                )
            }


        }

        /**
         * Missing nested fields render as the literal text null inside these templates, because
         * Kotlin string templates print null values that way.
         */
        holder.binding.userNum.text = "账号：${item?.game_account_info?.account}"
        holder.binding.platformName.text = "平台：${item?.game_platform_app_info?.game_platform_info?.name}"
        holder.binding.orderNum.text = "订单号：${item?.order_no}"
        holder.binding.gameMoney.text = "充值金额：${item?.recharge_money}"
        holder.binding.rechargeTime.text = "充值时间：${item?.created_at_text}"
        holder.binding.money.text = "￥${item?.pay_money ?: null }"

        /**
         * The listener captures the item of this bind, so a reused holder copies the order number
         * of the row it currently shows.
         */
        holder.binding.copy.onClick {
            item?.order_no?.let { ClipDataUtils.copyToClipboard( it,context) }
            "复制成功".showToast()
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = RechargeRecorViewHolder(parent)

}
