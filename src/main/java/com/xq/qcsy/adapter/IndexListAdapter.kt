/*
 * Displays the home-page list as sections, choosing one of four row layouts per entry by its type
 * and style. The constructor registers one create/bind listener per view type, and onItemViewType
 * maps each entry to one of those type numbers. Each bind loads the entry's image with Glide and
 * wires a click that starts MoreGameActivity, TopicActivity or GameDetilActivity through
 * ActivityCollector. Three of the layouts show the entry's game_app list in a nested list or grid
 * with its own adapter.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.bean.IndexListData
import com.xq.qcsy.databinding.ItemIndexListHengbanBinding
import com.xq.qcsy.databinding.ItemIndexListImgBinding
import com.xq.qcsy.databinding.ItemIndexListItemBinding
import com.xq.qcsy.databinding.ItemListIndexJuzhenBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.MoreGameActivity
import com.xq.qcsy.moudle.index.activity.TopicActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils

/**
 * data1 is kept only to build the nested IndexRecommendListAdapter for view type 0; data is the
 * list the base adapter shows.
 */
class IndexListAdapter(
    data1: FragmentActivity,
data:List<IndexListData>): BaseMultiItemAdapter<IndexListData>(data) {


    /**
     * Each holder keeps the view binding of its layout, so bind code reaches child views by their
     * binding fields.
     */
    class Item1VH(val viewBinding: ItemIndexListItemBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class Item2VH(val viewBinding: ItemIndexListImgBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class Item3VH(val viewBinding: ItemListIndexJuzhenBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class Item4VH(val viewBinding: ItemIndexListHengbanBinding) : RecyclerView.ViewHolder(viewBinding.root)


    init {
        /**
         * View type 0 is also the fallback from onItemViewType, so any entry that matches no known
         * pair is bound with this layout.
         */
        addItemType(0, object : OnMultiItemAdapterListener<IndexListData, Item1VH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Item1VH {
                return Item1VH(
                    ItemIndexListItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            override fun onBind(holder: Item1VH, position: Int, item: IndexListData?) {

                Glide.with(context).load(item?.image).into(holder.viewBinding.titleImg)
                LogUtils.logErrorMessage("ITEM_List"+item?.image)
                // The "more" click opens MoreGameActivity only when the item and its name are
                // non-null; the id goes as text under "game_id".
                holder.viewBinding.jingxunMore.onClick {
                    if (item != null) {
                        val name = item.name
                        if (name != null) {
                            ActivityCollector.startActivityWithExtras(
                                context,
                                MoreGameActivity::class.java,
                                "title", name,
                                "game_id", item.id.toString()
                            )
                        }
                    }
                }
                // Each bind builds a fresh nested adapter and layout manager, so the inner list
                // always shows the current item's game_app and nothing carries over from the
                // view's earlier item.
                val recommendAdapter = IndexRecommendListAdapter(data1)
                recommendAdapter.submitList(item?.game_app)
                holder.viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
                holder.viewBinding.recyclerView.adapter = recommendAdapter
                // The clicked position indexes back into the same game_app list given to
                // submitList, so position 2 opens the detail page of the third game.
                recommendAdapter.setOnItemClickListener { adapter, view, position ->
                    val id = item?.game_app?.get(position)?.id
                    ActivityCollector.startActivityWithExtras(
                        context,
                        GameDetilActivity::class.java,
                        "id", (id).toString()
                    )
                }

            }
        }).addItemType(1, object : OnMultiItemAdapterListener<IndexListData, Item2VH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Item2VH {
                return Item2VH(
                    ItemIndexListImgBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            override fun onBind(holder: Item2VH, position: Int, item: IndexListData?) {
                holder.viewBinding.plateName.text = item?.name
                // The radius of 15 is in pixels, the unit Glide's RoundedCorners takes.
                val radius = 15

                val options = RequestOptions().transform(RoundedCorners(radius))
                // CenterCrop comes before RoundedCorners so the image is first cropped to fill the
                // view and its corners are then rounded; the other order would round corners that
                // the crop then cuts off.
                options.transforms(
                    CenterCrop(),
                    RoundedCorners(radius)
                )
                Glide.with(context)
                    .load(item?.image)
                    .apply(options)
                    .into(holder.viewBinding.plateImg)
                // A click on the image opens TopicActivity with the item id as text; a null item
                // gives the string "null".
                holder.viewBinding.plateImg.onClick {
                    ActivityCollector.startActivityWithExtras(context, TopicActivity::class.java,"id", item?.id.toString())
                }
            }
        }).addItemType(2, object : OnMultiItemAdapterListener<IndexListData, Item3VH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Item3VH {
                return Item3VH(
                    ItemListIndexJuzhenBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            override fun onBind(holder: Item3VH, position: Int, item: IndexListData?) {
                // Logs the adapter's total item count on every bind of this layout.
                LogUtils.logError("OnMultiItemAdapterListener",itemCount.toString())
                Glide.with(context).load(item?.image).into(holder.viewBinding.titleImg)
                LogUtils.logErrorMessage("Item_juzhen"+item?.image)
                holder.viewBinding.tuijinaMore.onClick {
                    if (item != null) {
                        val name = item.name
                        if (name != null) {
                            ActivityCollector.startActivityWithExtras(
                                context,
                                MoreGameActivity::class.java,
                                "title", name,
                                "game_id", item.id.toString()
                            )
                        }
                    }
                }
                // The grid shows game_app in three columns, so seven games fill two full rows and
                // put one game on a third row.
                holder.viewBinding.gridView.setNumColumns(3)
                val adapter = IndexTodayRecommendListAdapter()
                // setData is called only when game_app is non-null; otherwise the grid gets an
                // adapter with no data set.
                item?.game_app?.let {
                    adapter.setData(context, it)
                }
                // The adapter is attached after setData, so the grid reads the filled data on its
                // first layout.
                holder.viewBinding.gridView.adapter = adapter

            }
        }).addItemType(3, object : OnMultiItemAdapterListener<IndexListData, Item4VH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Item4VH {
                return Item4VH(
                    ItemIndexListHengbanBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            override fun onBind(holder: Item4VH, position: Int, item: IndexListData?) {
                Glide.with(context).load(item?.image).into(holder.viewBinding.titleImg)
                LogUtils.logErrorMessage("Item_hengban"+item?.image)
                holder.viewBinding.elseMore.onClick {
                    if (item != null) {
                        val name = item.name
                        if (name != null) {
                            ActivityCollector.startActivityWithExtras(
                                context,
                                MoreGameActivity::class.java,
                                "title", name,
                                "game_id", item.id.toString()
                            )
                        }
                    }
                }
                // The nested list for view type 3 scrolls sideways because its LinearLayoutManager
                // is HORIZONTAL.
                val ElseGameListAdapter= IndexElseGameListAdapter()
                ElseGameListAdapter.submitList(item?.game_app)
                holder.viewBinding.recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                holder.viewBinding.recyclerView.adapter = ElseGameListAdapter

            }
        }).onItemViewType { position, list ->
            // view type is chosen by the set of (type, style)
            when (setOf(list[position].type, list[position].style)) {
                // Sets ignore order and duplicates: ("1", "1") gives the one-element set {"1"},
                // and it is compared with setOf("1", "1"), which is also {"1"}, so it returns 0.
                setOf("1", "1") -> 0
                setOf("1", "2") -> 2
                setOf("1", "3") -> 3
                // An entry with type "2" and an empty style gives the set {"2", ""} and uses the
                // image layout, view type 1.
                setOf("2", "") -> 1
                else -> 0
            }
        }
    }

    companion object
}
