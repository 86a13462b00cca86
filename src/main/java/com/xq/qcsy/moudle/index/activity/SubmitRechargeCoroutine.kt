/*
 * Reads the account typed in the recharge screen and hands it to checkAccountAsync.
 */
package com.xq.qcsy.moudle.index.activity

class SubmitRechargeCoroutine(
    private val activity: QuickRechargeActivity
) {
    suspend operator fun invoke() {
        val account = activity.binding.edUserNum.text.toString()
        activity.checkAccountAsync(account)
    }
}
