/*
 * Binds featured game rows for a RecyclerView and runs the per-row flow that unlocks a discount.
 * onBindViewHolder fills the icon, name, open time, joined game types, either a discount badge or
 * an unlock icon, and up to three tags. Tapping the unlock icon with a stored token posts the game
 * id to the unlock endpoint. The response is handled on the main thread by showUnlockDialog, which
 * shows a dialog and, 1200 ms later, passes the result to handleUnlockResponse to update the item
 * and the row. Without a token, the tap starts one-key login on the activity given to the
 * constructor, which also hosts the error dialog.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.os.Handler
import android.view.Gravity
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.TopicApp
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ItemIndexListBinding
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.OneKeyInitUtils
import com.xq.qcsy.utils.TimeUtils
import com.xq.qcsy.utils.getAppContext
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.isNoDiscount
import com.xq.qcsy.utils.showToast

class IndexJinxuanAdapter (data1: FragmentActivity) : BaseQuickAdapter<TopicApp, IndexJinxuanAdapter.GameListViewHolder>() {
    /**
     * Kept as a FragmentActivity because the login flow and the error dialog take it, while the
     * other calls use the adapter's context.
     */
    val activity  = data1

    class GameListViewHolder(parent: ViewGroup, val binding: ItemIndexListBinding = ItemIndexListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
        :RecyclerView.ViewHolder(binding.root){

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GameListViewHolder {
        return GameListViewHolder(parent)
    }
    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(holder: GameListViewHolder, position: Int, item: TopicApp?) {
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext,12F)))
        Glide.with(context)
            .load(item?.icon)
            .apply(requestOptions)
            .into(holder.binding.icon);
        holder.binding.gameName.setText(item?.name)

        // An open_time of 0 shows the dynamic-opening label. Any other value is formatted as a
        // timestamp and suffixed with 开服.
        if ((item?.open_time == 0)){
            holder.binding.openTime.text = "动态开服"
        }else{
            holder.binding.openTime.text = if (item != null) TimeUtils.formatTimestamp(item.open_time.toLong(),true)+"开服" else null
        }


        // This is a non-null assertion: a null item or a null game_type throws here, so every
        // bound row needs a type list.
        var tag = item?.game_type!!
        var tags = ""

        // Each type gets a "丨" prefix, so ["角色","卡牌"] builds "丨角色丨卡牌" and drop(1) drops the
        // first separator to give "角色丨卡牌".
        for(tagItem in tag){
            tags = tags+"丨"+tagItem

        }
        holder.binding.gameType.setText(tags.drop(1))

        // Null or no-discount values show the unlock icon in place of the badge. Any other value
        // shows as badge text, so 7.5 becomes "7.5折", with the badge fixed at 55dp wide and
        // centred.
        if (item?.discount_ratio == null) {
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discount.visibility = View.GONE
        } else if (isNoDiscount(item.discount_ratio)) {

            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discount.visibility = View.GONE

        } else {
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discount.visibility = View.VISIBLE

            var str = item?.discount_ratio.toString()
            holder.binding.discount.setText(str+"折") //设置折扣文本
            holder.binding.discount.setWidth(DipPx.dpToPx(getAppContext(),55F).toInt())
            holder.binding.discount.setGravity(Gravity.CENTER_HORIZONTAL)
        }

        // The click handler is set again on every bind and captures the current item and holder,
        // so a recycled row unlocks the game it now shows.
        holder.binding.downmoneyIcon.onClick {
            val token =
                getPrefString("token")
            // A non-empty stored token counts as signed in. An empty token sends the user to login
            // instead of calling the server.
            if (token.length > 0) {

                RxHttp.postEncryptJson(NetConfig.unlockDiscountUrl)
                    .add("game_id",item?.id)
                    .toObservable<BaseResponse<UnLockData>>(typeOf<BaseResponse<UnLockData>>().javaType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({response ->
                        showUnlockDialog(holder, response, item)
                    },{
                        showError(it)
                    })

            } else {
                OneKeyInitUtils.startOneKeyLogin(activity)
            }
        }

        // A list of one to three tags shows that many labels. A null list, an empty list or one
        // with more than three tags hides all three labels.
        val size = item?.tags?.size
        if (size == 1){
            holder.binding.tag1.visibility = View.VISIBLE
            holder.binding.tag1.text = item?.tags?.get(0)
            holder.binding.tag2.visibility = View.GONE
            holder.binding.tag3.visibility = View.GONE
        }else if (size == 2){
            holder.binding.tag1.visibility = View.VISIBLE
            holder.binding.tag2.visibility = View.VISIBLE
            holder.binding.tag1.text = item?.tags?.get(0)
            holder.binding.tag2.text = item?.tags?.get(1)
            holder.binding.tag3.visibility = View.GONE
        }else if (size == 3){
            holder.binding.tag1.visibility = View.VISIBLE
            holder.binding.tag2.visibility = View.VISIBLE
            holder.binding.tag3.visibility = View.VISIBLE
            holder.binding.tag1.text = item?.tags?.get(0)
            holder.binding.tag2.text = item?.tags?.get(1)
            holder.binding.tag3.text = item?.tags?.get(2)
        }else{
            holder.binding.tag1.visibility = View.GONE
            holder.binding.tag2.visibility = View.GONE
            holder.binding.tag3.visibility = View.GONE
        }


    }

    private fun showUnlockDialog(
        holder: GameListViewHolder,
        response: BaseResponse<*>,
        item: TopicApp?
    ) {
        // The dialog cannot be closed by touching outside it while the delayed handler is pending.
        val dialog = UnLockDiscountDialog(context)

        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(dialog).show()


        // The response has already arrived at this point; the 1200 ms delay only postpones
        // applying it while the unlock dialog is showing.
        Handler().postDelayed({ handleUnlockResponse(response, holder, item) }, 1200)
    }

    private fun handleUnlockResponse(
        response: BaseResponse<*>,
        holder: GameListViewHolder,
        item: TopicApp?
    ) {
        // The cast assumes data is an UnLockData, so a null or different payload throws here.
        val unLockData: UnLockData = response?.data as UnLockData


        // A non-empty error opens the error dialog and leaves the row unchanged. Otherwise the
        // item keeps the discount and, if the row still shows this game, the icon is swapped for
        // the unlocked discount text.
        if (unLockData.error.isNotEmpty()) {
            XPopup.Builder(context).asCustom(ErrorDiscountDialog(activity,unLockData.error)).show() }
        else {
            // Writing the discount into the item means a later rebind takes the badge branch
            // above, unless isNoDiscount rejects the new value.
            item?.discount_ratio = unLockData.discount
            // bindingAdapterPosition is NO_POSITION (-1) once the holder is detached. getOrNull
            // then gives null, so the identity check fails and only the item changes.
            if (items.getOrNull(holder.bindingAdapterPosition) === item) {
                holder.binding.downmoneyIcon.visibility = View.GONE
                holder.binding.discount.visibility = View.VISIBLE
                holder.binding.discount.text = unLockData.discount +"折" //设置折扣文本
            }
        }

    }

    /**
     * Toasts the throwable's message, or its toString when the message is null.
     */
    private fun showError(it: Throwable) {
        (it.message ?: it.toString()).showToast()
    }
}
