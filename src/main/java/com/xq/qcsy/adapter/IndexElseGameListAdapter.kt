/*
 * Binds game rows for a RecyclerView through BaseQuickAdapter. Each row shows a rounded icon
 * loaded by Glide, the game name and an optional discount badge, and tapping the row opens
 * GameDetilActivity with the game id under "id". onCreateViewHolder inflates
 * ItemMoreGameListBinding through the holder's default constructor argument. onBindViewHolder
 * fills the row and passes the badge to getRealDiscount.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.IndexListGameApp
import com.xq.qcsy.databinding.ItemMoreGameListBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.isNoDiscount

class IndexElseGameListAdapter : BaseQuickAdapter<IndexListGameApp, IndexElseGameListAdapter.IndexElseGameViewHolder>() {

    class IndexElseGameViewHolder(parent: ViewGroup, val binding: ItemMoreGameListBinding = ItemMoreGameListBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false))
        :RecyclerView.ViewHolder(binding.root){

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): IndexElseGameViewHolder {
        return IndexElseGameViewHolder(parent)
    }

    override fun onBindViewHolder(holder: IndexElseGameViewHolder, position: Int, item: IndexListGameApp?) {
        // The corner radius is 12dp, converted to pixels with the application context on every
        // bind.
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(DipPx.dpToPx(
            QinCaiGameApplication.appContext,12F)))
        Glide.with(context)
            .load(item?.icon)
            .apply(requestOptions)
            .into(holder.binding.titleImg)
        holder.binding.name.setText(item?.name)




        LogUtils.logError("item.discount_ratio",item?.discount_ratio)

        holder.binding.layout.onClick {
            // With a null item, item?.id.toString() passes the string "null" as the id extra.
            ActivityCollector.startActivityWithExtras(context, GameDetilActivity::class.java, "id", item?.id.toString())

        }

        getRealDiscount(holder, item)
    }

    /**
     * Shows the badge only when discount_ratio is non-null, is not judged a no-discount value by
     * isNoDiscount, and is non-empty, so "8.5" becomes "8.5折". Every other case sets the badge to
     * GONE explicitly, so a recycled row never keeps the previous game's badge.
     */
    private fun getRealDiscount(
        holder: IndexElseGameViewHolder,
        item: IndexListGameApp?
    ) {

        val discount = item?.discount_ratio
        if (discount != null && !isNoDiscount(discount)){
            if (discount.isNotEmpty()){
                holder.binding.discount.visibility = View.VISIBLE
                holder.binding.discount.setText("${discount}折")
            }else{
                holder.binding.discount.visibility = View.GONE
            }


        }else{
            holder.binding.discount.visibility = View.GONE
        }
    }


}
