/*
 * Shows invite records, binding each record's mobile and created_at_text into a row whose view
 * binding the holder inflates itself. A null item passes null to both setText calls.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.InviteListData
import com.xq.qcsy.databinding.ItemInviteRecordBinding

/**
 * 邀请记录
 */
class InviteAdapter : BaseQuickAdapter<InviteListData, InviteAdapter.InviteRecordViewHolder>() {
    override fun onBindViewHolder(
        holder: InviteRecordViewHolder,
        i: Int,
        item: InviteListData?
    ) {
        holder.binding.mobile.setText(item?.mobile)
        holder.binding.createdAt.setText(item?.created_at_text)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): InviteRecordViewHolder {
        return InviteRecordViewHolder(parent)
    }

    /**
     * The binding is a default constructor argument inflated against the parent without attaching,
     * so callers pass only the parent.
     */
    class InviteRecordViewHolder(
        parent: ViewGroup,
        val binding: ItemInviteRecordBinding =
            ItemInviteRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
