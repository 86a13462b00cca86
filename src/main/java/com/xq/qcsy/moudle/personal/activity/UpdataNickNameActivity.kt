/*
 * Lets the user change their nickname. The back, clear and save views all share one click handler.
 * That handler checks the entered text and, if it passes, starts a lifecycle-bound coroutine that
 * posts the name as JSON along with the stored token and user id. On success it shows a toast and
 * closes the screen. Any error is shown as a toast and the screen stays open.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityUpdataNicknameBinding
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class UpdataNickNameActivity:BaseActivity<ActivityUpdataNicknameBinding>(),View.OnClickListener {
    override fun getViewBinding(): ActivityUpdataNicknameBinding {
        return ActivityUpdataNicknameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        statusBar()
        binding.titleBar.title.text = "修改昵称"
        // Registering this activity as the listener for all three views routes every tap into
        // onClick, which tells them apart by identity.
        binding.titleBar.back.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if(v == binding.titleBar.back){
            finish()
        }else if(v == binding.ivClear){
            binding.edNickname.text.clear()
        }else if(v == binding.btnSave){
            // Empty text is rejected before the length test, and the limit counts UTF-16 chars, so
            // a 12-character Chinese name passes and 13 characters are rejected.
            if(binding.edNickname.text.toString().isEmpty()){
                showToast("昵称不能为空")
                return
            }
            if(binding.edNickname.text.toString().length > 12){
                showToast("昵称过长")
                return
            }
            // Tying the request to lifecycleScope cancels it if the activity is destroyed, so the
            // collect block cannot run on a dead screen.
            this.lifecycleScope.launch {
                updateNickname(binding.edNickname.text.toString())
            }

        }
    }

    suspend fun updateNickname(nickName:String) {
        // With setAssemblyEnabled(false), rxhttp skips its global parameter assembly, so only the
        // three fields added here go into the JSON body.
        RxHttp.postJson(NetConfig.updateNicknameUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("nickname", nickName)
            .toFlowResponse<String>()
            .catch {
                // When an upstream error is caught here, the flow ends without emitting, so
                // collect is skipped and the user can edit and retry.
                showToast(it.message ?: it.toString())
            }
            .collect {
                showToast("更新成功")
                ConfigUtils.region = nickName
                finish()
            }
    }
}
