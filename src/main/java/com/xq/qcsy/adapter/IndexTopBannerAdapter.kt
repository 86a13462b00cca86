/*
 * Adapts banner items for the youth Banner widget: each page shows a full banner image plus the
 * game's icon, name, open time, type string and discount. The holder inflates its own view binding
 * from the parent.
 */
package com.xq.qcsy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.BannerDataItem
import com.xq.qcsy.databinding.ItemIndexTopBannerBinding
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.TimeUtils
import com.youth.banner.adapter.BannerAdapter

class IndexTopBannerAdapter(list: List<BannerDataItem>?) :
    BannerAdapter<BannerDataItem, IndexTopBannerAdapter.IndexTopBannerViewHolder>(list) {
    override fun onBindView(
        holder: IndexTopBannerViewHolder?,
        item: BannerDataItem?,
        position: Int,
        size: Int
    ) {
        // Only the small icon gets this 8 dp rounding; the banner image loads untransformed. Both
        // loads use the application context.
        val requestOptions = RequestOptions.bitmapTransform(
            RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext, 8F))
        )

        // The !! makes a null holder throw, and item is asserted the same way a few lines below.
        Glide.with(QinCaiGameApplication.appContext).load(item?.banner_icon).into(holder!!.binding.banner)
        Glide.with(QinCaiGameApplication.appContext).load(item?.icon).apply(requestOptions).into(holder.binding.icon)
        holder.binding.name.text = item?.name
        if (item?.open_time == 0) {
            holder.binding.openTime.text = "动态开服"
        } else {
            holder.binding.openTime.text =
                if (item != null) "${TimeUtils.formatTimestamp(item.open_time.toLong(), true)}开服" else null
        }
        var typeStr = ""
        // Unlike IndexRecommendListAdapter, this adapter accepts a null game_type, which simply
        // leaves the type text empty.
        item!!.game_type?.forEach {
            typeStr = typeStr + "丨" + it
        }
        // Drops the leading separator: ["角色","卡牌"] shows "角色丨卡牌". An empty list shows nothing.
        holder.binding.gameType.text = typeStr.removePrefix("丨")

        /* 折扣显示逻辑 */if (item.discount_ratio.isNullOrEmpty()) {
            holder.binding.discount.visibility = View.GONE
        } else {
            holder.binding.discount.visibility = View.VISIBLE
            holder.binding.discount.text = "${item.discount_ratio}折"
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): IndexTopBannerViewHolder {
        return IndexTopBannerViewHolder(parent!!)
    }

    class IndexTopBannerViewHolder(
        parent: ViewGroup,
        val binding: ItemIndexTopBannerBinding =
            ItemIndexTopBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
