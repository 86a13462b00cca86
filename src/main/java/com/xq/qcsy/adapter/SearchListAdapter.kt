/*
 * Binds GameApp search results into the row holder type defined in RankListAdapter. Each bind
 * fills the rounded icon, an optional same-name label, the discount text or claim icon, the
 * opening time, the joined game types and up to three tags, setting visibilities both ways because
 * holders are recycled. Tapping the claim icon with a stored token posts the game id to the
 * unlock-discount endpoint and shows an unlock dialog. 1200 ms later it either shows the server's
 * error or writes the discount into the item and the row. Without a token it starts one-key login.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.os.Handler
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
import com.xq.qcsy.bean.GameApp
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.OneKeyInitUtils
import com.xq.qcsy.utils.TimeUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.isNoDiscount
import com.xq.qcsy.utils.showToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp

/**
 * data1, the host activity, backs the error dialog and the login flow, while the adapter's own
 * context drives Glide and the popup builders.
 */
class SearchListAdapter(private val data1: FragmentActivity) :
    BaseQuickAdapter<GameApp, RankListAdapter.IndexGameListViewHolder>() {

    /**
     * The opt-in covers typeOf(...).javaType, which hands RxHttp the full generic type
     * BaseResponse<UnLockData> for parsing the reply.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(holder: RankListAdapter.IndexGameListViewHolder, position: Int, item: GameApp?) {
        val requestOptions = RequestOptions.bitmapTransform(
            RoundedCorners(
                DipPx.dpToPx(
                    QinCaiGameApplication.appContext,
                    12f
                )
            )
        )
        Glide.with(context).load(item?.icon).apply(requestOptions).into(holder.binding.gameIcon)

        val same_name = item?.same_game_app
        // The label is shown only for a non-null, non-empty same_game_app; otherwise it is GONE so
        // a recycled row drops the previous game's label.
        if (same_name != null && same_name.isNotEmpty()) {
            holder.binding.sameName.visibility = View.VISIBLE
            holder.binding.sameName.text = "同名："+same_name
        } else {
            holder.binding.sameName.visibility = View.GONE
        }
        holder.binding.gameName.text = item?.name

        val dis = item?.discount_ratio
        // A null ratio, or one that isNoDiscount accepts, shows the claim icon; both views are set
        // in each branch so a recycled holder never keeps the other state.
        if (dis != null && !isNoDiscount(dis)) {
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discountText.visibility = View.VISIBLE
            holder.binding.discountText.text = "$dis" + "折"

        } else {
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discountText.visibility = View.GONE
        }

        if (item?.open_time == 0) {
            holder.binding.openTime.text = "动态开服"
        } else {
            holder.binding.openTime.text = item?.let {
                TimeUtils.formatTimestamp(
                    it.open_time.toLong(), true
                ) + "开服"
            }
        }

        // Precondition: item and its game_type must be non-null, or !! throws. After this line
        // item is smart-cast to non-null, which the tag code below relies on.
        val list: List<String> = item?.game_type!!
        var type = ""
        for (key in list) {
            type = "$type" + "丨" + key
        }
        // drop(1) drops the leading separator. For ["A","B"] the loop builds "丨A丨B" and the
        // row shows "A丨B".
        holder.binding.gameType.text = type.drop(1)

        //领取折扣
        holder.binding.downmoneyIcon.onClick {
            if (getPrefString("token").isNotEmpty()) {
                // Callbacks run on the main thread through observeOn. A failed request toasts its
                // message, or the throwable's text when the message is null.
                RxHttp.postEncryptJson(NetConfig.unlockDiscountUrl)
                    .add("game_id", item?.id)
                    .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(UnLockDiscountDialog(context)).show()
                        //模拟开锁动画
                        val handler = Handler()
                        // Handler() is built inside a main-thread callback, so it uses the main
                        // looper and the delayed block runs there too.
                        handler.postDelayed(Runnable {
                            if (it.data.error.isNotEmpty()) {
                                XPopup.Builder(context).asCustom(
                                    ErrorDiscountDialog(data1, it.data.error)
                                ).show()
                            } else {
                                // The item keeps the discount, so a later bind of this game shows it too.
                                item?.discount_ratio = it.data.discount
                                // getOrNull yields null for NO_POSITION (-1). The identity check
                                // leaves a holder alone once it is rebound to another game, even
                                // at the same index.
                                if (items.getOrNull(holder.bindingAdapterPosition) === item) {
                                    // If the holder still shows this game, the row switches to
                                    // the same discounted state the bind uses.
                                    holder.binding.downmoneyIcon.visibility = View.GONE
                                    holder.binding.discountText.visibility = View.VISIBLE
                                    holder.binding.discountText.text = "" + it.data.discount + "折"
                                }
                            }
                        }, 1200)
                    }, { error ->
                        (error.message ?: error.toString()).showToast()
                    })
            } else {
                OneKeyInitUtils.startOneKeyLogin(data1)
            }
        }

        // All tags are reset to visible first so a recycled row does not keep tags hidden for
        // another game.
        holder.binding.tagOne.visibility = View.VISIBLE
        holder.binding.tagTwo.visibility = View.VISIBLE
        holder.binding.tagThree.visibility = View.VISIBLE
        // A null list, an empty one or more than three tags falls to else and hides all three; for
        // ["A","B"] tagOne shows A, tagTwo shows B and tagThree is hidden.
        when (item.tags?.size) {
            1 -> {
                holder.binding.tagOne.text = item.tags?.get(0)
                holder.binding.tagTwo.visibility = View.GONE
                holder.binding.tagThree.visibility = View.GONE
            }
            2 -> {
                holder.binding.tagOne.text = item.tags?.get(0)
                holder.binding.tagTwo.text = item.tags?.get(1)
                holder.binding.tagThree.visibility = View.GONE
            }
            3 -> {
                holder.binding.tagOne.text = item.tags?.get(0)
                holder.binding.tagTwo.text = item.tags?.get(1)
                holder.binding.tagThree.text = item.tags?.get(2)
            }
            else -> {
                holder.binding.tagOne.visibility = View.GONE
                holder.binding.tagTwo.visibility = View.GONE
                holder.binding.tagThree.visibility = View.GONE
            }
        }
    }

    /**
     * viewType is ignored; every row uses the same holder built from parent.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RankListAdapter.IndexGameListViewHolder {
        return RankListAdapter.IndexGameListViewHolder(parent)
    }

}
