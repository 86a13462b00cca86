/*
 * Binds PlateGameListData items to rows using DownLoadCenterAdapter's view holder, which
 * onCreateViewHolder builds from the parent alone. Each bind loads the game icon through Glide
 * with rounded corners, shows or clears the platform label and icon, and writes the name and the
 * two recharge figures as text.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.PlateGameListData
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.utils.DipPx

class DownLoadCneterNewAdapter() : BaseQuickAdapter<PlateGameListData, DownLoadCenterAdapter.DownLoadCenterViewHolder>(){
    override fun onBindViewHolder(
        holder: DownLoadCenterAdapter.DownLoadCenterViewHolder,
        position: Int,
        item: PlateGameListData?
    ) {
        // The 12dp corner radius is converted to pixels with the application context, and the
        // transformation is rebuilt on every bind.
        var transformation = RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext,12f))
        val options = RequestOptions.bitmapTransform(transformation)
        // When platform_name is empty, the label is reset and Glide's request on iv2 is cleared,
        // so a recycled row does not keep the previous item's platform icon.
        if(item!!.platform_name.isNotEmpty()){
            holder.binding.tv2.text = item.platform_name
            Glide.with(context).load(item.platform_icon).into(holder.binding.iv2)
        } else {
            holder.binding.tv2.text = ""
            Glide.with(context).clear(holder.binding.iv2)
        }
        Glide.with(context).load(item.app_game_icon).apply(options).into(holder.binding.imageView)
        holder.binding.tv3.text = item.name
        holder.binding.qin.text = "${item.first_recharge_up}"
        holder.binding.xu.text = "${item.second_recharge_up}"
        holder.binding.install.onClick {
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DownLoadCenterAdapter.DownLoadCenterViewHolder {

        return DownLoadCenterAdapter.DownLoadCenterViewHolder(parent)
    }

}
