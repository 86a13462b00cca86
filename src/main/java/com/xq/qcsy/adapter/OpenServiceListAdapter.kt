/*
 * Fills each row of an open-server game list with the icon, name, opening time, joined type
 * labels, up to three tags, and either a discount label or an unlock icon. Tapping the icon with a
 * stored token posts the game id to the discount-unlock endpoint and shows a waiting dialog. 1200
 * ms later it shows the error dialog or writes the discount into the item and the row. Without a
 * token it starts the one-key login. Rows use IndexJinxuanAdapter.GameListViewHolder.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.TodayOpenServiceData
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.OneKeyInitUtils
import com.xq.qcsy.utils.TimeUtils
import com.xq.qcsy.utils.getAppContext
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.isNoDiscount
import com.xq.qcsy.utils.showToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.RxHttpJsonParam

class OpenServiceListAdapter(data1: FragmentActivity) :
    BaseQuickAdapter<TodayOpenServiceData, IndexJinxuanAdapter.GameListViewHolder>() {
    /**
     * Passed to the error dialog and the one-key login. Glide and the popups use the adapter's
     * context.
     */
    private val activity: FragmentActivity = data1

    /**
     * Every view type gets the same holder, and viewType is not read.
     */
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): IndexJinxuanAdapter.GameListViewHolder {
        return IndexJinxuanAdapter.GameListViewHolder(parent)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(
        holder: IndexJinxuanAdapter.GameListViewHolder,
        position: Int,
        item: TodayOpenServiceData?
    ) {
        // The 12dp corner radius is converted to pixels with the application context, and the
        // options are built anew on each bind.
        val options =
            RequestOptions.bitmapTransform(RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext, 12f)))
        Glide.with(context).load(item?.icon).apply(options).into(holder.binding.icon)
        holder.binding.gameName.setText(item?.name)
        // An open_time of 0 shows a fixed label. Any other value is formatted as a timestamp by
        // TimeUtils and followed by the opening suffix.
        if (item?.open_time == 0) {
            holder.binding.openTime.setText("动态开服")
        } else {
            holder.binding.openTime.setText(
                if (item != null) TimeUtils.formatTimestamp(
                    item.open_time.toLong(), true
                ) + "开服" else null
            )
        }
        // Binding needs a non-null item with a non-null game_type, or the !! throws. Each type
        // gets a leading separator and the first character is then dropped, so [A, B] gives "丨A丨B"
        // and then "A丨B". An empty list gives "".
        var game_type = item?.game_type!!
        var gametype = ""
        for (s in game_type) {
            gametype += ("丨"+s)
        }
        holder.binding.gameType.setText(gametype.drop(1))
        var tags = item?.tags?.size
        // One, two or three tags show that many tag views. A null list, zero tags or more than
        // three hide all three. Every branch sets each view's visibility because holders are
        // reused.
        when (tags) {
            1 -> {
                holder.binding.tag1.setText(item!!.tags!!.get(0))
                holder.binding.tag1.visibility = View.VISIBLE
                holder.binding.tag2.setVisibility(View.GONE)
                holder.binding.tag3.setVisibility(View.GONE)
            }


            2 -> {
                holder.binding.tag1.setText(item!!.tags!!.get(0))
                holder.binding.tag2.setText(item!!.tags!!.get(1))
                holder.binding.tag1.visibility = View.VISIBLE
                holder.binding.tag2.visibility = View.VISIBLE
                holder.binding.tag3.setVisibility(View.GONE)
            }

            3 -> {
                holder.binding.tag1.setText(item!!.tags!!.get(0))
                holder.binding.tag2.setText(item!!.tags!!.get(1))
                holder.binding.tag3.setText(item!!.tags!!.get(2))
                holder.binding.tag1.visibility = View.VISIBLE
                holder.binding.tag2.visibility = View.VISIBLE
                holder.binding.tag3.visibility = View.VISIBLE
            }

            else -> {
                holder.binding.tag1.visibility = View.GONE
                holder.binding.tag2.visibility = View.GONE
                holder.binding.tag3.visibility = View.GONE
            }
        }

        // When isNoDiscount returns false for a non-null ratio such as "8.5", the label reads
        // "8.5折" at 55dp wide and centered. In every other case the unlock icon shows instead.
        if (item?.discount_ratio != null && !isNoDiscount(item!!.discount_ratio)) {
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discount.visibility = View.VISIBLE
            holder.binding.discount.setText("${item.discount_ratio}折")
            holder.binding.discount.setWidth(DipPx.dpToPx(getAppContext(), 55f))
            holder.binding.discount.setGravity(Gravity.CENTER_HORIZONTAL)
        } else {
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discount.visibility = View.GONE
        }
        // The listener is replaced on each bind and captures this bind's item, holder and
        // position.
        holder.binding.downmoneyIcon.onClick {
            if (getPrefString("token").isNotEmpty()) {
                // Results arrive on the main thread. A failed request toasts its message, or the
                // throwable's string when there is no message.
                RxHttp.postEncryptJson(NetConfig.unlockDiscountUrl).add(
                    "game_id", item?.id
                ).toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result: BaseResponse<UnLockData> ->
                        XPopup.Builder(context).dismissOnTouchOutside(false)
                            .asCustom(UnLockDiscountDialog(context)).show()
                        // Handler() takes the current thread's looper, which is the main thread
                        // here, so the delayed callback runs there as well.
                        Handler().postDelayed({ // This method will be executed once the timer is over
                            // A non-empty error text shows the error dialog and leaves the row
                            // unchanged. Otherwise, if the row still shows this game, it switches
                            // from the icon to the returned discount.
                            if (result.data.error.length > 0) {
                                XPopup.Builder(context).asCustom(
                                    ErrorDiscountDialog(
                                        activity, result.data.error
                                    )
                                ).show()
                            } else {
                                // The item keeps the discount, so a later bind of this game shows it too.
                                item?.discount_ratio = result.data.discount
                                // position was captured at bind time. If the holder is recycled to
                                // another row or its row is removed, the check fails and the view
                                // waits for the next bind.
                                if (holder.bindingAdapterPosition == position) {
                                    holder.binding.downmoneyIcon.visibility = View.GONE
                                    holder.binding.discount.visibility = View.VISIBLE
                                    holder.binding.discount.setText("${result.data.discount}折")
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
    }
}
