/*
 * Feeds category names to a ListView-style AdapterView. Each row is a text label that, when
 * tapped, opens MoreGameActivity with the category name under "title" and its id, as a string,
 * under "game_type_id". setData stores the list and context and then refreshes. It must run before
 * the adapter is queried, because both fields are lateinit and getCount or getView would otherwise
 * throw.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.bean.TypeData
import com.xq.qcsy.moudle.index.activity.MoreGameActivity
import com.xq.qcsy.utils.ActivityCollector

class IndexClassifyListAdapter : BaseAdapter() {
    lateinit var listData: List<TypeData>
    lateinit var context: Context

    fun setData(context: Context, list: List<TypeData>) {
        this.listData = list
        this.context = context
        notifyDataSetChanged()
    }


    override fun getCount(): Int {
        return listData.size
    }

    override fun getItem(position: Int): Any {
        return listData[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Reuses convertView when one is given. ViewHolder's init stores itself in the view's tag, so
     * the else branch reads it back instead of calling findViewById again.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val viewHolder: ViewHolder
        if (view == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = layoutInflater.inflate(R.layout.item_index_classify_list, null, false)
            viewHolder =
                ViewHolder(view)
        } else {
            viewHolder =
                view.tag as ViewHolder
        }

        val item = listData[position]

        viewHolder.nameView.text = item.name

        // The listener is replaced on every bind, so a recycled row always opens the category it
        // currently shows.
        viewHolder.nameView.onClick {
            ActivityCollector.startActivityWithExtras(context, MoreGameActivity::class.java, "title", item.name, "game_type_id", item.id.toString())

        }

        return viewHolder.itemView
    }

    class ViewHolder(val itemView: View) {
        var nameView: TextView

        init {
            nameView = itemView.findViewById(R.id.name)
            itemView.tag = this
        }
    }
}
