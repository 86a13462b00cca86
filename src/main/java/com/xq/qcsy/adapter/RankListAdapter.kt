/*
 * Fills rows of a ranked game list with the same fields as the open-server list, plus a rank
 * number and a row click. The row click opens the game detail screen with the game id. Tapping the
 * unlock icon with a stored token posts the game id to the discount-unlock endpoint and shows a
 * waiting dialog. 1200 ms later it shows the error or stores and displays the returned discount,
 * and without a token it starts the one-key login. Each bind also logs the whole item list.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.RankListData
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ItemClassifyGameListBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.OneKeyInitUtils
import com.xq.qcsy.utils.TimeUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.isNoDiscount
import com.xq.qcsy.utils.showToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.RxHttpJsonParam

class RankListAdapter(data1: FragmentActivity) :
    BaseQuickAdapter<RankListData, RankListAdapter.IndexGameListViewHolder>() {
    /**
     * Passed to the error dialog and the one-key login. Glide, the popups and the detail screen
     * use the adapter's context.
     */
    private val activity: FragmentActivity = data1

    /**
     * Every view type gets the same holder, and viewType is not read.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RankListAdapter.IndexGameListViewHolder {
        return IndexGameListViewHolder(parent)
    }

    /**
     * By default the holder inflates a new item binding against the parent without attaching it,
     * because RecyclerView attaches holder views itself.
     */
    class IndexGameListViewHolder(parent: ViewGroup, val binding: ItemClassifyGameListBinding = ItemClassifyGameListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root) {
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(holder: IndexGameListViewHolder, position: Int, item: RankListData?) {
       // Runs on every bind, so the logged text grows with list size and with scrolling.
       LogUtils.logError("IndexGameListViewHolder",this.items.toString())
        val options =
            RequestOptions.bitmapTransform(RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext, 12f)))

        // The "id" extra is the item id as a string. A null item would give the text "null".
        holder.binding.layoutList.onClick {
            ActivityCollector.startActivityWithExtras(
                context, GameDetilActivity::class.java, "id", item?.id.toString()
            )
        }
        Glide.with(context).load(item?.icon).apply(options).into(holder.binding.gameIcon)
        holder.binding.gameName.setText(item?.name)
        // An open_time of 0 shows a fixed label. Any other value is formatted by TimeUtils and
        // followed by the opening suffix.
        if (item?.open_time == 0) {
            holder.binding.openTime.setText("动态开服")
        } else {
            holder.binding.openTime.setText(
                if (item != null) TimeUtils.formatTimestamp(
                    item.open_time.toLong(), true
                ) + "开服" else null
            )
        }
        // Needs a non-null item with a non-null game_type, or the !! throws. A list [A, B] gives
        // "丨A丨B" and then "A丨B" after the first character is dropped.
        var game_type = item?.game_type!!
        var gametype = ""
        for (s in game_type) {
            gametype += ("丨"+s)
        }
        holder.binding.gameType.setText(gametype.drop(1))

        // The test is inverted here: the unlock icon shows when discount_ratio is empty or
        // isNoDiscount accepts it. Otherwise the label reads the ratio followed by 折, for example
        // "7折". Both views are set each time because holders are reused.
        if (item?.discount_ratio?.isEmpty() == true || isNoDiscount(item!!.discount_ratio)) {
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discountText.visibility = View.GONE
        } else {
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discountText.visibility = View.VISIBLE
            holder.binding.discountText.setText("${item.discount_ratio}折")
        }
        // The listener is replaced on each bind and captures this bind's item and holder.
        holder.binding.downmoneyIcon.onClick {
            if (getPrefString("token").isNotEmpty()) {
                RxHttp.postEncryptJson(NetConfig.unlockDiscountUrl).add(
                    "game_id", item?.id
                ).toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result: BaseResponse<UnLockData> ->
                        XPopup.Builder(context).dismissOnTouchOutside(false)
                            .asCustom(UnLockDiscountDialog(context)).show()
                        // Handler() takes the main thread's looper here, because the subscribe
                        // callback was moved to the main thread.
                        Handler().postDelayed({ // This method will be executed once the timer is over
                            if (result.data.error.length > 0) {
                                XPopup.Builder(context).asCustom(
                                    ErrorDiscountDialog(
                                        activity, result.data.error
                                    )
                                ).show()
                            } else {
                                // The item keeps the discount, so a later bind of this game shows it too.
                                item?.discount_ratio = result.data.discount
                                // The row is matched by identity, not position. getOrNull returns
                                // null for NO_POSITION or an index past the end, so a removed or
                                // recycled row fails the check without throwing. A row that only
                                // moved still updates if it holds the same object.
                                if (items.getOrNull(holder.bindingAdapterPosition) === item) {
                                    holder.binding.downmoneyIcon.visibility = View.GONE
                                    holder.binding.discountText.visibility = View.VISIBLE
                                    holder.binding.discountText.setText("${result.data.discount}折")
                                }
                            }
                        }, 1200)
                    }) { throwable: Throwable ->
                        (throwable.message ?: throwable.toString()).showToast()
                    }
            } else {
                OneKeyInitUtils.startOneKeyLogin(activity)
            }
        }
        var tags = item?.tags?.size
        // One, two or three tags show that many views. A null list, zero tags or more than three
        // hide all three.
        when (tags) {
            1 -> {
                holder.binding.tagOne.setText(item?.tags!!.get(0))
                holder.binding.tagOne.visibility = View.VISIBLE
                holder.binding.tagTwo.setVisibility(View.GONE)
                holder.binding.tagThree.setVisibility(View.GONE)
            }

            2 -> {
                holder.binding.tagOne.setText(item!!.tags!!.get(0))
                holder.binding.tagTwo.setText(item.tags!!.get(1))
                holder.binding.tagOne.visibility = View.VISIBLE
                holder.binding.tagTwo.visibility = View.VISIBLE
                holder.binding.tagThree.setVisibility(View.GONE)
            }

            3 -> {
                holder.binding.tagOne.setText(item!!.tags!!.get(0))
                holder.binding.tagTwo.setText(item.tags!!.get(1))
                holder.binding.tagThree.setText(item.tags!!.get(2))
                holder.binding.tagOne.visibility = View.VISIBLE
                holder.binding.tagTwo.visibility = View.VISIBLE
                holder.binding.tagThree.visibility = View.VISIBLE
            }

            else -> {
                holder.binding.tagOne.visibility = View.GONE
                holder.binding.tagTwo.visibility = View.GONE
                holder.binding.tagThree.visibility = View.GONE
            }
        }
        holder.binding.rankNumber.visibility = View.VISIBLE
        // Ranks start at 4: position 0 shows "4" and position 1 shows "5".
        holder.binding.rankNumber.setText((position + 4).toString())
        // The typeface is loaded from the named asset file again on every bind.
        holder.binding.rankNumber.setTypeface(
            Typeface.createFromAsset(
                QinCaiGameApplication.appContext.getAssets(), "HelveticaNeue-MediumItalic-12.ttf"
            )
        )
    }
}
