/*
 * Lists withdrawal records. Each row shows the amount with a leading plus sign, a status label and
 * text colour chosen from a numeric status code, and the record's update-time text. The view
 * holder inflates its binding once, and onBindViewHolder only writes values into it.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.R
import com.xq.qcsy.bean.WithdrewListData
import com.xq.qcsy.databinding.ItemWithdrewlistBinding

class WithDrewListAdapter :
    BaseQuickAdapter<WithdrewListData, WithDrewListAdapter.ItemWithdrewlistViewHolder>() {

    class ItemWithdrewlistViewHolder(
        parent: ViewGroup,
        val binding: ItemWithdrewlistBinding = ItemWithdrewlistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemWithdrewlistViewHolder {
        return ItemWithdrewlistViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ItemWithdrewlistViewHolder, position: Int, item: WithdrewListData?) {
        holder.binding.apply {
            // The amount is shown as received, after a plus sign, so an amount of "50" displays as
            // "+50".
            money.text = "+"+item?.amount
            // Codes 1 to 5 each set both a label and a colour, and codes 3 and 5 share the
            // color_919AA5 colour. A null item or any other code matches no branch, so this call
            // sets neither the label nor the colour.
            when(item?.status) {
                1 -> {
                    status.text = "待审核"
                    status.setTextColor(ContextCompat.getColor(context,R.color.color_FF664D))
                }
                2 -> {
                    status.text = "待打款"
                    status.setTextColor(ContextCompat.getColor(context,R.color.color_1DD061))

                }
                3 -> {
                    status.text = "已打款"
                    status.setTextColor(ContextCompat.getColor(context,R.color.color_919AA5))

                }
                4 -> {
                    status.text = "已驳回"
                    status.setTextColor(ContextCompat.getColor(context,R.color.color_FF0606))

                }
                5 -> {
                    status.text = "已取消"
                    status.setTextColor(ContextCompat.getColor(context,R.color.color_919AA5))

                }
            }
            time.text = item?.updated_at_text
        }
    }
}
