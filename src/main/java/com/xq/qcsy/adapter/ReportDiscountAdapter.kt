/*
 * Shows one report row per ReportDiscountListData item with the game name, the creation text, and
 * a status icon and text colour picked from the numeric status. The nested holder inflates
 * ItemReportBinding, and onCreateViewHolder only constructs that holder.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.R
import com.xq.qcsy.bean.ReportDiscountListData
import com.xq.qcsy.databinding.ItemReportBinding

class ReportDiscountAdapter : BaseQuickAdapter<ReportDiscountListData, ReportDiscountAdapter.ReprotDiscountViewHolder>() {
    override fun onBindViewHolder(
        holder: ReprotDiscountViewHolder,
        position: Int,
        item: ReportDiscountListData?
    ) {
     holder.binding.tvGameName.text = item!!.game_app_info.name
     holder.binding.tvTime.text = item.created_at_text
        // Only statuses 1, 2 and 3 set the icon and colour, and each also sets the status text to
        // an empty string. For example, status 2 gives ic_three_three in color_ff2625. Any other
        // value leaves whatever a recycled row showed last.
        when(item.status){
            1 ->{
                holder.binding.ivStatus.setImageResource(R.mipmap.ic_three_one)
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.yellow_FFBC6D))
                holder.binding.tvStatus.text = ""
            }
            2 ->{
                holder.binding.ivStatus.setImageResource(R.mipmap.ic_three_three)
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.color_ff2625))
                holder.binding.tvStatus.text = ""
            }
            3 ->{
                holder.binding.ivStatus.setImageResource(R.mipmap.ic_three_two)
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.gray1))

                holder.binding.tvStatus.text = ""
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ReprotDiscountViewHolder {
      return ReprotDiscountViewHolder(parent)
    }

    /**
     * binding is a default constructor argument, inflated from parent.context with attachToParent
     * false because RecyclerView attaches the row itself.
     */
    class ReprotDiscountViewHolder(
        parent: ViewGroup,
        val binding: ItemReportBinding = ItemReportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

    }
}
