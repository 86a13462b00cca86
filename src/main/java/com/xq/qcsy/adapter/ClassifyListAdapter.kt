/*
 * Shows category names and keeps one of them highlighted. Each TypeData's flag decides the row's
 * text color and indicator, while selectedPosition remembers which index holds the flag, so a
 * click can clear the old row and set the new one. setSelectedPosition should be called with a
 * valid index before the first click, because a click reads items[selectedPosition] and the field
 * starts at -1.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.xq.qcsy.R
import com.xq.qcsy.bean.TypeData
import com.xq.qcsy.databinding.ItemClassifyListTextBinding

class ClassifyListAdapter(
    private val items: MutableList<TypeData>,
    private val context: Context
) : RecyclerView.Adapter<ClassifyListAdapter.ClassifyListViewHolder>() {
    private var selectedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyListViewHolder {
        val binding = ItemClassifyListTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ClassifyListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ClassifyListViewHolder, position: Int) {
        val item = items[position]
        if (item.flag) {
            holder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            holder.binding.indicator.visibility = View.VISIBLE
        } else {
            holder.binding.nameText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_666666
                )
            )
            holder.binding.indicator.visibility = View.GONE
        }
        holder.binding.nameText.text = item.name
        holder.binding.root.setOnClickListener {
            handleItemClick(position, holder, it)
        }


    }

    /**
     * The outside listener hears every click, even on the current row; only a change of row moves
     * the flag. E.g. with row 0 selected, clicking row 2 clears items[0], rebinds row 0, sets
     * items[2] and rebinds row 2.
     */
    private fun handleItemClick(
        position: Int,
        holder: ClassifyListViewHolder,
        it: View?
    ) {
        // 处理具体的Item点击逻辑
        // 调用外部设置的点击事件
        itemClickListener?.onItemClick(position)
        // 如果当前Item变化则修改标志位
        if (selectedPosition != position) {
            items[selectedPosition].flag = false
            notifyItemChanged(selectedPosition)
            selectedPosition = holder.bindingAdapterPosition
            items[selectedPosition].flag = true
            notifyItemChanged(selectedPosition)

        }

    }

    // 设置选中项的方法
    fun setSelectedPosition(position: Int) {
        // No other flag is cleared and nothing is notified, so the highlight appears only when the
        // row is next bound.
        selectedPosition = position
        items[selectedPosition].flag = true
    }

    override fun getItemCount(): Int = items.size


    inner class ClassifyListViewHolder(val binding: ItemClassifyListTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * While null, clicks only move the selection.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }
}
