/*
 * Renders income and expense records. The amount string is parsed as a Double to choose both a
 * colour and a sign prefix, and the time and scene text are shown as given.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.R
import com.xq.qcsy.bean.RevenueAndExpenditureRecordsListData
import com.xq.qcsy.databinding.ItemRevenueListBinding

class RevenueRecordAdapter : BaseQuickAdapter<RevenueAndExpenditureRecordsListData, RevenueRecordAdapter.RevenueRecordViewHolder>() {

    class RevenueRecordViewHolder(
        parent: ViewGroup,
        val binding:ItemRevenueListBinding = ItemRevenueListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: RevenueRecordViewHolder,
        position: Int,
        item: RevenueAndExpenditureRecordsListData?
    ) {
        /**
         * Only amounts strictly above zero get a plus sign and color_FF0F1D. For example, 12.5
         * shows as +12.5, while -3 and 0 are shown unchanged in color_34BB8E, since a negative
         * string already carries its minus.
         */
        if (item?.amount?.toDoubleOrNull()!! > 0.0) {
            holder.binding.money.setTextColor(ContextCompat.getColor(context, R.color.color_FF0F1D))
            holder.binding.money.text = "+${item?.amount}"
        } else {
            holder.binding.money.setTextColor(ContextCompat.getColor(context, R.color.color_34BB8E))
            holder.binding.money.text = "${item?.amount}"
        }
        holder.binding.time.text = item?.created_at_text
        holder.binding.type.text = item?.scene_text
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = RevenueRecordViewHolder(parent)
}
