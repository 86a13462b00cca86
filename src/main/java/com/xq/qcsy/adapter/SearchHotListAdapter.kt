/*
 * Each outer item is a list of GameApp, shown in its own nested vertical list. Every bind creates
 * a new SearchShuHotListAdapter and LinearLayoutManager, submits the list at this position, and
 * sets a click listener that opens GameDetilActivity with the tapped game's id as a string.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.GameApp
import com.xq.qcsy.databinding.ItemHotListBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import h5.ActivityHelper
import h5.AppLogger

class SearchHotListAdapter : BaseQuickAdapter<MutableList<GameApp>, SearchHotListAdapter.SearchHotListViewHolder>()  {
    override fun onBindViewHolder(
        holder: SearchHotListViewHolder,
        position: Int,
        item: MutableList<GameApp>?
    ) {
        val adapter = SearchShuHotListAdapter()
        holder.binding.recyclerView.layoutManager = LinearLayoutManager(context)
        AppLogger.log("index",items.toString())
            // items[position] is the list the outer adapter holds at this row, the same one passed
            // in as item.
            adapter.submitList(items[position])
            holder.binding.recyclerView.adapter = adapter
        // The lambda's position shadows the outer one and indexes the inner list. For example,
        // tapping the third inner row reads item[2].id.
        adapter.setOnItemClickListener { adapter, view, position ->
            ActivityHelper.startActivity(context,GameDetilActivity::class.java,"", item!![position].id.toString())
        }
        AppLogger.log("item",items.toString())
        AppLogger.log("position",position.toString())
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SearchHotListViewHolder {
       return SearchHotListViewHolder(parent)
    }

    class SearchHotListViewHolder(
        parent: ViewGroup,
        val binding: ItemHotListBinding = ItemHotListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
    }

}
