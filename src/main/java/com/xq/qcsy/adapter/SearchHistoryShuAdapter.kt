/*
 * Each banner page is a list of PlateListDataItem shown in its own vertical RecyclerView, driven
 * by a SearchShuHotListAdapter built from the FragmentActivity. Tapping an entry starts
 * GameDetilActivity from the application context, passing that entry's id.
 */
package com.xq.qcsy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.PlateListDataItem
import com.xq.qcsy.databinding.ItemHotListBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.youth.banner.adapter.BannerAdapter

class SearchHistoryShuAdapter(private val data1: FragmentActivity, datas: List<List<PlateListDataItem>>) :
    BannerAdapter<List<PlateListDataItem>?, SearchHistoryShuAdapter.SearchHistoryListViewHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): SearchHistoryListViewHolder {
        return SearchHistoryListViewHolder(parent!!)
    }

    override fun onBindView(
        holder: SearchHistoryListViewHolder?,
        list: List<PlateListDataItem>?,
        position: Int,
        size: Int
    ) {
        // A fresh inner adapter and layout manager are created on every bind, so nothing from the
        // page previously shown in this holder carries over.
        val adapter = SearchShuHotListAdapter(data1)
        holder!!.binding.recyclerView.layoutManager = LinearLayoutManager(QinCaiGameApplication.appContext)
        LogUtils.logError("index", list.toString())
        adapter.submitList(list)
        holder.binding.recyclerView.adapter = adapter
        // This lambda's position shadows the page position and indexes into the page's own list,
        // which is the same list passed to submitList.
        adapter.setOnItemClickListener { _, _, position ->
            ActivityCollector.startActivityWithExtras(
                QinCaiGameApplication.appContext, GameDetilActivity::class.java,
                "id", list!![position].id.toString()
            )
        }

        // These logs record the page list and the page index on each bind, after the inner list is
        // set up.
        LogUtils.logError("item", list.toString())
        LogUtils.logError("position", position.toString())

    }


    class SearchHistoryListViewHolder(parent: ViewGroup, val binding: ItemHotListBinding = ItemHotListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) :  RecyclerView.ViewHolder(binding.root)
}
