/*
 * Bottom sheet that lists PlateGameListData entries in a vertical RecyclerView through
 * GameDetilDownloadAdapter, over a watermark background. onCreate does all the setup. The
 * watermark text is ConfigUtils.avatarUrl, the close icon dismisses the sheet, and the kefu button
 * opens the customer service entry while the sheet stays open. The list is shortened first, so a
 * long list is shown in full only after the "more" button is tapped. getMaxHeight limits how tall
 * the sheet can grow.
 */
package com.xq.qcsy.moudle.classify.dialog

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.adapter.GameDetilDownloadAdapter
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.view.WatermarkDrawable

class PlateGameListDialog(
    private val listdata: ArrayList<PlateGameListData>,
    private val activity: Activity
) :
    BottomPopupView(activity) {
    private val pageInfo = PageInfo()
    private var label = ""
    private val downloadAdapter = GameDetilDownloadAdapter()

    override fun onCreate() {
        super.onCreate()
        // Custom drawable with tilted grey text that is set as the background of the
        // dialog_content frame.
        val watermark = WatermarkDrawable(activity)
        watermark.text = ConfigUtils.avatarUrl
        watermark.textColor = Color.parseColor("#E4E4E4")
        watermark.textSize = 18f
        watermark.rotation = -25f
        watermark.backgroundColor = R.color.color_F5F5F5
        bottomPopupContainer.findViewById<FrameLayout>(R.id.dialog_content).background = watermark
        findViewById<ImageView>(R.id.close).setOnClickListener {
            smartDismiss()
        }
        findViewById<TextView>(R.id.kefu_btn).onClick {
            ActivityCollector.openCustomerEntry(activity)
        }
        findViewById<RecyclerView>(R.id.game_detil_download_list).layoutManager = LinearLayoutManager(activity)
        val more = findViewById<TextView>(R.id.more)

        LogUtils.logError("listdata2",listdata.toString())
        // With 5 entries, the first three are shown and "more" appears. With exactly 3 entries,
        // the else branch shows all of them and hides "more".
        if(listdata.size>3){
            LogUtils.logError("listdata1",listdata.size.toString())
            more.visibility = View.VISIBLE
            // show only the first three entries until "more" is tapped
            val sublist = ArrayList<PlateGameListData>()
            for (it in 0 until 3) {
                sublist.add(listdata[it])
            }
            LogUtils.logError(" list.add(listdata[it])",sublist.toString())
            downloadAdapter.submitList(sublist)
            // Tapping replaces the shortened list with the full listdata and hides the button, so
            // it works only once.
            more.onClick{
                downloadAdapter.submitList(listdata)
                more.visibility = View.GONE
            }
        }else{
            downloadAdapter.submitList(listdata)
            LogUtils.logError("listdata2",listdata.size.toString())
            more.visibility = View.GONE
        }


        // Attached after submitList. The adapter already holds whichever list was chosen above.
        findViewById<RecyclerView>(R.id.game_detil_download_list).adapter = downloadAdapter
    }

    override fun getImplLayoutId() = R.layout.dialog_plate_game_list

    override fun getMaxHeight(): Int {
        // Height is capped at 90% of XPopupUtils.getAppHeight(activity) and truncated, e.g. 2000 gives 1800.
        return (XPopupUtils.getAppHeight(activity) * 0.9).toInt()
    }
}
