/*
 * Opens the game detail screen when a today's-open-service item is tapped. The adapter's item at
 * the tapped position is cast to TodayOpenServiceData, and its id is sent as the string extra
 * "id".
 */
package com.xq.qcsy.moudle.index

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.TodayOpenServiceData
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector

class TodayOpenClickListener(private val fragment: IndexFragment) {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        ActivityCollector.startActivityWithExtras(fragment.requireActivity(), GameDetilActivity::class.java, "id", (adapter.items[i] as TodayOpenServiceData).id.toString())
    }
}
