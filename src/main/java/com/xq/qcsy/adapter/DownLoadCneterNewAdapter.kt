package com.xq.qcsy.adapter

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.PlateGameListData
import h5.DensityUtil
import i1.CornerTransform
import r1.RequestOptions
import z3.setDelayedClick

class DownLoadCneterNewAdapter() : BaseQuickAdapter<PlateGameListData, DownLoadCenterAdapter.DownLoadCenterViewHolder>(){
    override fun onBindViewHolder(
        holder: DownLoadCenterAdapter.DownLoadCenterViewHolder,
        position: Int,
        item: PlateGameListData?
    ) {
        var transformation = CornerTransform(DensityUtil.dp2px(QinCaiGameApplication.context,12f).toFloat())
        val options = RequestOptions.bitmapTransform(transformation)
        if(item!!.game_platform_info!= null ){
            holder.binding.tvPlatformName.text = item.game_platform_info.name
            Glide.with(context).load(item.game_platform_info.icon).into(holder.binding.ivPlatformIcon)
        }
        Glide.with(context).load(item.game_app_info.icon).apply(options).into(holder.binding.ivGameIcon)
        holder.binding.tvGameName.text = item.name
        holder.binding.tvFirstRecharge.text = "${item.first_recharge_up}"
        holder.binding.tvSecondRecharge.text = "${item.second_recharge_up}"
        holder.binding.install.setDelayedClick(action = {
        })
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DownLoadCenterAdapter.DownLoadCenterViewHolder {

        return DownLoadCenterAdapter.DownLoadCenterViewHolder(parent)
    }

}
