/*
 * Shows a static reward-rules screen with a title and a back button that finishes the activity.
 * Two rule lines are built at runtime so that they include the app name from resources. A
 * customer-service view opens its entry through ActivityCollector.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityRewardRulesBinding
import com.xq.qcsy.utils.ActivityCollector

class RewardRulesActivity : BaseActivity<ActivityRewardRulesBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar()
        binding.title.title.text = "奖励规则"
        binding.title.back.onClick {
            finish()
        }
        // The app name is inserted here instead of in the layout, so this text follows
        // R.string.app_name.
        binding.firstRule.setText("1、被邀请人的设备需为首次安装" + resources.getString(R.string.app_name) + "；")
        binding.sixthRule.setText("6、本次活动最终解释权归" + resources.getString(R.string.app_name) + "所有。")
        binding.kefu.onClick {
            ActivityCollector.openCustomerEntry(this@RewardRulesActivity)
        }
    }

    override fun getViewBinding(): ActivityRewardRulesBinding = ActivityRewardRulesBinding.inflate(layoutInflater)
}
