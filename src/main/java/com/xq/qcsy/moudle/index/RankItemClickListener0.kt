/*
 * Opens the game detail screen for the first entry of the given rank list and passes its id as the
 * "id" extra. The list needs at least one element.
 */
package com.xq.qcsy.moudle.index

import android.view.View
import com.xq.qcsy.bean.RankListData
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector

class RankItemClickListener0(private val fragment: IndexFragment,
                                     private val list: List<RankListData>
) {
    fun onItemClick(item: View) {
        ActivityCollector.startActivityWithExtras(fragment.requireActivity(), GameDetilActivity::class.java, "id", list[0].id.toString())
    }
}
