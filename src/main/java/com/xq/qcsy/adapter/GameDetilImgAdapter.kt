/*
 * Shows a list of image URLs, one per row, loading each into the row's image view through Glide
 * with a centre crop and then corners rounded to a 20 pixel radius.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.databinding.ItemGameImgBinding

class GameDetilImgAdapter :
    BaseQuickAdapter<String, GameDetilImgAdapter.GameImgViewHolder>() {
    override fun onBindViewHolder(holder: GameImgViewHolder, position: Int, item: String?) {
        // Transform order matters: the crop runs first, so the corners are rounded on the final
        // cropped bitmap.
        val options = RequestOptions().transform(CenterCrop(), RoundedCorners(20))
        Glide.with(context)
            .load(item)
            .apply(options)  // 重点在这里使用options
            .into(holder.binding.img)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int)
    = GameImgViewHolder(parent)

    /**
     * The binding is inflated unattached, as a default argument built from parent, so RecyclerView
     * adds the view itself.
     */
    class GameImgViewHolder(parent: ViewGroup, val binding: ItemGameImgBinding =
        ItemGameImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
