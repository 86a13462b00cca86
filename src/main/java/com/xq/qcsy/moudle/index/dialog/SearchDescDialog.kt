/*
 * Shows a search guide popup. The search view adds a non-empty input to
 * ConfigUtils.search_history_list and opens SearchListActivity with the keyword. The history list
 * is written to SharedPreferences named by ConfigUtils.gameName.
 */
package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import android.content.SharedPreferences
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.databinding.DialogSearchYindaoBinding
import com.xq.qcsy.moudle.public_.activity.SearchListActivity
import com.xq.qcsy.utils.ActivityCollector

class SearchDescDialog(context: Context) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int =
        R.layout.dialog_search_yindao

    override fun onCreate() {
        super.onCreate()

        DialogSearchYindaoBinding.bind(popupImplView).apply {

            search.onClick {
                if (input.text.toString().isNotEmpty()){
                    // Spaces are removed only in the stored history entry, and the keyword sent on
                    // keeps them: input "a b" stores "ab" but searches "a b".
                    ConfigUtils.search_history_list.add(input.text.toString().replace(" ", ""))
                }
                ActivityCollector.startActivityWithExtras(context, SearchListActivity::class.java, "keyword",
                    input.text.toString())
            }
            //保存到本地
            val mPrefs: SharedPreferences =
                context.getSharedPreferences(
                    ConfigUtils.gameName, Context.MODE_PRIVATE
                )
            val editor: SharedPreferences.Editor = mPrefs.edit()
            // This runs once in onCreate, before any tap, so it stores the list as it stood when
            // the popup was built, in the bracketed form that toString gives.
            editor.putString("list", ConfigUtils.search_history_list.toArray().toList().toString())
            editor.apply()
            close.onClick {
                this@SearchDescDialog.smartDismiss()
            }
        }
    }
}
