/*
 * Shows a list of AccountBoxData rows, each with the app name, the account after a fixed label,
 * and an icon drawn with rounded corners. The base adapter calls onCreateViewHolder, which
 * inflates a row binding into a holder, and then calls onBindViewHolder to fill that holder from
 * the item at a position. The holder keeps its binding, so rebinding a recycled row reuses its
 * views without new lookups.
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
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.AccountBoxData
import com.xq.qcsy.databinding.ItemAccountBoxListBinding
import com.xq.qcsy.utils.DipPx

class AccountBoxListAdapter :
    BaseQuickAdapter<AccountBoxData, AccountBoxListAdapter.AccountBoxListViewHolder>() {
    /**
     * The default argument inflates the row against parent without attaching it, because
     * RecyclerView attaches rows itself.
     */
    class AccountBoxListViewHolder(
        parent: ViewGroup,
        val binding: ItemAccountBoxListBinding =
            ItemAccountBoxListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: AccountBoxListViewHolder,
        position: Int,
        item: AccountBoxData?
    ) {
        holder.binding.title.text = item?.game_platform_app_name
        /**
         * With a null item, the string template puts the text null after the label.
         */
        holder.binding.userNum.text = "账号：${item?.game_account}"
        /**
         * The corner radius of 12 goes through DipPx.dpToPx with the application context before
         * Glide uses it.
         */
        val options = RequestOptions.bitmapTransform(
            RoundedCorners(
                DipPx.dpToPx(
                    QinCaiGameApplication.appContext,
                    12f
                )
            )
        )
        Glide.with(context)
            .load(item?.icon)
            .apply(options)
            .into(holder.binding.titleImg)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): AccountBoxListViewHolder {
        return AccountBoxListViewHolder(parent)
    }
}
