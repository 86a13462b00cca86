/*
 * Lists games as rows with a rounded icon, a name and an optional discount badge. Each bind builds
 * a Glide transform with 12dp rounded corners and loads the icon through it. The discount view is
 * shown only when discount_ratio is present and non-empty. Otherwise it is set to GONE, so it
 * takes no space in the row.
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
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.GameAppInfo
import com.xq.qcsy.databinding.ItemMoreGameListBinding
import com.xq.qcsy.utils.DipPx

class LoveGameListAdapter : BaseQuickAdapter<GameAppInfo, LoveGameListAdapter.LoveGameListViewHolder>() {

    /**
     * Inflates ItemMoreGameListBinding through a default argument, so only the parent is passed.
     */
    class LoveGameListViewHolder(
        parent: ViewGroup,
        val binding: ItemMoreGameListBinding = ItemMoreGameListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): LoveGameListViewHolder {
        return LoveGameListViewHolder(parent)
    }

    override fun onBindViewHolder(holder: LoveGameListViewHolder, position: Int, info: GameAppInfo?) {
        // The 12dp radius is converted to pixels with the application context on every bind, so
        // the corners scale with screen density.
        val options=RequestOptions.bitmapTransform(RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext,12f)));
        Glide.with(context).load(info?.icon).apply(options).into(holder.binding.titleImg);
        holder.binding.name.text = info?.name
        // A null ratio and an empty ratio both hide the badge. The visible branch must set VISIBLE
        // explicitly, because a recycled row may arrive with the badge hidden.
        if (info?.discount_ratio==null ){
            holder.binding.discount.visibility = View.GONE;
        }else{
            if (info?.discount_ratio!!.isNotEmpty()){
                holder.binding.discount.visibility = View.VISIBLE;
                // A ratio of "8.5", for example, shows as 8.5 followed by the 折 suffix.
                holder.binding.discount.text = info?.discount_ratio+"折";
            }else{
                holder.binding.discount.visibility = View.GONE;
            }
        }

    }

}
