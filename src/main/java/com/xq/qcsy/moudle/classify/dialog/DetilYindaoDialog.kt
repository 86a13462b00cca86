/*
 * Full-screen guide overlay that closes when its layout is tapped. Before closing, it stores
 * "isFirstLookGame" = "1" in the SharedPreferences file named by ConfigUtils.gameName.
 */
package com.xq.qcsy.moudle.classify.dialog

import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.databinding.FrameDetilYindaoBinding

class DetilYindaoDialog(context: Context) : FullScreenPopupView(context) {
    /**
     * Nullable until onCreate binds it, so the !! on the next use depends on that order.
     */
    private var binding: FrameDetilYindaoBinding? = null
    override fun onCreate() {
        super.onCreate()
        binding = FrameDetilYindaoBinding.bind(popupImplView)
        binding!!.layout.onClick {
            val sp = context.getSharedPreferences(
                ConfigUtils.gameName,
                Context.MODE_PRIVATE
            )//存入数据
            val shareEdit = sp.edit()//获取编辑器
            shareEdit.putString("isFirstLookGame","1")
            // apply() saves in the background without blocking the click.
            shareEdit.apply()//提交修改
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.frame_detil_yindao
    }

}
