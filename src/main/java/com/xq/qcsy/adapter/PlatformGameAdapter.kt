/*
 * Declares a multi-type adapter over PlateGameListData with two nested ViewHolder classes, each
 * with only a protected constructor, and an empty companion object.
 */
package com.xq.qcsy.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.xq.qcsy.bean.PlateGameListData

class PlatformGameAdapter : BaseMultiItemAdapter<PlateGameListData>() {
    class Itemdownload : RecyclerView.ViewHolder {
        // built without an item view
        protected constructor() : super(View::class.java.cast(null)) {

        }
    }

    class ItemInstall : RecyclerView.ViewHolder {
        // built without an item view
        protected constructor() : super(View::class.java.cast(null)) {

        }
    }

    companion object {
    }
}
