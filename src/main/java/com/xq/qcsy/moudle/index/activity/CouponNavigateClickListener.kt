/*
 * Click handler that switches off the recharge screen's resume refresh flag, then opens the coupon
 * list for the current game.
 */
package com.xq.qcsy.moudle.index.activity

import android.view.View
import com.xq.qcsy.moudle.personal.activity.CouponListActivity
import com.xq.qcsy.utils.ActivityCollector

class CouponNavigateClickListener(  private val activity: QuickRechargeActivity,
private val money: String) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.refreshOnResume = false
        // Extras go as key-value pairs: game id, the given amount, then the typed account text.
        ActivityCollector.startActivityWithExtras(
            activity, CouponListActivity::class.java,
            "id", activity.gameId, "money", money, "account", activity.binding.edUserNum.text.toString()
        )
    }
}
