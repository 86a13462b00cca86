/*
 * Shows the about screen, set up once by initView from onCreate: a back button, the app version,
 * two agreement links and an introduction text.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import androidx.core.view.isVisible
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityAboutUsBinding
import com.xq.qcsy.moudle.login.XieyiActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DeviceUtil
import com.xq.qcsy.utils.getPrefInt

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getViewBinding() = ActivityAboutUsBinding.inflate(layoutInflater)

    fun initView() {
        statusBar()
        binding.title.title.text = "关于我们"
        binding.title.back.onClick {
            finish()
        }
        binding.version.text = DeviceUtil.getAppVersionName()
        // Both agreement links open XieyiActivity and differ only in the "type" extra: "register"
        // here, "privacy" below.
        binding.yonghu.onClick {
            ActivityCollector
                .startActivityWithExtras(this, XieyiActivity::class.java, "type", "register")
        }
        binding.yinsi.onClick {
            ActivityCollector
                .startActivityWithExtras(this, XieyiActivity::class.java, "type", "privacy")
        }

        // The non-OEM section stays visible for any stored is_oem value other than 1.
        binding.nonOemView.isVisible = getPrefInt("is_oem") != 1

        // The introduction is the app name from resources followed by a fixed description.
        val text = getString(R.string.app_name) + "是一款专业游戏充值软件，汇聚3万余款热门游戏，聚合50家充值平台，24小时自助折扣充值，秒冲到账，致力于为用户提供最优惠的充值服务。"
        binding.intro.text = text
    }

}
