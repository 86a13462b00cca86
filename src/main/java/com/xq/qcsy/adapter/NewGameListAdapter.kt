/*
 * Binds new-game rows into IndexJinxuanAdapter's GameListViewHolder: a day header, a rounded icon,
 * the name, an open-server time, a type line and up to three tags. The discount slot shows either
 * the item's discount_ratio with a 折 suffix or a tap-to-unlock icon. With a stored token, a tap on
 * the icon posts the game id to the unlock endpoint and shows UnLockDiscountDialog. 1200 ms later
 * it either opens ErrorDiscountDialog or writes the returned discount into the item and the row.
 * Without a token the tap starts one-key login, which, like the error dialog, uses the
 * constructor's FragmentActivity rather than the adapter's context.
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
import com.xq.qcsy.bean.NewGameItemData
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

/**
 * Each bind also reads items[position - 1], so where the day headers fall depends on the order of
 * the adapter's list.
 */
class NewGameListAdapter(data1: FragmentActivity) : BaseQuickAdapter<NewGameItemData, IndexJinxuanAdapter.GameListViewHolder>(){
    private val activity: FragmentActivity = data1

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): IndexJinxuanAdapter.GameListViewHolder {
        return IndexJinxuanAdapter.GameListViewHolder(parent)
    }


    /**
     * The opt-in covers typeOf<...>().javaType, which hands RxHttp the full generic type
     * BaseResponse<UnLockData> for parsing the reply.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(
        holder: IndexJinxuanAdapter.GameListViewHolder,
        position: Int,
        item: NewGameItemData?
    ) {
        // The date header is only shown when the day differs from the previous item
        if (position >= 1) {
            // The header is hidden when this item's relative-date text contains the previous
            // item's, so a run of adjacent same-day items shows it only on the first. Visibility
            // is set in every branch because a recycled holder may carry another row's state.
            if (TimeUtils.getRelativeDate(items[position].created_at.toLong()).contains(TimeUtils.getRelativeDate(items[position - 1].created_at.toLong()))) {
                holder.binding.dateTitle.visibility = View.GONE
            } else {
                holder.binding.dateTitle.visibility = View.VISIBLE
                holder.binding.dateTitle.text = item?.created_at?.let { TimeUtils.getRelativeDate(it.toLong()) }
            }
        } else {
            holder.binding.dateTitle.visibility = View.VISIBLE
            holder.binding.dateTitle.text = item?.created_at?.let { TimeUtils.getRelativeDate(it.toLong()) }
        }

        // The 12 dp corner radius is converted to pixels with the application context and applied
        // as a Glide bitmap transform.
        val options = RequestOptions.bitmapTransform(
            RoundedCorners(
                DipPx.dpToPx(
                    QinCaiGameApplication.appContext, 12F
                )
            )
        )

        Glide.with(context).load(
            item?.icon).apply(
            options
        ).into(holder.binding.icon)


        // A null discount_ratio, or one that isNoDiscount reports as none, falls to the unlock
        // icon. Otherwise the text is the ratio's toString followed by 折.
        if (item?.discount_ratio != null && !isNoDiscount(item.discount_ratio)) {
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discount.visibility = View.VISIBLE
            holder.binding.discount.text = item.discount_ratio.toString() + "折"
            holder.binding.discount.width = DipPx.dpToPx(getAppContext(), 55F)
            holder.binding.discount.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discount.visibility = View.GONE
        }
        // Unlocks the discount for logged-in users, otherwise starts the login
        holder.binding.downmoneyIcon.onClick {
            if (getPrefString("token").isNotEmpty()) {
                // The reply is observed on the main thread, so the dialogs and views below are
                // touched there.
                RxHttp.postEncryptJson(NetConfig.unlockDiscountUrl)
                    .add("game_id", item?.id)
                    .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        XPopup.Builder(context).dismissOnTouchOutside(false)
                            .asCustom(UnLockDiscountDialog(context))
                            .show()
                        // Created inside a main-thread callback, this Handler posts to the main
                        // looper. UnLockDiscountDialog is not dismissed by this code and ignores
                        // outside touches.
                        val handler = Handler()
                        handler.postDelayed({
                            // A non-empty error opens the error dialog. Otherwise, if the row still
                            // shows this game, the icon is swapped for the discount returned by the
                            // server.
                            if (it.data.error.isNotEmpty()) {
                                XPopup.Builder(context).asCustom(ErrorDiscountDialog(activity, it.data.error)).show()
                            } else {
                                // The item keeps the discount, so a later bind of this game shows it too.
                                item?.discount_ratio = it.data.discount
                                // position is the value captured at bind time, so a holder
                                // recycled to another row within the 1200 ms fails this check and
                                // keeps its own contents.
                                if (holder.bindingAdapterPosition == position) {
                                    holder.binding.downmoneyIcon.visibility = View.GONE
                                    holder.binding.discount.visibility = View.VISIBLE
                                    holder.binding.discount.text = it.data.discount.toString() + "折"
                                }
                            }
                        }, 1200)
                    }, {
                        // A failed request only shows a toast with the throwable's message, or its
                        // toString when the message is null.
                        showToast(it.message ?: it.toString())

                    })
            } else {
                OneKeyInitUtils.startOneKeyLogin(activity)
            }
        }

        holder.binding.gameName.text = item?.name
        // An open_time of 0 shows 动态开服. Any other value is formatted with formatTimestamp(...,
        // true) and followed by 开服. A null item leaves the text null.
        holder.binding.openTime.text = if (item != null && item.open_time == 0) "动态开服" else item?.let {
            TimeUtils.formatTimestamp(it.open_time.toLong(), true) + "开服"
        }
        var game_type = ""
        // Each tag is prefixed with the separator and drop(1) drops the first one, e.g.
        // ["A","B"] gives "丨A丨B" and then "A丨B". A null game_type throws here, and an empty list
        // gives empty text.
        for (tag in item?.game_type!!) {
            game_type = game_type + "丨" + tag
        }
        holder.binding.gameType.text = game_type.drop(1)
        // All three tag views are reset to visible first, since a recycled holder may have some
        // hidden.
        holder.binding.tag1.visibility = View.VISIBLE
        holder.binding.tag2.visibility = View.VISIBLE
        holder.binding.tag3.visibility = View.VISIBLE
        // Only 1 to 3 tags are shown, one per view. 0 tags or more than 3 hide all three; for
        // example, four tags show none.
        if (item.tags.size == 1) {
            holder.binding.tag1.text = item.tags[0]
            holder.binding.tag2.visibility = View.GONE
            holder.binding.tag3.visibility = View.GONE
        } else if (item.tags.size == 2) {
            holder.binding.tag1.text = item.tags[0]
            holder.binding.tag2.text = item.tags[1]
            holder.binding.tag3.visibility = View.GONE
        } else if (item.tags.size == 3) {
            holder.binding.tag1.text = item.tags[0]
            holder.binding.tag2.text = item.tags[1]
            holder.binding.tag3.text = item.tags[2]
        } else {
            holder.binding.tag1.visibility = View.GONE
            holder.binding.tag2.visibility = View.GONE
            holder.binding.tag3.visibility = View.GONE
        }
    }
}
