/*
 * Opens the game detail screen for a tapped new-game item. The id is read from the fragment's
 * newGameListAdapter, not from the adapter passed in, so the tapped position must index that
 * adapter's items.
 */
package com.xq.qcsy.moudle.index

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.NewGameItemData
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector

class NewGameClickListener(private val fragment: IndexFragment) {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        ActivityCollector.startActivityWithExtras(fragment.requireActivity(), GameDetilActivity::class.java, "id", (fragment.newGameListAdapter.items[i] as NewGameItemData).id.toString())
    }
}
