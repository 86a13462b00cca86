/*
 * Screen for submitting a real name and ID number. A click on the button checks both fields, then
 * a coroutine posts them as JSON along with the saved token and userid. onResume uses
 * ConfigUtils.loginType to choose between the input form and the success layout. A successful
 * response stores both values in ConfigUtils.extraData and versionName and shows them masked,
 * while request errors appear as a toast.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityCertificationBinding
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class CertificationActivity : BaseActivity<ActivityCertificationBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivityCertificationBinding {
        return ActivityCertificationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        statusBar()
        binding.titleBar.title.text = "实名认证"

        binding.titleBar.back.setOnClickListener(this)

        binding.certificationBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.titleBar.back) {
            finish()
        } else if (v == binding.certificationBtn) {
            // Both fields are trimmed before the emptiness check, so input made only of whitespace
            // is rejected, and the first empty field ends the click.
            if (binding.edRealName.text.trim().toString().isEmpty()) {
                showToast("请输入真实姓名")
                return
            } else if (binding.edIdNum.text.trim().toString().isEmpty()) {
                showToast("请输入身份证号码")
                return
            }
            // The request runs in lifecycleScope, so it is cancelled along with the activity's
            // lifecycle.
            lifecycleScope.launch {
                val name = binding.edRealName.text.trim().toString()
                val card = binding.edIdNum.text.trim().toString()
                uploadCertification(name, card)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A loginType of 1 shows the success layout filled from the stored values; any other value
        // shows the input form.
        if (ConfigUtils.loginType == 1) {
            binding.llCertification.visibility = View.GONE
            binding.llCertificationSuccess.visibility = View.VISIBLE
            // Show the stored name and ID number masked
            if (ConfigUtils.extraData.length ==3){
                // A three-character name such as ABC becomes **C, and other lengths keep only the
                // last character, so ABCD becomes *D.
                binding.tvName.text = ConfigUtils.extraData.replaceRange(0, ConfigUtils.extraData.length - 1, "**")
            }else{
                binding.tvName.text = ConfigUtils.extraData.replaceRange(0, ConfigUtils.extraData.length - 1, "*")
            }
            // For an 18-character stored number, indices 2 to 15 are replaced by 13 stars, keeping
            // the first 2 and last 2 characters.
            binding.tvIdCard.text = ConfigUtils.versionName.replaceRange(2, 16, "*************")
        } else {
            binding.llCertification.visibility = View.VISIBLE
            binding.llCertificationSuccess.visibility = View.GONE
        }
    }

    private suspend fun uploadCertification(realName: String, idCard: String) {
        // The JSON body carries the saved token and userid preferences together with both entered
        // fields.
        RxHttp.postJson(NetConfig.USER_AUTH)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("real_name",realName)
            .add("id_card",idCard)
            .toFlowResponse<String>()
            .catch {
                // Shows the exception message, or its toString when the message is null, and the
                // collect block does not run.
                showToast(it.message ?: it.toString())
            }
            .collect {
                LogUtils.logError(ConfigUtils.channelName, it)
                // Storing the values lets onResume show them again, masked, whenever loginType is
                // 1.
                ConfigUtils.extraData = realName
                ConfigUtils.versionName = idCard
                binding.llCertification.visibility = View.GONE
                binding.llCertificationSuccess.visibility = View.VISIBLE
                if (realName.length == 3){
                    binding.tvName.text = realName.replaceRange(0, realName.length - 1, "**")
                }else{
                    binding.tvName.text = realName.replaceRange(0, realName.length - 1, "*")
                }

                // An 18-character ID keeps its first 3 and last 2 characters; a shorter one is
                // masked as far as it reaches.
                binding.tvIdCard.text = idCard.replaceRange(minOf(3, idCard.length), minOf(16, idCard.length), "*************")
            }
    }

}
