/*
 * Fetches the customer type once from CheckCustomerApi and caches it in SharedPreferences named by
 * ConfigUtils.gameName. The request runs in a coroutine launched on the main dispatcher, and
 * failures go to showError. Each emitted response writes is_oem, customer_account and
 * customer_type.
 */
package com.xq.qcsy.utils

import android.content.Context
import android.content.SharedPreferences
import com.xq.qcsy.bean.OemCustomerData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

//查一次客户类型
fun checkCustomer(){
    LogUtils.logErrorMessage("CheckCustomer")
    CoroutineScope(Dispatchers.Main).launch {
        RxHttp.get(NetConfig.CheckCustomerApi)
            .toFlowResponse<OemCustomerData>()
            .catch {
                //这里是失败回调
                it.showError()
            }.collect {
                LogUtils.logError("CheckCustomer", it.toString())
                //缓存客户数据
                val sharedPreferences =
                    getAppContext().getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putInt("is_oem", it.is_oem)
                editor.putString("customer_account", it.customer_account)
                editor.putInt("customer_type", it.customer_type)
                // apply updates the in-memory preferences at once and writes them to disk
                // asynchronously.
                editor.apply()
            }
    }
}
