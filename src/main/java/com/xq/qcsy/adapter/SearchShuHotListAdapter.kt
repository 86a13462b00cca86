/*
 * Binds PlateListDataItem entries into rows of ItemHotSerchShuBinding: name, icon with 8 dp
 * rounded corners, discount text or claim icon, opening time and joined game types, then logs the
 * item. The claim icon follows the same flow as the search list. With a stored token it posts the
 * game id to the unlock-discount endpoint, handles the reply on the main thread, shows an unlock
 * dialog and applies the result after a delay. Without a token it starts one-key login through the
 * host activity.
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
import com.xq.qcsy.bean.PlateListDataItem
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ItemHotSerchShuBinding
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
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

class SearchShuHotListAdapter(private val data1: FragmentActivity) :
    BaseQuickAdapter<PlateListDataItem, SearchShuHotListAdapter.SearcShuhHotListViewHolder>() {

    /**
     * The layout is inflated with attachToParent false because RecyclerView attaches the root
     * itself. The binding default lets onCreateViewHolder pass only the parent.
     */
    class SearcShuhHotListViewHolder(
        parent: ViewGroup,
        val binding: ItemHotSerchShuBinding = ItemHotSerchShuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SearcShuhHotListViewHolder {
        return SearcShuhHotListViewHolder(parent)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(
        holder: SearcShuhHotListViewHolder,
        position: Int,
        item: PlateListDataItem?
    ) {
        holder.binding.gameName.text = item?.name
        val requestOptions = RequestOptions.bitmapTransform(
            RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext,8f))
        )
        Glide.with(context).load(item?.icon).apply(requestOptions).into(holder.binding.gameIcon)

        val dis = item?.discount_ratio
        // A null ratio, or one that isNoDiscount accepts, shows the claim icon instead. Both views
        // are set in every branch so a recycled holder cannot keep the previous row's state.
        if (dis != null && !isNoDiscount(dis)) {
            holder.binding.discount.visibility = View.VISIBLE
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discount.text = "" + dis + "折"
        } else {
            holder.binding.discount.visibility = View.GONE
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
        }
        //领取折扣
        holder.binding.downmoneyIcon.onClick {
            // A non-empty "token" preference counts as logged in. It is read at tap time, so a
            // login finished after the bind is picked up.
            if (getPrefString("token").isNotEmpty()) {
                RxHttp.postEncryptJson(NetConfig.unlockDiscountUrl)
                    .add("game_id", item?.id)
                    .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The unlock popup ignores outside touches and opens as soon as the
                        // request succeeds, before the server's result is applied.
                        XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(UnLockDiscountDialog(context)).show()
                        //模拟开锁动画
                        val handler = Handler()
                        // The server result is applied 1200 ms after the unlock dialog opens. A
                        // non-empty error opens the error dialog. Otherwise, if the holder still shows
                        // this row, the returned discount replaces the claim icon.
                        handler.postDelayed(Runnable {
                            if (it.data.error.isNotEmpty()) {
                                XPopup.Builder(context).asCustom(
                                    ErrorDiscountDialog(data1, it.data.error)
                                ).show()
                            } else {
                                // The item keeps the discount, so a later bind of this game shows it too.
                                item?.discount_ratio = it.data.discount
                                // position is the bind-time index captured by the click closure.
                                // NO_POSITION (-1) or a moved holder never matches, and then only
                                // the item is updated.
                                if (holder.bindingAdapterPosition == position) {
                                    holder.binding.downmoneyIcon.visibility = View.GONE
                                    holder.binding.discount.visibility = View.VISIBLE
                                    holder.binding.discount.text = "" + it.data.discount + "折"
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
        // An open_time of 0 shows the fixed dynamic-opening label. Any other value is formatted as
        // a timestamp by TimeUtils.formatTimestamp, with the opening suffix appended.
        if (item?.open_time == 0) {
            holder.binding.openTime.text = "动态开服"
        } else {
            holder.binding.openTime.text = item?.let {
                TimeUtils.formatTimestamp(
                    it.open_time.toLong(), true
                ) + "开服"
            }
        }

        // Precondition: item and game_type must be non-null, or !! throws.
        val list: List<String> = item?.game_type!!
        var type = ""
        for (key in list) {
            type = "$type" + "丨" + key
        }
        // drop(1) strips the separator placed before the first type. For ["A","B"] it shows
        // "A丨B".
        holder.binding.gameType.text = type.drop(1)
        // The item's string form is passed to LogUtils.logError under "index_2" on every bind.
        LogUtils.logError("index_2",item.toString())
    }
}
