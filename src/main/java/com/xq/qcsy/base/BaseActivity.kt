/*
 * Gives activities a view-binding base. onCreate builds the binding through the subclass hook and
 * sets its root as the content view, so binding can only be read after super.onCreate returns. The
 * class also keeps one reusable blocking progress dialog and offers helpers that style the system
 * bars.
 */
package com.xq.qcsy.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.xq.qcsy.R
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    private var progressDialog: ProgressDialog? = null

    private lateinit var _binding: VB

    /**
     * Binding对象
     */
    val binding: VB
        get() = _binding

    /**
     * 创建Binding属性
     */
    abstract fun getViewBinding(): VB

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = getViewBinding()
        val view: View = this._binding.root
        setContentView(view)

    }

    /**
     * 弹框
     */
    fun showProgress(msg: String = "安全加载中") {
        // Creates the dialog once and reuses it. The dialog cannot be cancelled by back press or
        // an outside touch. A second call while it is showing only updates the message.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog?.setCancelable(false)
        }
        progressDialog!!.setMessage(msg)
        if (!progressDialog!!.isShowing) {
            progressDialog?.show()
        }

    }

    /**
     * Applies the same colour resource to both the status bar and the navigation bar and fits both
     * to the window. setLight is applied only to the status bar.
     */
    fun statusBar(color: Int = R.color.white) {
        statusBar {
            setFitWindow(true)
            setLight(true)
            setColorRes(color)
        }
        navigationBar {
            setFitWindow(true)
            setColorRes(color)
        }
    }

    fun statusBarfull() {
        statusBar {
            transparent()
        }
        navigationBar {
            transparent()
        }
    }
}
