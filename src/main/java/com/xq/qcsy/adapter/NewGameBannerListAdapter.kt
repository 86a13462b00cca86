/*
 * Renders the games on one banner page as rows, each with the game name and an icon loaded by
 * Glide with 8dp rounded corners. NewGameBannerAdapter creates one instance per page, submits that
 * page's items and sets the click listener. This adapter therefore only inflates rows and fills
 * them.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.NewGameItemData
import com.xq.qcsy.databinding.ItemNewgamebannerListBinding
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.ScreenUtils

class NewGameBannerListAdapter : BaseQuickAdapter<NewGameItemData, NewGameBannerListAdapter.NewGameBannerListAdapterViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): NewGameBannerListAdapterViewHolder {
        return NewGameBannerListAdapterViewHolder(parent)
    }

    override fun onBindViewHolder(holder: NewGameBannerListAdapterViewHolder, position: Int, data: NewGameItemData?) {

        // Logs the whole item list on every row bind, so a page of five games logs it five times.
        LogUtils.logError("onBindViewHolder", items.toString())
        // The radius comes from ScreenUtils.dpToPx with the adapter's context. The 12dp adapters
        // instead use DipPx with the application context.
        val options= RequestOptions.bitmapTransform(
            RoundedCorners(
                ScreenUtils.dpToPx(context,8f)
            )
        )
        Glide.with(context).load(data?.icon).apply(options).into(holder.binding.gameIcon)
        holder.binding.gameName.text = data?.name

    }

    /**
     * Inflates ItemNewgamebannerListBinding through a default argument with attachToRoot false, so
     * callers pass only the parent.
     */
    class NewGameBannerListAdapterViewHolder(
        parent: ViewGroup,
        val binding: ItemNewgamebannerListBinding = ItemNewgamebannerListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

}
