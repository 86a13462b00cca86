/*
 * Shows plain strings as numbered lines, and each holder inflates its own text-row binding.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.databinding.ItemRechargeInfoTextBinding

class RechargeInfoAdapter :
    BaseQuickAdapter<String, RechargeInfoAdapter.RechargeTextViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RechargeTextViewHolder {
        return RechargeTextViewHolder(parent)
    }

    class RechargeTextViewHolder(parent: ViewGroup, val binding: ItemRechargeInfoTextBinding = ItemRechargeInfoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RechargeTextViewHolder, position: Int, item: String?) {
        /**
         * Numbering is one-based, so "Pay by card" at position 0 shows "1.Pay by card". A null
         * item shows "1.null".
         */
        holder.binding.rechargeText.setText((position + 1).toString() + "." + item)
    }
}
