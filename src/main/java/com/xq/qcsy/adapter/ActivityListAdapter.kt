/*
 * Binds a list of ActivityListData rows, each showing only the item's name. onCreateViewHolder
 * builds an ActivityListViewHolder from the parent, and onBindViewHolder writes the item's name
 * into its binding; a null item sets the text to null.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.ActivityListData
import com.xq.qcsy.databinding.ItemGameDetilActivityBinding

class ActivityListAdapter : BaseQuickAdapter<ActivityListData, ActivityListAdapter.ActivityListViewHolder>() {
    override fun onBindViewHolder(
        holder: ActivityListAdapter.ActivityListViewHolder,
        position: Int,
        item: ActivityListData?
    ) {
        holder.binding.activityName.text = item?.name
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ActivityListViewHolder {
        return ActivityListViewHolder(parent)
    }


    /**
     * The binding is a default constructor argument, so callers pass only parent; attachToParent
     * is false because RecyclerView adds the row root itself.
     */
    class ActivityListViewHolder(
        parent: ViewGroup,
        val binding: ItemGameDetilActivityBinding =
            ItemGameDetilActivityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
    ) : RecyclerView.ViewHolder(binding.root)

}
