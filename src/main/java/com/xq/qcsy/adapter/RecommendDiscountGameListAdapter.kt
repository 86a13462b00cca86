/*
 * Renders discount game entries as rows: the name, the market discount with strike-through, the
 * actual discount, and a rounded icon loaded with Glide. Tapping a row opens GameDetilActivity
 * with the game id as an extra.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.DiscountGameApp
import com.xq.qcsy.databinding.ItemDiscountGameBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DipPx

class RecommendDiscountGameListAdapter : BaseQuickAdapter<DiscountGameApp, RecommendDiscountGameListAdapter.DisCountGameHolder>() {

    class DisCountGameHolder(parent: ViewGroup, val binding: ItemDiscountGameBinding = ItemDiscountGameBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: DisCountGameHolder, position: Int, item: DiscountGameApp?) {
        holder.binding.gameName.text = item?.name
        /**
         * A null ratio prints as null followed by the suffix, because a template renders null as
         * text.
         */
        holder.binding.marketDiscount.text = "${item?.market_discount_ratio}折"
        /**
         * This assignment adds strike-through to the existing paint flags, rather
         * than replacing them.
         */
        holder.binding.marketDiscount.paintFlags = holder.binding.marketDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.binding.discountRatio.text = "${item?.discount_ratio}折"
        /**
         * The corner radius is 8dp converted to pixels with the application context, recomputed on
         * every bind.
         */
        val corner: Int = DipPx.dpToPx(QinCaiGameApplication.appContext, 8f)
        val options = RequestOptions.bitmapTransform(RoundedCorners(corner))
        /**
         * Loading into the holder's ImageView lets Glide replace any earlier request on that view
         * when the holder is reused. The application context means the load is not tied to an
         * Activity lifecycle.
         */
        Glide.with(QinCaiGameApplication.appContext).load(item?.icon).apply(options).into(
            holder.binding.icon)

        /**
         * The id is passed as a string. A null item or id becomes the text null, since toString on
         * a nullable receiver returns that.
         */
        holder.binding.root.setOnClickListener {
            ActivityCollector.startActivityWithExtras(
                context, GameDetilActivity::class.java, "id", item?.id.toString()
            )
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = DisCountGameHolder(parent)

}
