/*
 * Shows a centered popup with customer-service contact text chosen from the stored customer_type
 * and customer_account preferences. Tapping confirm copies the account to the clipboard and shows
 * a toast for the same type. After half a second it asks ActivityCollector to open the customer
 * app.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogCustomerBinding
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.ClipDataUtils
import com.xq.qcsy.utils.getPrefInt
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomerDialog(context: Context):CenterPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.dialog_customer

    override fun onCreate() {
        super.onCreate()

        val contract = DialogCustomerBinding.bind(popupImplView)
        // Type 1 puts a QQ label before the account and type 2 a WeChat label. Any other value
        // shows a contact-the-admin message without the account.
        contract.content.text = when(getPrefInt("customer_type")){

            1 -> "客服QQ："+getPrefString("customer_account")
            2 -> "客服微信："+getPrefString("customer_account")
             else -> { "请联系管理员"}
        }
        contract.confirm.onClick {
            //复制
            ClipDataUtils.copyToClipboard(getPrefString("customer_account"),context)

            // The type is read again at tap time, so the toast follows the current preference
            // rather than the one used when the text was built.
            showToast(when(getPrefInt("customer_type")){

                1 -> "复制成功，前往QQ添加"
                2 -> "复制成功，前往微信添加"
                else -> { "请联系管理员"}
            })

            //延迟跳转
             CoroutineScope(Dispatchers.Main).launch {
                 // Runs on the main dispatcher, so the app switch happens on the UI thread after a
                 // 500 ms pause.
                 delay(500)

                ActivityCollector.openCustomerApp(context)

            }

        }
    }
}
