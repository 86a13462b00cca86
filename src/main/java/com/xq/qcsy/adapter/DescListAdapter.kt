/*
 * Shows a list of description strings as numbered lines, one row per string, using an inflated
 * view binding.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.databinding.ItemWithdrawDescBinding

class DescListAdapter:BaseQuickAdapter<String,DescListAdapter.DescViewHolder>() {
    override fun onBindViewHolder(holder: DescViewHolder, position: Int, item: String?) {
       // The number shown is the adapter position plus one, so position 0 shows as "1、" followed
       // by the text.
       holder.binding.descText.text="${position+1}、$item"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DescViewHolder {
       return DescViewHolder(parent)
    }


    /**
     * The binding defaults to an inflation against parent with attachToRoot false, which leaves
     * attaching the view to RecyclerView.
     */
    class DescViewHolder(parent: ViewGroup,
                         val binding: ItemWithdrawDescBinding = ItemWithdrawDescBinding.inflate(
                             LayoutInflater.from(parent.context), parent, false)
    ):RecyclerView.ViewHolder(binding.root)
}
