package com.xq.qcsy.moudle.index.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.R
import com.xq.qcsy.bean.CutpriceData
import com.xq.qcsy.databinding.DialogCutPriceNoticeBinding
import com.xq.qcsy.moudle.index.activity.ReportDiscountActivity
import com.xq.qcsy.config.NetConfig
import ext.setClick
import k8.c_2
import k8.d_2
import k8.e_2
import k8.h_2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import util.ActivityHelper
import util.PreferenceUtil
import util.ToastUtil
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 降价提醒
 */
@SuppressLint("ViewConstructor")
class CutPriceNoticeDialog(private val gameAppId: Int, context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_cut_price_notice


    override fun onCreate() {
        super.onCreate()

        val binding: DialogCutPriceNoticeBinding = DialogCutPriceNoticeBinding.bind(popupImplView)

        // 关闭
        binding.close.setClick {
            dismiss()
        }

        // 提交
        binding.confirm.setClick {
            if (binding.editText.text.toString().isEmpty()) {
                ToastUtil.show("请输入手机号码")
                return@setClick
            }
            lifecycleScope.launch {
                val mobile = binding.editText.text.toString()
                requestNotice(mobile, gameAppId)
            }
        }

        // 跳转切出申请
        binding.report.setClick {
            ActivityHelper.startActivity(context, ReportDiscountActivity::class.java, "", gameAppId.toString())
        }

    }

    /**
     * 请求提交降价预约
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun requestNotice(mobile: String, gameAppId: Int) {
        e_2.a(
            d_2.a(
                h_2.c(NetConfig.cutPriceNoticeUrl).q(false)
                    .k("usertoken", PreferenceUtil.getString("token"))
                    .k("userid", PreferenceUtil.getString("userid"))
                    .v("game_app_id", gameAppId)
                    .v("mobile", mobile),
                c_2.a<CutpriceData>(typeOf<CutpriceData>().javaType)
            )
        ).catch {
            ToastUtil.show(it.message!!)
        }.collect {
            ToastUtil.show("")
            dismiss()
        }
    }

}
