/*
 * Offers a named game in a centered popup, to be played online or downloaded. The cancel view sets
 * the shared ConfigUtils.autoLogin flag to false and the download view sets it to true, each right
 * after dismiss().
 */
package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.databinding.DialogDownloadPlategameBinding
import com.xq.qcsy.moudle.public_.activity.H5GameActivity
import com.xq.qcsy.utils.ActivityCollector

class DownloadDialog(context: Context, private val name: String, private val url: String, private val id: String) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int =
        R.layout.dialog_download_plategame

    override fun onCreate() {
        super.onCreate()

        DialogDownloadPlategameBinding.bind(popupImplView).apply {
            concel.onClick {
                this@DownloadDialog.dismiss()
                ConfigUtils.autoLogin=false
            }
            title.text = name
            // Playing online starts the H5 game without calling dismiss().
            online.onClick {
                // The H5 game screen gets url under the key h5game and the game id under id.
                ActivityCollector.startActivityWithExtras(context, H5GameActivity::class.java, "h5game", url,
                    "id",id)
            }

            download.onClick {

                this@DownloadDialog.dismiss()
                ConfigUtils.autoLogin=true
            }
        }
    }
}
