/*
 * Shows each StepDiscountData as a single line of text that combines its limit with its
 * discount_up value. The nested holder inflates the row binding.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.StepDiscountData
import com.xq.qcsy.databinding.ItemStepDiscountBinding

class DiscountStepAdapter:BaseQuickAdapter<StepDiscountData,DiscountStepAdapter.DisCountStepHolder>() {
    override fun onBindViewHolder(holder: DisCountStepHolder, position: Int, item: StepDiscountData?) {
      // With limit 100 and discount_up 5 the row reads 首充100为5折. Both values are inserted as they
      // are, without rounding.
      holder.binding.stepDiscountText.text="首充${item?.limit}为${item?.discount_up}折"


    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DisCountStepHolder {
       return DisCountStepHolder(parent)
    }


    /**
     * Inflates ItemStepDiscountBinding against parent without attaching it, so RecyclerView can
     * place the root view itself.
     */
    class DisCountStepHolder(
        parent: ViewGroup,
        val binding: ItemStepDiscountBinding = ItemStepDiscountBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
    ):RecyclerView.ViewHolder(binding.root)
}
