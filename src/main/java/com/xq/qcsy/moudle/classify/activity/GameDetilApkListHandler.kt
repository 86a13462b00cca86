/*
 * Marks each plate game with download and install-file state taken from locally recorded APK
 * entries, then shows the list in a popup. Games and entries are matched by id, the list items are
 * changed in place, and the same list is published through resultRef and handed to
 * PlateGameListDialog.
 */
package com.xq.qcsy.moudle.classify.activity

import android.net.Uri
import com.lxj.xpopup.XPopup
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.moudle.classify.dialog.PlateGameListDialog
import com.xq.qcsy.utils.LogUtils
import java.io.File
import kotlin.jvm.internal.Ref

class GameDetilApkListHandler(
    private val plateGameList: List<PlateGameListData>,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val activity: GameDetilActivity
) {

    fun handleApkList(apklist: List<ApkInfoData>) {
        LogUtils.logError("rechargeedetil",apklist.toString())
        if (apklist.isNotEmpty()){
            // Only the first entry with a matching apk_id is applied to a game, because of the
            // break below, and games with no match keep their current flags.
            for (i in plateGameList.indices) {
                for (j in apklist.indices) {
                    LogUtils.logError("index5",plateGameList[i].id.toString())
                    LogUtils.logError("index1",apklist[j].apk_id.toString())
                    if (plateGameList[i].id==apklist[j].apk_id
                    ){
                        LogUtils.logError("index3",i.toString())
                        if (apklist[j].apk_isdownload){
                            LogUtils.logError("index8",j.toString())
                        }
                        // An entry whose apk_isdownload is true marks the game as not downloading,
                        // and false marks it as downloading.
                        plateGameList[i].isdownloading= !apklist[j].apk_isdownload
                        // apk_route must parse to a URI that has a path, since that path is
                        // unwrapped with !! below.
                        val paths = Uri.parse(apklist[j].apk_route).path
                        val file = File((paths!!))
                        // select becomes 1 when a file exists at that path and 2 otherwise.
                        if (file.exists()) {
                            LogUtils.logError("index4",i.toString())
                            plateGameList[i].select=1
                        }else{
                            LogUtils.logError("index4",i.toString())
                            plateGameList[i].select=2
                        }
                        break
                    }
                }
            }
            // The cast succeeds only when the caller's list is an ArrayList; the mutated list
            // itself, not a copy, goes into resultRef.
            resultRef.element = plateGameList as ArrayList<PlateGameListData>
            LogUtils.logError("循环",resultRef.element.toString())
        }else{
            resultRef.element = plateGameList as ArrayList<PlateGameListData>
            LogUtils.logError("非循环",resultRef.element.toString())
        }
        XPopup.Builder(activity)
            .asCustom(PlateGameListDialog(resultRef.element as ArrayList<PlateGameListData>, activity))
            .show();
    }
}
