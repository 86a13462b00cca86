/*
 * Lists system news entries, coloring each title by its status and opening NewsDetilActivity when
 * a row is tapped.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.bean.SystemNewsData
import com.xq.qcsy.databinding.ItemSystemNewsBinding
import com.xq.qcsy.moudle.personal.activity.NewsDetilActivity
import com.xq.qcsy.utils.ActivityCollector

class SystemNewsAdapter :
    BaseQuickAdapter<SystemNewsData, SystemNewsAdapter.ItemNewsViewHolder>() {


    override fun onBindViewHolder(
        holder: ItemNewsViewHolder,
        position: Int,
        item: SystemNewsData?
    ) {
        // Status 1 gets the darker color_1D2129; any other value, or a null item, gets
        // color_86909C.
        if (item?.status==1){
            holder.binding.title.setTextColor(ContextCompat.getColor(context,R.color.color_1D2129))
        }else{
            holder.binding.title.setTextColor(ContextCompat.getColor(context,R.color.color_86909C))
        }
        holder.binding.title.text=item?.title
        holder.binding.time.text=item?.updated_at_text
        //打开详情后标题置为已读颜色
        holder.binding.layout.onClick {
            // The id goes as a string extra beside type "news"; a null item or id is sent as the
            // text "null".
            ActivityCollector.instance.startActivityWithExtras(context, NewsDetilActivity::class.java,"type","news","id",item?.id.toString())
            // Only the view is recolored and item.status stays unchanged, so a later rebind of an
            // entry whose status is still 1 shows the dark color again.
            holder.binding.title.setTextColor(ContextCompat.getColor(context,R.color.color_86909C))
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemNewsViewHolder {
        return ItemNewsViewHolder(parent)
    }

    class ItemNewsViewHolder(
        parent: ViewGroup,
        val binding: ItemSystemNewsBinding = ItemSystemNewsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
