/*
 * Feeds a list of image URLs, which may be null, to a banner and loads each page's image with
 * Glide.
 */
package com.xq.qcsy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.databinding.ItemImgBinding
import com.youth.banner.adapter.BannerAdapter

class ImagePreviewBannerAdapter(list: List<String>?) :
    BannerAdapter<String, ImagePreviewBannerAdapter.ImagePreviewBannerViewHolder>(list) {

    override fun onBindView(
        holder: ImagePreviewBannerViewHolder,
        data: String?,
        position: Int,
        size: Int
    ) {
        // Glide is bound to the application context, not the view or activity, so these loads are
        // not tied to the screen's lifecycle and are not cancelled when it stops.
        Glide.with(QinCaiGameApplication.appContext)
            .load(data)
            .into(holder.binding.img)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImagePreviewBannerViewHolder {
        return ImagePreviewBannerViewHolder(parent)
    }

    class ImagePreviewBannerViewHolder(
        parent: ViewGroup,
        val binding: ItemImgBinding =
            ItemImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
