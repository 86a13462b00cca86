/*
 * Gives fragments a view-binding base. The layout id goes to Fragment's constructor so the
 * framework inflates the view. onViewCreated then binds that view and calls init, so subclasses
 * can use binding inside init. The class also holds one reusable blocking progress dialog and a
 * status bar helper.
 */
package com.xq.qcsy.base

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.zackratos.ultimatebarx.ultimatebarx.statusBar

abstract class BaseFragment<T : ViewBinding>(
    layoutId: Int
) : Fragment(layoutId) {

    private var progressDialog: ProgressDialog? = null

    /**
     * viewBinding 对象
     */
    private lateinit var _binding: T

    val binding: T
        get() = _binding

    /**
     * 初始化
     */
    abstract fun initBinding(view: View): T


    /**
     * 取消弹框
     */
    fun cancelProgress() {
        progressDialog?.let {
            if (it.isShowing) {
                it.cancel()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = initBinding(view)
        init()
    }

    /**
     * 弹框
     */
    fun showProgress(activity: Activity?, msg: String = "安全加载中") {
        if (progressDialog == null) {
            // The dialog is built with the activity passed on the first call and reused
            // afterwards, even if a later call passes a different activity.
            progressDialog = ProgressDialog(activity)
            progressDialog?.setCancelable(false)
        }
        progressDialog!!.setMessage(msg)
        if (!progressDialog!!.isShowing) {
            progressDialog?.show()
        }

    }

    /**
     * 设置状态栏
     */
    fun stautsbar(color: Int) {
        statusBar {
            setFitWindow(true)
            setColorRes(color)
            setLight(true)
        }
    }

    abstract fun init()
}
