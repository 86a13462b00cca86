/*
 * Binds recommended games into the shared game-list row and lets a logged-in user unlock a
 * discount from the row's icon. Binding fills the icon, name, open time, type string, discount
 * state and up to three tags, then wires the icon to an encrypted POST whose reply is observed on
 * the main thread. An unlock dialog appears at once, and 1200 ms later either an error dialog or
 * the new discount. Users without a stored token are sent to one-key login through the held
 * activity.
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
import com.xq.qcsy.bean.IndexListGameApp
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

class IndexRecommendListAdapter constructor(
    data1: FragmentActivity
) :
    BaseQuickAdapter<IndexListGameApp, IndexJinxuanAdapter.GameListViewHolder>() {

    private val activity: FragmentActivity = data1

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(
        holder: IndexJinxuanAdapter.GameListViewHolder,
        i: Int,
        item: IndexListGameApp?
    ) {
        // 12 dp is converted to pixels, so the icon rounding scales with screen density.
        val requestOptions = RequestOptions.bitmapTransform(
            RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext, 12F))
        )

        Glide.with(context).load(item?.icon).apply(requestOptions).into(holder.binding.icon)
        holder.binding.gameName.text = item?.name
        // An open_time of 0 has no fixed date and shows the 动态开服 label. Any other value is
        // formatted by TimeUtils as a timestamp and suffixed with 开服.
        if (item?.open_time == 0) {
            holder.binding.openTime.text = "动态开服"
        } else {
            holder.binding.openTime.text =
                if (item != null) "${TimeUtils.formatTimestamp(item.open_time.toLong(), true)}开服" else null
        }
        var typeStr = ""
        // The !! throws when the item or its game_type list is null. Past this line the item is
        // smart-cast to non-null, so later lines read it directly.
        item?.game_type!!.forEach {
            typeStr = typeStr + "丨" + it
        }
        // Drops the leading separator: ["角色","卡牌"] builds "丨角色丨卡牌" and shows "角色丨卡牌". An empty
        // list leaves "" and shows nothing.
        holder.binding.gameType.text = typeStr.drop(1)

        /* 折扣与解锁折扣显示逻辑 */if (item.discount_ratio == null) {
            // Null and isNoDiscount ratios both show the unlock icon. Only a real ratio hides it
            // behind a centred 55 dp label, so unlocking can start only from rows without a
            // discount.
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discount.visibility = View.GONE
        } else if (isNoDiscount(item.discount_ratio)) {
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discount.visibility = View.GONE
        } else {
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discount.visibility = View.VISIBLE
            holder.binding.discount.text = "${item.discount_ratio}折"
            holder.binding.discount.setWidth(DipPx.dpToPx(getAppContext(), 55F))
            holder.binding.discount.setGravity(Gravity.CENTER_HORIZONTAL)
        }

        /* 点击解锁折扣 */holder.binding.downmoneyIcon.onClick {
            // A non-empty stored token counts as logged in; the !! throws if getPrefString returns
            // null.
            if (getPrefString("token")!!.isNotEmpty()) {
                // The reflected Java type of BaseResponse<UnLockData> lets RxHttp parse the
                // generic reply. observeOn moves the callbacks to the main thread before any
                // dialog or view is touched.
                RxHttp.postEncryptJson(NetConfig.unlockDiscountUrl)
                    .add("game_id", item?.id)
                    .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        /* 弹出解锁对话框 */
                        XPopup.Builder(context)
                            .dismissOnTouchOutside(false)
                            .asCustom(UnLockDiscountDialog(context))
                            .show()

                        /* 延迟 1200 毫秒后显示返回信息 */
                        Handler().postDelayed({
                            // Handler() takes the looper of the thread the callback runs on, which
                            // is the main one, so this delayed block runs there too. A non-empty
                            // error shows the error dialog; anything else counts as success.
                            if (it.data.error.isNotEmpty()) {
                                XPopup.Builder(context)
                                    .asCustom(ErrorDiscountDialog(activity, it.data.error))
                                    .show()
                            } else {
                                // The item keeps the discount, so a later bind of this game shows it too.
                                item?.discount_ratio = it.data.discount
                                // Within the 1200 ms the holder may have been rebound to another
                                // game, so the views change only if the item at its current
                                // position is this same object. A holder with no position gives
                                // getOrNull -1, which returns null.
                                if (items.getOrNull(holder.bindingAdapterPosition) === item) {
                                    holder.binding.downmoneyIcon.visibility = View.GONE
                                    holder.binding.discount.visibility = View.VISIBLE
                                    holder.binding.discount.setText("${it.data.discount}折")
                                }
                            }
                        }, 1200)


                    }) {
                        // A request failure is shown as a toast of its message, or of the throwable
                        // itself when it has none.
                        (it.message ?: it.toString()).showToast()
                    }

            } else {
                /* 未登录时去登录 */
                OneKeyInitUtils.startOneKeyLogin(activity)
            }

        }

        // One to three tags show that many tag views; a null list, an empty one or a longer one
        // hides all three.
        when (item.tags?.size) {
            1 -> {
                holder.binding.tag1.visibility = View.VISIBLE
                holder.binding.tag1.text = item.tags!![0]
                holder.binding.tag2.visibility = View.GONE
                holder.binding.tag3.visibility = View.GONE
            }
            2 -> {
                holder.binding.tag1.visibility = View.VISIBLE
                holder.binding.tag2.visibility = View.VISIBLE
                holder.binding.tag1.text = item.tags!![0]
                holder.binding.tag2.text = item.tags!![1]
                holder.binding.tag3.visibility = View.GONE
            }
            3 -> {
                holder.binding.tag1.visibility = View.VISIBLE
                holder.binding.tag2.visibility = View.VISIBLE
                holder.binding.tag3.visibility = View.VISIBLE
                holder.binding.tag1.text = item.tags!![0]
                holder.binding.tag2.text = item.tags!![1]
                holder.binding.tag3.text = item.tags!![2]
            }
            else -> {
                holder.binding.tag1.visibility = View.GONE
                holder.binding.tag2.visibility = View.GONE
                holder.binding.tag3.visibility = View.GONE
            }
        }
    }

    /**
     * Rows use IndexJinxuanAdapter's holder built from the parent; context and viewType go unused.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): IndexJinxuanAdapter.GameListViewHolder {
        return IndexJinxuanAdapter.GameListViewHolder(parent)
    }

}
