/*
 * Reads the typed account and amount as raw text from the recharge screen and passes both to
 * loadDiscountInfoAsync.
 */
package com.xq.qcsy.moudle.index.activity

class SubmitRechargeFormCoroutine(
    private val activity: QuickRechargeActivity
) {
    suspend operator fun invoke() {
        val account = activity.binding.edUserNum.text.toString()
        val money = activity.binding.edmoney.text.toString()

        activity.loadDiscountInfoAsync(account, money)
    }
}
