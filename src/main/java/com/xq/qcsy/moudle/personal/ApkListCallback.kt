/*
 * Takes a loaded ApkInfoData list for PersonalFragment, stores it on the fragment and shows either
 * the game list or the empty view. It adds each apk id to the shared list, then calls
 * getDownloadGameList with the deduplicated ids inside the fragment's lifecycleScope.
 */
package com.xq.qcsy.moudle.personal

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.utils.LogUtils
import kotlinx.coroutines.launch

class ApkListCallback(
    private val fragment: PersonalFragment,
    private val list: ArrayList<Int>
) : (List<ApkInfoData>) -> Unit {
    override fun invoke(apklist: List<ApkInfoData>) {
        LogUtils.logError("rechargee", apklist.toString())
        fragment.posionList = apklist as ArrayList<ApkInfoData>
        if (fragment.posionList.isNotEmpty()) {
            fragment.binding.gameList.visibility = View.VISIBLE
            fragment.binding.emptyView.visibility = View.GONE
            for (i in fragment.posionList.indices) {
                list.add(fragment.posionList[i].apk_id)
            }
            fragment.lifecycleScope.launch {
                // ids joined without the surrounding brackets
                val list2 = list.distinct().toString().subSequence(1, list.distinct().toString().length - 1).toString()
                fragment.getDownloadGameList(list2)
            }
        } else {
            fragment.binding.emptyView.visibility = View.VISIBLE
            fragment.binding.gameList.visibility = View.GONE
        }
    }
}
