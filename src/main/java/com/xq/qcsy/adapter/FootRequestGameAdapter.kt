/*
 * Inflates the item_try_request_game layout once per String item. Binding does nothing, so every
 * row looks the same whatever its item holds.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.R

class FootRequestGameAdapter(fContext:FragmentActivity):BaseQuickAdapter<String,RecyclerView.ViewHolder>() {
    val activity = fContext
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The layout is inflated from the held activity's context, not from parent, and is not
        // attached so RecyclerView can add it.
        val view=LayoutInflater.from(activity)
            .inflate(R.layout.item_try_request_game,parent,false)
        return ViewHolder(view)
    }

    /**
     * The item is ignored on bind, so the row shows the layout's static content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: String?) {

    }
    /**
     * A bare holder with no view lookups, because binding touches no child views.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
