/*
 * Binds notice rows into SystemNewsAdapter's ItemNewsViewHolder. The title colour marks unread
 * notices, and pinned notices get an icon and a label before the name. A tap opens
 * NewsDetilActivity for that notice.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.bean.NoticeData
import com.xq.qcsy.moudle.personal.activity.NewsDetilActivity
import com.xq.qcsy.style.span.CenterImageSpan
import com.xq.qcsy.utils.ActivityCollector

class NoticeAdapter : BaseQuickAdapter<NoticeData,SystemNewsAdapter.ItemNewsViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SystemNewsAdapter.ItemNewsViewHolder {
        return SystemNewsAdapter.ItemNewsViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: SystemNewsAdapter.ItemNewsViewHolder,
        position: Int,
        item: NoticeData?
    ) {
        // An is_read of 0 means unread and gets the darker colour. A null item falls to the read
        // colour.
        if (item!= null && item.is_read == 0) {
            holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_1D2129))
        } else {
            holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_86909C))
        }
        // A positive top_time marks the notice as pinned. A null item throws here through the !!.
        if (item?.top_time!! > 0) {
            // Pinned notices get a top icon and a small red label before the name
            val redSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_F53F3F))
            val imageSpan = CenterImageSpan(context, R.mipmap.top_img)
            val smSize = RelativeSizeSpan(0.8f)
            // The offsets rely on this text. Index 0, the leading space, is drawn as the top icon.
            // Indices 1 to 3 cover the two characters 置顶, shrunk to 0.8 and tinted red. The name
            // follows after a space.
            val builder = SpannableStringBuilder(" 置顶 ${item?.name}")
            builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(smSize, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(redSpan, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.binding.title.text = builder
        } else {
            holder.binding.title.text = item?.name
        }
        holder.binding.time.text = item?.updated_at_text
        holder.binding.layout.onClick {
            // Extras go in as key/value pairs: type is "notice" and id is the item's id as a
            // string, which becomes "null" for a null item.
            ActivityCollector.startActivityWithExtras(
                context,
                NewsDetilActivity::class.java,
                "type",
                "notice",
                "id",
                item?.id.toString()
            )
            // The title is greyed to the read colour at once, without waiting for a rebind.
            holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_86909C))
        }
    }
}
