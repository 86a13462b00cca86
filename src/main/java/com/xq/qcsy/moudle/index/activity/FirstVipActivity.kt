/*
 * Shows a new-user welfare screen whose single button claims the reward from the server. onCreate
 * runs initView, which styles the status and navigation bars, fills the texts and wires the back
 * and claim buttons. A tap on the claim button launches claimReward in lifecycleScope, which posts
 * to NetConfig.firstVipUrl. On a response it toasts, swaps the button image and clears
 * ConfigUtils.reportEnabled; on an error it only toasts.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityFirstVipBinding
import com.xq.qcsy.utils.showToast
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import rxhttp.RxHttp
import rxhttp.toFlowResponse

/**
 * 说明：新人福利
 */
class FirstVipActivity : BaseActivity<ActivityFirstVipBinding>() {
    override fun getViewBinding(): ActivityFirstVipBinding =
        ActivityFirstVipBinding.inflate(layoutInflater)

    private fun initView() {
        statusBar {
            fitWindow = true
            light = true
            colorRes = R.color.white
        }
        navigationBar {
            fitWindow = true
            colorRes = R.color.color_CE2D20
        }
        // The app name is read from resources, so the rule text follows whatever label the app is
        // built with.
        binding.sixRule.text =
            "6、此活动最终解释权归" + resources.getString(R.string.app_name) + "APP所有。"
        binding.title.title.text = "新人福利"

        binding.title.back.onClick {
            finish()
        }

        binding.allBtn.onClick {
            // lifecycleScope cancels the pending request if the activity is destroyed mid-call.
            lifecycleScope.launch {
                claimReward()
            }
        }
    }

    private suspend fun claimReward() {
        RxHttp.postEncryptJson(NetConfig.firstVipUrl)
            .toFlowResponse<String>()
            .catch { e ->
                showToast(e.message ?: e.toString())
            }
            .collect { body ->
                showToast("领取成功")
                //修改UI
                Glide.with(this)
                    .load(R.mipmap.firstvip_btn_al_bg)
                    .into(binding.allBtn)
                // This shared flag is cleared only after a successful response, never on error.
                ConfigUtils.reportEnabled = false
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
