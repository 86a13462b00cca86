package com.xq.qcsy.moudle.index.dialog

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.adapter.KeYongCouPonAdapter
import com.xq.qcsy.bean.GetOrderInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.DialogCouponListBinding
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

/**
 * 快速充值选择优惠券：列出本次充值可用的优惠券，选中后其id存入ConfigUtils.retryCount，
 * 充值页按它重新计算实付金额。
 */
class CouponDialog(
    private val activity: QuickRechargeActivity,
    private val money: String,
    private val discount: String,
    private val couponText: String
) : BottomPopupView(activity) {
    private val adapter = KeYongCouPonAdapter()

    override fun getImplLayoutId(): Int = R.layout.dialog_coupon_list

    override fun getMaxHeight(): Int = (XPopupUtils.getAppHeight(context) * .6).toInt()

    override fun onCreate() {
        super.onCreate()
        val binding = DialogCouponListBinding.bind(popupImplView)
        popupImplView.findViewById<TextView>(R.id.title).text = "选择优惠券"
        binding.close.onClick {
            smartDismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ConfigUtils.retryCount = adapter.items[position].id
            activity.lifecycleScope.launch {
                activity.loadCoupon()
            }
            dismiss()
        }
        lifecycleScope.launch {
            RxHttp.postJson(NetConfig.getOrderInfo)
                .add("game_account", activity.binding.edUserNum.text.toString())
                .add("platform_game_id", activity.platformGameId)
                .add("recharge_money", money)
                .add("page", 1)
                .add("limit", 50)
                .toFlowResponse<GetOrderInfoData>()
                .catch { showToast(it.message.toString()) }
                .collect {
                    adapter.submitList(it.coupon_list)
                }
        }
    }
}
