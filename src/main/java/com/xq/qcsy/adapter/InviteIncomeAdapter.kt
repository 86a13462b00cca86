/*
 * Renders invite-income records as list rows. Each holder inflates its row binding once, and each
 * bind copies three values from the item into three text views: the amount, the ordering user's
 * mobile and the creation-time text.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.InviteIncomeListData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.databinding.ItemIncomeRecordBinding
import com.xq.qcsy.utils.LogUtils

class InviteIncomeAdapter : BaseQuickAdapter<InviteIncomeListData, InviteIncomeAdapter.InviteIncomeViewHolder>() {
    /**
     * The binding is a default constructor argument, so callers pass only the parent. Inflation
     * uses attachToRoot false because RecyclerView attaches the row view itself.
     */
    class InviteIncomeViewHolder(
        parent: ViewGroup,
        val binding: ItemIncomeRecordBinding = ItemIncomeRecordBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): InviteIncomeViewHolder {
        return InviteIncomeViewHolder(parent)
    }

    override fun onBindViewHolder(holder: InviteIncomeViewHolder, position: Int, info: InviteIncomeListData?) {
        // Logs the bound position, with the channel name as the tag.
        LogUtils.logError(ConfigUtils.channelName, position.toString())
        // A null item sets null text on every field, which a TextView shows as empty.
        holder.binding.incomeMoney.text = info?.money
        holder.binding.incomeMobile.text = info?.order_user_mobile
        holder.binding.incomeTime.text = info?.created_at_text
    }

}
