/*
 * Reopens the game detail screen for a tapped game. The tapped game's id goes into
 * activity.gameId, loadGameDetail runs in the activity's lifecycle scope, and the page scrolls
 * back to the top.
 */
package com.xq.qcsy.moudle.classify.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.GameAppInfo
import kotlinx.coroutines.launch

class GameDetilItemClickListener(
    private val activity: GameDetilActivity,
    private val data: BaseListResponseData<*>
) : BaseQuickAdapter.OnItemClickListener<GameAppInfo> {

    override fun onClick(adapter: BaseQuickAdapter<GameAppInfo, *>, view: View, position: Int) {
        // position indexes data.list, whose items must be GameAppInfo, or the cast throws.
        activity.gameId = (data.list[position] as GameAppInfo).id.toString()
        activity.lifecycleScope.launch {
            activity.loadGameDetail()
        }
        activity.binding.scrollView.fullScroll(View.FOCUS_UP)
    }
}
