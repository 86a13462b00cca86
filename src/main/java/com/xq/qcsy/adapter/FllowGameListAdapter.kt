/*
 * Lists followed games with icon, name, discount or unlock icon, open time and type tags, and lets
 * a logged-in user unlock a discount for each game. Tapping the unlock icon posts the game id
 * through RxHttp and opens the unlock dialog on the main thread. After 1200 ms it shows either the
 * error dialog or the returned discount, and it stores that discount on the item so later binds
 * show it too. Without a saved token the tap starts one-key login on the held activity instead.
 */
package com.xq.qcsy.adapter

import android.content.Context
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
import com.xq.qcsy.bean.FllowGameListDataItem
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ItemFollowGameListBinding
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
 *@function: 关注游戏列表
 */
class FllowGameListAdapter(data1: FragmentActivity) :
    BaseQuickAdapter<FllowGameListDataItem, FllowGameListAdapter.FllowGameListViewHolder>() {
    /**
     * The FragmentActivity is kept for the error dialog and the login flow. The unlock dialog and
     * Glide use the adapter's own context.
     */
    private val activity: FragmentActivity = data1

    /**
     * The opt-in is needed because typeOf<...>().javaType, used to build the response type for
     * RxHttp, is experimental stdlib API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(
        holder: FllowGameListViewHolder,
        position: Int,
        item: FllowGameListDataItem?
    ) {
        // The corner radius is 12dp, converted to pixels with the application context. These
        // options are rebuilt on every bind.
        val requestOptions: RequestOptions =
            RequestOptions.bitmapTransform(
                RoundedCorners(
                    DipPx.dpToPx(
                        QinCaiGameApplication.appContext,
                        12f
                    )
                )
            )
        holder.binding.gameName.text = item?.name
        Glide.with(context).load(item?.icon).apply(requestOptions).into(holder.binding.gameIcon)
        // A null discount_ratio, or one that isNoDiscount accepts, shows the unlock icon in place
        // of the discount text. Both views are set on every path, so a recycled row never keeps
        // the previous game's state.
        if (item?.discount_ratio == null) {
            holder.binding.discountText.visibility = View.GONE
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
        } else {
            if (isNoDiscount(item.discount_ratio)) {
                holder.binding.discountText.visibility = View.GONE
                holder.binding.downmoneyIcon.visibility = View.VISIBLE
            } else {
                holder.binding.discountText.visibility = View.VISIBLE
                holder.binding.downmoneyIcon.visibility = View.GONE
                holder.binding.discountText.text = item.discount_ratio + "折"
            }
        }
        // An open_time of 0 shows the dynamic-opening label. Any other value is treated as a
        // timestamp and gets the opening suffix.
        if (item?.open_time == 0) {
            holder.binding.openTime.text = "动态开服"
        } else {
            holder.binding.openTime.text = item?.let { TimeUtils.formatTimestamp(it.open_time.toLong(), true) + "开服" }
        }
        val game_type = item?.game_type
        // Each tag gets a separator in front of it, so ["A","B"] builds "丨A丨B".
        var typeTextContent = ""
        game_type!!.forEach { type ->
            typeTextContent += "丨$type"
        }

        // drop the leading separator
        holder.binding.gameType.text = typeTextContent.drop(1)
        // The listener is replaced on each bind, so it always captures the item and position of
        // the current binding.
        holder.binding.downmoneyIcon.onClick {
             // Any non-empty saved token counts as logged in.
             if (getPrefString("token").length>0){
                 // The request body carries only game_id. The response is parsed as
                 // BaseResponse<UnLockData>.
                 val obj = RxHttp.postEncryptJson(NetConfig.unlockDiscountUrl)
                 //添加参数
                 obj.add("game_id", item?.id)
                     .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe({ response ->

                         XPopup.Builder(context)
                             .dismissOnTouchOutside(false)
                             .asCustom(UnLockDiscountDialog(context))
                             .show()


                         // Handler() takes the current thread's looper, which is the main thread
                         // here because of observeOn. The result is handled 1200 ms after the
                         // unlock dialog opens.
                         Handler().postDelayed({
                             // A non-empty error string opens the error dialog and leaves the row
                             // unchanged. Otherwise, if the row still shows this game, the icon is
                             // swapped for the returned discount.
                             if ((response.data as UnLockData).error.isNotEmpty()){
                                 // The error dialog gets the held activity and the server's error
                                 // text.
                                 XPopup.Builder(context)
                                     .asCustom(ErrorDiscountDialog(activity,response.data.error))
                                     .show()

                             } else {
                                 // The item keeps the discount, so a later bind of this game shows it too.
                                 item?.discount_ratio = response.data.discount
                                 // The row is updated only while this holder still shows the same
                                 // position, so a holder recycled for another game is left alone.
                                 if (holder.bindingAdapterPosition == position) {
                                     holder.binding.downmoneyIcon.visibility = View.GONE
                                     holder.binding.discountText.visibility = View.VISIBLE
                                     holder.binding.discountText.text =
                                         "${response.data.discount}折"
                                 }
                             }


                         }, 1200)

                     },{
                         (it.message ?: it.toString()).showToast()
                     })
             }else{
                 // Logged-out taps go to one-key login and send no request.
                 OneKeyInitUtils.startOneKeyLogin(activity)
             }

        }

    }


    /**
     * Every view type gets the same holder.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): FllowGameListViewHolder {
        return FllowGameListViewHolder(parent)
    }

    /**
     * The holder exposes the row binding, which is inflated against parent without attaching it.
     */
    class FllowGameListViewHolder(
        parent: ViewGroup,
        val binding: ItemFollowGameListBinding = ItemFollowGameListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
