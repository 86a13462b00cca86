/*
 * Adapts the user's game list and also implements DragAndSwipeDataCallback, so a drag-and-swipe
 * helper can edit the data. Swipes remove items and drags reorder them through the adapter's own
 * removeAt and move, which keeps the list and the screen in step. Each bind loads a rounded game
 * icon and a plain platform icon with Glide, then fills in the game name, the platform name and
 * two discount texts.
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
import com.chad.library.adapter.base.dragswipe.listener.DragAndSwipeDataCallback
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.UserGameListItemDataItem
import com.xq.qcsy.databinding.ItemDownloadListBinding
import com.xq.qcsy.utils.DipPx

class MyGameAdapter : BaseQuickAdapter<UserGameListItemDataItem, MyGameAdapter.MyGameViewHolder>(), DragAndSwipeDataCallback {
    class MyGameViewHolder(
        parent: ViewGroup,
        val binding: ItemDownloadListBinding = ItemDownloadListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyGameViewHolder {
        return MyGameViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MyGameViewHolder, position: Int, item: UserGameListItemDataItem?) {
        val options=RequestOptions.bitmapTransform(RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext,12f)));
        // Only the game icon gets the 12dp rounded-corner transform. The platform icon on the next
        // line loads without one.
        Glide.with(context).load(item?.app_game_icon).apply(options).into(holder.binding.gameIcon);
        Glide.with(context).load(item?.platform_icon).into(holder.binding.platformIcon);
        holder.binding.gameName.text = item?.name
        holder.binding.platformName.text = item?.platform_name
        // Both discounts show the raw value followed by the 折 suffix, so a value of 9 becomes 9折.
        holder.binding.firstDiscount.text = item?.first_recharge_up+"折"
        holder.binding.secondDiscount.text = item?.second_recharge_up+"折"
    }

    /**
     * Called by the swipe callback with an adapter position. removeAt drops the item from the
     * adapter's list and notifies the RecyclerView.
     */
    override fun dataRemoveAt(position: Int) {
        removeAt(position)
    }

    /**
     * Called while dragging. Moving from 0 to 2, for example, makes the first game the third row.
     */
    override fun dataMove(fromPosition: Int, toPosition: Int) {
        move(fromPosition, toPosition)
    }
}
