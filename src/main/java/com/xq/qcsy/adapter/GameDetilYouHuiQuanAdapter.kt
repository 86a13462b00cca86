/*
 * Binds coupon entries to rows, showing the type text, the deduction amount, a claimed or
 * claim-now label and a spend threshold line; each row's binding is inflated unattached in the
 * holder's default argument.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.YouhuiquanData
import com.xq.qcsy.databinding.ItemDetilYouhuiquanBinding

class GameDetilYouHuiQuanAdapter :
    BaseQuickAdapter<YouhuiquanData, GameDetilYouHuiQuanAdapter.GameDetilYouhuiquanViewHolder>() {
    override fun onBindViewHolder(
        holder: GameDetilYouhuiquanViewHolder,
        position: Int,
        item: YouhuiquanData?
    ) {
        holder.binding.couponType.text = item?.type_text
        // The amount is converted to Double and then truncated toward zero, so 10.5 shows as 10; a
        // null item or amount yields null, which toString prints as "null".
        holder.binding.couponMoney.text = (item?.deduction_amount?.toDouble()?.toInt()).toString()
        // Only is_receive equal to 1 counts as claimed; any other value, or a null item, shows the
        // claim-now label.
        if (item?.is_receive == 1) {
            holder.binding.couponReceive.text = "已                      领                      取"
        } else {
            holder.binding.couponReceive.text = "立                      即                      领                      取"
        }

        // The threshold is truncated the same way and wrapped as 满…可用, so a null becomes
        // "满null可用".
        holder.binding.couponFactor.text = "满" + (item?.threshold_amount?.toDouble()
            ?.toInt()) + "可用"
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GameDetilYouhuiquanViewHolder {
        return GameDetilYouhuiquanViewHolder(parent)
    }

    class GameDetilYouhuiquanViewHolder(
        parent: ViewGroup,
        val binding: ItemDetilYouhuiquanBinding =
            ItemDetilYouhuiquanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
