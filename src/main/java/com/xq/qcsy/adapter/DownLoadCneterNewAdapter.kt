package com.xq.qcsy.adapter

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.PlateGameListData
import h5.DensityUtil
import i1.CornerTransform
import com.bumptech.glide.request.RequestOptions
import z3.setDelayedClick

class DownLoadCneterNewAdapter() : BaseQuickAdapter<PlateGameListData, DownLoadCenterAdapter.DownLoadCenterViewHolder>(){
    override fun onBindViewHolder(
        holder: DownLoadCenterAdapter.DownLoadCenterViewHolder,
        position: Int,
        item: PlateGameListData?
    ) {
        var transformation = CornerTransform(DensityUtil.dp2px(QinCaiGameApplication.appContext,12f).toFloat())
        val options = RequestOptions.bitmapTransform(transformation)
        if(item!!.game_platform_info!= null ){
            holder.binding.tv2.text = item.game_platform_info.name
            Glide.with(context).load(item.game_platform_info.icon).into(holder.binding.iv2)
        }
        Glide.with(context).load(item.game_app_info.icon).apply(options).into(holder.binding.imageView)
        holder.binding.tv3.text = item.name
        holder.binding.qin.text = "${item.first_recharge_up}"
        holder.binding.xu.text = "${item.second_recharge_up}"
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
