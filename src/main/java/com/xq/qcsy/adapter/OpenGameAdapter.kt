/*
 * Feeds a ListView-style list of server openings, each row showing the day, the time and the name.
 * Today's and tomorrow's openings get a highlighted icon and colours. updateData sets both the
 * list and the context and must run before any rows are requested, since getCount reads the
 * lateinit list and getView uses the context to inflate and colour. Rows reuse convertView through
 * a ViewHolder kept in the view's tag.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.xq.qcsy.R
import com.xq.qcsy.bean.OpenGameData
import com.xq.qcsy.utils.TimeUtils

class OpenGameAdapter : BaseAdapter() {
    private lateinit var listData: List<OpenGameData>
    private var context: Context? = null

    fun updateData(context: Context, list: List<OpenGameData>) {
        this.listData = list
        this.context = context
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return listData.size

    }

    override fun getItem(position: Int): Any {
        return listData[position]
    }

    /**
     * Every row reports id 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        lateinit var holder: ViewHolder
        if (convertView == null) {
            // The inflater comes from the stored context; if updateData has not run, the cast of
            // null throws. The row is inflated without a parent.
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.item_opengame, null, false)
            holder = ViewHolder(view)
        } else {
            holder = convertView.tag as ViewHolder
        }
        val data = listData[position]
        holder.time_text.text = TimeUtils.formatTimestamp(data.open_time.toLong(), false)
        holder.day_text.text = TimeUtils.getRelativeDate(data.open_time.toLong())
        holder.game_name.text = data.name
        // Servers opening today or tomorrow are highlighted
        if (TimeUtils.getRelativeDate(data.open_time.toLong()).contains("今日") || TimeUtils.getRelativeDate(
                data.open_time.toLong()
            ).contains("明日")
        ) {
            holder.game_img.setImageResource(R.mipmap.opengame_icon)
            holder.day_text.setTextColor(ContextCompat.getColor(context!!, R.color.color_FF664D))
            holder.time_text.setTextColor(ContextCompat.getColor(context!!, R.color.color_FF664D))
        } else {
            holder.game_img.setImageResource(R.mipmap.opengame_icon_al)
            holder.day_text.setTextColor(ContextCompat.getColor(context!!, R.color.color_8792A1))
            holder.time_text.setTextColor(ContextCompat.getColor(context!!, R.color.color_1D2129))
        }
        return holder.view
    }


    class ViewHolder(val view: View) {
        val day_text: TextView
        val time_text: TextView
        val game_img: ImageView
        val game_name: TextView

        /**
         * Looks up the four views once and stores the holder in view.tag, which getView reads back
         * when it is given a reused convertView.
         */
        init {
            day_text = view.findViewById(R.id.game_day)
            game_img = view.findViewById(R.id.game_img)
            time_text = view.findViewById(R.id.game_time)
            game_name = view.findViewById(R.id.service_name)
            view.tag = this
        }
    }
}
