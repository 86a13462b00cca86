/*
 * Shows the settings screen with the cache size and the app version, lets the user clear the
 * cache, and asks the server whether a newer version exists. onCreate calls initView, which
 * registers this activity as the click listener, and onClick then acts on whichever view was
 * tapped. The update check runs in lifecycleScope. It posts a version code taken either from the
 * sign block data or from the installed app, and opens UpdataDialog when the server reports a
 * higher code.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.UpdataData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivitySettingBinding
import com.xq.qcsy.moudle.personal.dialog.UpdataDialog
import com.xq.qcsy.utils.CacheDataManager
import com.xq.qcsy.utils.DeviceUtil
import com.xq.qcsy.utils.GetAPKSignBlockDataUtil
import com.xq.qcsy.utils.SystemUtils
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class SettingActivity :
    BaseActivity<ActivitySettingBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    /**
     * Suspends until the response flow ends. The parameter is sent only as the "code" field, while
     * the comparison below always uses the installed version code. For example, installed 12
     * against server 13 opens the dialog, and installed 12 against server 12 shows the toast.
     */
    private suspend fun checkUpdate(code: String) {
        RxHttp.postEncryptJson(NetConfig.updateUrl)
            .add("code", code)
            .toFlowResponse<UpdataData>()
            .catch {
                // Any request or parsing failure ends as a toast, and collect then receives no
                // value.
                showToast(it.message ?: it.toString())
            }
            .collect {
                // The installed version code must parse as an Int. An installed code equal to
                // or higher than the server's counts as up to date.
                if (SystemUtils.getVersionCode(this).toInt()>=it.code){
                    showToast("已经是最新版本了")
                }else{
                    // Only a force_update of exactly 1 locks the dialog against back presses and
                    // outside touches; any other value gives a dialog that can be dismissed.
                    if (it.force_update == 1){
                        XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                UpdataDialog(this)
                            )
                            .show()
                    }else{
                        XPopup.Builder(this)
                            .asCustom(
                                UpdataDialog(this)
                            )
                            .show()
                    }
                }

            }
    }

    private fun initView() {
        statusBar()
        // The size is read once here and read again after a clear, so the label matches the cache
        // after each clear.
        binding.cacheSize.text = CacheDataManager.getCacheSize(applicationContext)
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.title.text = "设置"
        binding.checkUpdate.setOnClickListener(this)
        binding.clearCache.setOnClickListener(this)
        // Without sign block data the version name comes from DeviceUtil
        if (GetAPKSignBlockDataUtil.versionCode.isEmpty()) {
            binding.versionName.text = DeviceUtil.getAppVersionName()
        } else {
            binding.versionName.text = SystemUtils.getVersionName(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.titleBar.back -> {
                finish()
            }
            binding.checkUpdate -> {
                lifecycleScope.launch {
                    // Only a sign block code of exactly "0" is replaced by the installed version
                    // code; any other value, including an empty one, is sent unchanged.
                    if (GetAPKSignBlockDataUtil.versionCode == "0") {
                        checkUpdate(SystemUtils.getVersionCode(this@SettingActivity))
                    } else {
                        checkUpdate(GetAPKSignBlockDataUtil.versionCode)
                    }

                }
            }
            binding.clearCache -> {
                // The size is re-read right after clearing so the label drops to the new value.
                CacheDataManager.clearCache(applicationContext)
                binding.cacheSize.text = CacheDataManager.getCacheSize(applicationContext)
            }
        }
    }
}
