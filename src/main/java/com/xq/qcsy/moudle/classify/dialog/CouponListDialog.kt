/*
 * Shows a bottom popup that lists the coupons for one game and lets the user open coupon details
 * or claim a coupon. onCreate loads the list with one encrypted POST and passes the result to
 * CouponListCollector. That collector fills the shared adapter and sets up two item-child tap
 * handlers: one calls showCouponDetail, the other sends a claim request that ClaimResultCollector
 * finishes. Every request sends the stored token and userid as headers, and a failure is caught
 * and shown as a toast with the throwable's message, or with its toString when there is no
 * message.
 */
package com.xq.qcsy.moudle.classify.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.adapter.GameDetilCouponlistAdapter
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.YouhuiquanData
import com.xq.qcsy.bean.YouhuiquanDescData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.DialogCouponListBinding
import com.xq.qcsy.moudle.personal.dialog.YouhuiquanDescDialog
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import rxhttp.RxHttp
import rxhttp.toFlowResponse

/**
 * couponId is sent as game_app_id when the list loads, so it names a game rather than a single
 * coupon.
 */
class CouponListDialog(context: Context, val couponId: String) : BottomPopupView(context) {
    /**
     * The dialog owns this adapter, and CouponListCollector fills it and attaches the click
     * listeners to it.
     */
    val adapter = GameDetilCouponlistAdapter()
    override fun getImplLayoutId(): Int = R.layout.dialog_coupon_list

    /**
     * Caps the popup at 0.6 of XPopupUtils.getAppHeight(context), truncated toward zero; for example, 2000
     * gives 1200.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getAppHeight(context) * .6).toInt()

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId's layout, which is why the binding can be
        // bound to it here.
        val binding = DialogCouponListBinding.bind(popupImplView)
        binding.close.onClick {
            smartDismiss()
        }
        // Load the coupons available for this game
        lifecycleScope.launch {
            // At most 50 coupons are asked for. Because catch comes before collect, a failed
            // request ends with a toast and the list stays empty.
            RxHttp
                .postEncryptJson(NetConfig.getCouponGamelist)
                .setAssemblyEnabled(false)
                .addHeader("usertoken", getPrefString("token"))
                .addHeader(
                    "userid",
                    getPrefString("userid")
                )
                .add("game_app_id", couponId)
                .add("limit", 50)
                .toFlowResponse<BaseListResponseData<YouhuiquanData>>()
                .catch {
                    showToast(it.message ?: it.toString())
                }.collect(CouponListCollector(binding, this@CouponListDialog))
        }
    }

    // Marks the clicked button as claimed once the claim request succeeds
    private class ClaimResultCollector(private val view: View) :
        FlowCollector<String> {
        /**
         * The response string is not used. This runs only for a successful emission, because the
         * catch upstream handles errors.
         */
        override suspend fun emit(value: String) {
            view.findViewById<TextView>(R.id.confirm).text = "已领取"
            showToast("领取成功")
        }
    }

    /**
     * Receives the loaded coupon page, shows its list and sets up the tap handlers, which read
     * from that same list.
     */
    private class CouponListCollector(
        private val binding: DialogCouponListBinding,
        private val dialog: CouponListDialog
    ) :
        FlowCollector<BaseListResponseData<YouhuiquanData>> {
        override suspend fun emit(value: BaseListResponseData<YouhuiquanData>) {
            // The layout manager and adapter are set on each emission, after the list has been
            // submitted.
            binding.recyclerView.layoutManager = LinearLayoutManager(dialog.context)
            dialog.adapter.submitList(value.list)
            binding.recyclerView.adapter = dialog.adapter
            // position indexes value.list, the list just submitted, so the tapped row and its
            // coupon id match.
            dialog.adapter.addOnItemChildClickListener(R.id.fanwei) { _, _, position ->
                dialog.lifecycleScope.launch {
                    dialog.showCouponDetail(value.list[position].id)
                }
            }

            dialog.adapter.addOnItemChildClickListener(R.id.confirm) { _, view, position ->

                LogUtils.logError("DialogCouponListBinding", value.list[position].is_receive.toString())
                // is_receive equal to 1 counts as already claimed, and any other value sends a
                // claim request. For example, after a successful claim onEach sets it to 1, so a
                // second tap only shows the toast.
                if (value.list[position].is_receive == 1) {
                    showToast("您已经领取过了")
                } else {
                    dialog.lifecycleScope.launch {
                        RxHttp
                            .postEncryptJson(NetConfig.getlq)
                            .setAssemblyEnabled(false)
                            .addHeader("usertoken", getPrefString("token"))
                            .addHeader(
                                "userid",
                                getPrefString("userid")
                            )
                            .add("id", value.list[position].id)
                            .toFlowResponse<String>()
                            .onEach { value.list[position].is_receive = 1 }
                            .catch {
                                showToast(it.message ?: it.toString())
                            }.collect(
                                ClaimResultCollector(view)
                            )
                    }
                }

            }
        }
    }


    // Loads the coupon's usage details and shows them in a popup
    suspend fun showCouponDetail(couponId: Int) {
        RxHttp
            .postEncryptJson(NetConfig.getCouponFanwei)
            .setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader(
                "userid",
                getPrefString("userid")
            )
            .add("coupon_id", couponId)
            .toFlowResponse<YouhuiquanDescData>()
            .catch {
                showToast(it.message ?: it.toString())
            }
            .collect { value ->
                LogUtils.logError("getCouponFanwei", value.toString())
                // When valid_type is 1, the dialog shows valid_time_text. Otherwise it joins the
                // start and end texts with a hyphen, so "a" and "b" become "a-b".
                if (value.valid_type == 1) {
                    XPopup.Builder(context)
                        .asCustom(
                            YouhuiquanDescDialog(
                                value.type_text,
                                value.game_platform,
                                value.game_app,
                                value.valid_time_text,
                                context
                            )
                        )
                        .show()
                } else {
                    XPopup.Builder(context)
                        .asCustom(
                            YouhuiquanDescDialog(
                                value.type_text,
                                value.game_platform,
                                value.game_app,
                                "${value.start_time_text}-${value.end_time_text}",
                                context
                            )
                        )
                        .show()
                }
            }


    }
}
