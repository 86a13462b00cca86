/*
 * Shows VIP tier rows in a list. Each view holder inflates its row binding once, and binding
 * writes the item's price and name into it and picks the row background by whether the position is
 * even or odd.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.R
import com.xq.qcsy.bean.GameDetilVipListData
import com.xq.qcsy.databinding.ItemVipListBinding

class VipListAdapter : BaseQuickAdapter<GameDetilVipListData, VipListAdapter.VipListViewHolder>() {

    /**
     * Inflates the row with attachToRoot false, because RecyclerView attaches item views itself,
     * so callers only pass the parent.
     */
    class VipListViewHolder(
        parent: ViewGroup,
        val binding: ItemVipListBinding = ItemVipListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VipListViewHolder {
        return VipListViewHolder(parent)
    }

    override fun onBindViewHolder(holder: VipListViewHolder, position: Int, item: GameDetilVipListData?) {
        holder.binding.apply {
            vipPrice.text = item?.price
            vipText.text = item?.name
            // Even positions get shape_vip_list_odd_index and odd positions get the other shape,
            // so position 0 uses the odd_index drawable. Both branches set a background, so a
            // recycled row never keeps its previous one.
            if (position % 2 == 0) {
                container.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_vip_list_odd_index
                )
            } else {
                container.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_vip_list_even_index
                )
            }
        }

    }

}
