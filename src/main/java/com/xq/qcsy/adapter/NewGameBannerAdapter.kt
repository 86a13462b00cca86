/*
 * Feeds a banner in which every page is a vertical list of new games. The banner receives a list
 * of pages, and each page is a List of NewGameItemData. Binding a page creates a
 * NewGameBannerListAdapter, attaches it with a LinearLayoutManager to the page's RecyclerView and
 * submits the page's items. Clicks on a row open GameDetilActivity with the game id as the "id"
 * extra.
 */
package com.xq.qcsy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.NewGameItemData
import com.xq.qcsy.databinding.BannerNewgameBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector
import com.youth.banner.adapter.BannerAdapter

class NewGameBannerAdapter(private  val data1: FragmentActivity, datas: List<List<NewGameItemData>>) :

    BannerAdapter<List<NewGameItemData>, NewGameBannerAdapter.NewGameBannerAdapterViewHolder>(datas) {
        class NewGameBannerAdapterViewHolder(
            parent: ViewGroup,
            val binding: BannerNewgameBinding = BannerNewgameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) : RecyclerView.ViewHolder(binding.root)

    /**
     * A new layout manager and a new child adapter are created on every bind, so a recycled page
     * never keeps the previous page's items or click listener.
     */
    override fun onBindView(holder: NewGameBannerAdapterViewHolder?, data: List<NewGameItemData>?, position: Int, size: Int) {
        holder?.binding?.gameList?.layoutManager = LinearLayoutManager(QinCaiGameApplication.appContext)
        val newGameBannerListAdapter = NewGameBannerListAdapter()
        holder?.binding?.gameList?.adapter = newGameBannerListAdapter
        newGameBannerListAdapter.submitList(data)
        /**
         * The lambda's position is the row index inside this page's list, not the banner position,
         * which is why it indexes data, the page being bound.
         */
        newGameBannerListAdapter.setOnItemClickListener { _, _, position ->
            //点击事件
            ActivityCollector.startActivityWithExtras(
                QinCaiGameApplication.appContext,
                GameDetilActivity::class.java,
                "id", data!![position].id.toString()
            )
        }
    }

    /**
     * The banner passes a nullable parent. It is asserted non-null because inflation needs the
     * parent's context.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): NewGameBannerAdapterViewHolder {
        return NewGameBannerAdapterViewHolder(parent!!)
    }
}
