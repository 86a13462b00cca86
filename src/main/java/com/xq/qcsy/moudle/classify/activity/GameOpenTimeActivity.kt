/*
 * Shows a game's server-opening schedule in a three-column grid. onCreate reads the game id from
 * the "id" intent extra. Every onResume posts an encrypted JSON request and fills the grid from
 * the returned list, and a failed request shows a toast instead.
 */
package com.xq.qcsy.moudle.classify.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.adapter.OpenGameAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.OpenGameData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityGameOpenTimeBinding
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class GameOpenTimeActivity: BaseActivity<ActivityGameOpenTimeBinding>(),View.OnClickListener {
    private var gameAppId: String? = null
    private val adapter= OpenGameAdapter()

    override fun getViewBinding(): ActivityGameOpenTimeBinding {
        return ActivityGameOpenTimeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar()
        binding.titleLayout.back.setOnClickListener(this)
        binding.titleLayout.title.text="开服表"
        // This is null when the launching intent has no "id" extra.
        gameAppId=intent.getStringExtra("id")
        binding.gridView.numColumns=3
        binding.gridView.horizontalSpacing=10
    }

    override fun onClick(v: View?) {
        when(v){
            binding.titleLayout.back->{
               finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the schedule is fetched again each time the screen comes
        // back to the foreground.
        lifecycleScope.launch {
            // The request turns off RxHttp's global parameter assembly, sends the saved token and
            // user id as headers, and asks for at most 50 entries. On failure, catch shows the
            // toast and ends the flow, so collect gets no data and the grid keeps its old
            // contents.
            RxHttp
                .postEncryptJson(NetConfig.openGameTable)
                .setAssemblyEnabled(false)
                .addHeader("usertoken", getPrefString("token"))
                .addHeader("userid", getPrefString("userid"))
                .add("game_app_id",gameAppId)
                .add("limit",50)
                .toFlowResponse<BaseListResponseData<OpenGameData>>()
                .catch { throwable ->
                    (throwable.message ?: throwable.toString()).showToast()
                }
                .collect {
                    // The adapter is created once with the activity, so each response replaces its
                    // data instead of building a new adapter.
                    adapter.updateData(QinCaiGameApplication.appContext,it.list)
                    binding.gridView.adapter=adapter
                }
        }
    }
}
