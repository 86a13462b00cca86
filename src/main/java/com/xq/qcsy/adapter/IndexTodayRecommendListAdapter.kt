/*
 * Feeds today's recommended games into an AdapterView, one inflated row per game. setData must run
 * before the view asks for a count, since both fields are lateinit and reading them earlier
 * throws. getView reuses a recycled row through the ViewHolder kept in its tag. It then fills the
 * icon, name, type string and discount, and makes the row open the game detail screen.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.xq.qcsy.R
import com.xq.qcsy.bean.IndexListGameApp
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.isNoDiscount

class IndexTodayRecommendListAdapter : BaseAdapter() {
    lateinit var listData: List<IndexListGameApp>
    lateinit var context: Context

    fun setData(context: Context, list: List<IndexListGameApp>) {
        this.listData = list
        this.context = context
        // Replaces the whole list reference and asks the attached view to redraw every row.
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return listData.size
    }

    override fun getItem(i: Int): Any {
        return listData[i]
    }

    override fun getItemId(i: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        var convertView = view
        val viewHolder: ViewHolder
        // A null convertView means there is no row to recycle, so the layout is inflated without a
        // parent and a new ViewHolder stores itself in the tag. Otherwise the holder is read back
        // from that tag, which skips the findViewById calls.
        if (convertView == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.item_today_recommend, null, false)
            viewHolder = ViewHolder(convertView)
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        val todayRecommendItemData: IndexListGameApp = listData[i]


        /* 点击事件 */
        viewHolder.layout.setOnClickListener {
            // The listener is reset on every bind, so it captures the game now in this row. The id
            // is passed as a String extra under the key id.
            ActivityCollector.startActivityWithExtras(
                context, GameDetilActivity::class.java, "id", "${todayRecommendItemData.id}"
            )
        }

        // The radius is 40 raw pixels, not dp.
        val requestOptions = RequestOptions().transform(RoundedCorners(40))

        Glide.with(context).load(todayRecommendItemData.icon).apply(requestOptions)
            .into(viewHolder.icon)
        viewHolder.name.text = todayRecommendItemData.name

        /* 游戏类型字符串拼接 丨  */
        var tag = ""
        todayRecommendItemData.game_type!!.forEach {
            tag += "丨$it"
        }
        // Drops the leading "丨"; an empty game_type list leaves "".
        viewHolder.tag.text = tag.drop(1)

        /* 折扣判空显示逻辑 */if (todayRecommendItemData.discount_ratio == null) {
            // The badge shows only for a ratio that is non-null, not isNoDiscount and non-empty.
            // Every other case hides it, so a recycled row never keeps an old badge.
            viewHolder.discount.visibility = View.GONE
        } else {
            if (isNoDiscount(todayRecommendItemData.discount_ratio)) {
                viewHolder.discount.visibility = View.GONE
            } else {
                if (todayRecommendItemData.discount_ratio!!.isNotEmpty()) {
                    viewHolder.discount.visibility = View.VISIBLE
                    viewHolder.discount.text = "${todayRecommendItemData.discount_ratio}折"
                } else {
                    viewHolder.discount.visibility = View.GONE
                }
            }
        }
        return viewHolder.rootView
    }

    class ViewHolder(val rootView: View) {
        var layout: LinearLayout
        var icon: ImageView
        var name: TextView
        var tag: TextView
        var discount: TextView

        init {
            layout = rootView.findViewById(R.id.layout)
            icon = rootView.findViewById(R.id.title_img)
            name = rootView.findViewById(R.id.name)
            tag = rootView.findViewById(R.id.tag)
            discount = rootView.findViewById(R.id.discount)
            rootView.tag = this
        }
    }
}
