/*
 * Binds GameApp rows for a discount game list: a rounded icon, name, open time, joined game types,
 * the current and struck-through market discount, and up to three tags. Tapping the discount icon
 * needs a stored token. With one, it posts the game id to the unlock endpoint, shows a loading
 * dialog on success, and 1.2 s later shows either an error dialog or the won discount. Without
 * one, it starts the one-key login on the activity passed in. The discount, market-ratio and tag
 * logic sets visibility or text on every branch because holders are recycled and would otherwise
 * keep the last row's state.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.graphics.Paint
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
import com.xq.qcsy.bean.GameApp
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ItemMoreDiscountGameBinding
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.OneKeyInitUtils
import com.xq.qcsy.utils.TimeUtils
import com.xq.qcsy.utils.getSpString
import com.xq.qcsy.utils.isNoDiscount
import com.xq.qcsy.utils.isZero
import com.xq.qcsy.utils.showToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp
import rxhttp.toObservable

class ClassifyGameLIstAdapter(private val activity: FragmentActivity) :
    BaseQuickAdapter<GameApp, ClassifyGameLIstAdapter.ItemMoreGame>() {
    override fun onBindViewHolder(
        holder: ItemMoreGame,
        position: Int,
        item: GameApp?
    ) {
        //传入圆角矩形
        val roundedCorners = RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext, 12f))
        // The options are rebuilt on each bind, with the 12 dp radius converted to pixels through
        // the application context.
        val options = RequestOptions.bitmapTransform(roundedCorners)
        //加载应用图标
        Glide.with(context)
            .load(item?.icon)
            .apply(options)
            .into(holder.binding.gameListTitleImg)

        holder.binding.gameName.maxEms = 7
        holder.binding.gameName.text = item?.name

        //判断是否开服 如果开服不为0则显示为开服时间，如果为0则显示‘动态开服’
        if (isZero(item?.open_time)) {
            holder.binding.gameTime.text = "动态开服"
        } else {
            holder.binding.gameTime.text = item?.open_time?.let {
                TimeUtils.formatTimestamp(
                    it.toLong(), true
                ) + "开服"
            }
        }

        // Each type gets a leading "丨" and drop(1) drops the first one, so ["RPG", "卡牌"]
        // becomes "RPG丨卡牌".
        var str = ""
        // game_type is asserted non-null, so every bound item must carry a type list; an empty
        // list leaves str empty, and drop(1) of an empty string stays empty.
        item?.game_type!!.forEach {
            str += "丨${it}"
        }
        holder.binding.gameTypeText.text = str.drop(1)
        // item is non-null from here because of the !! above, so the later item?. calls never see
        // null.
        val discount = item.discount_ratio
        // A null discount and one for which isNoDiscount holds both show the unlock icon instead
        // of text; only a real discount shows text, e.g. 8.5 becomes "8.5折".
        if (discount == null) {
            //空图标
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
            holder.binding.discountText.visibility = View.GONE
        } else {
            if (isNoDiscount(discount)) {
                holder.binding.downmoneyIcon.visibility = View.VISIBLE
                holder.binding.discountText.visibility = View.GONE
            } else {
                holder.binding.downmoneyIcon.visibility = View.GONE
                holder.binding.discountText.visibility = View.VISIBLE
                holder.binding.discountText.text = "${discount}折"
            }
        }
        // Without a market ratio the text is cleared so a recycled row does not show another
        // game's value; assigning paintFlags replaces any other flags with strike-through alone.
        if (item.market_discount_ratio != null) {
            holder.binding.alDiscountText.text = "${item?.market_discount_ratio}折"
            holder.binding.alDiscountText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.binding.alDiscountText.text = ""
        }
        // The click handler is replaced on every bind and captures this item, holder and position,
        // all of which the delayed callback uses later.
        holder.binding.downmoneyIcon.onClick {
            if (getSpString("token").length > 0) {
                // observeOn moves the response to the main thread, where the dialogs and view
                // changes in the callbacks run.
                RxHttp.postJson(NetConfig.unlockDiscountUrl)
                    .add("game_id", item?.id)
                    .toObservable<BaseResponse<UnLockData>>()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        //解锁折扣抽奖加载框
                        XPopup.Builder(context)
                            .dismissOnTouchOutside(false)
                            .asCustom(UnLockDiscountDialog(context)).show()
                        // 在耗时操作执行完成后添加延迟
                        Handler().postDelayed({
                            // This runs 1.2 s after the unlock loading dialog opens, so that
                            // dialog is seen first. A non-empty error opens ErrorDiscountDialog.
                            // Otherwise, if the row still shows this game, the icon is swapped
                            // for the won discount text.
                            if (it.data.error.length > 0) {
                                XPopup.Builder(context)
                                    .asCustom(ErrorDiscountDialog(activity, it.data.error))
                                    .show()
                            } else {
                                // The item keeps the discount, so a later bind of this game shows it too.
                                item?.discount_ratio = it.data.discount
                                if (holder.bindingAdapterPosition == position) {
                                    holder.binding.downmoneyIcon.visibility = View.GONE
                                    holder.binding.discountText.visibility = View.VISIBLE
                                    holder.binding.discountText.text = "${it.data.discount}折"
                                }
                            }
                        }, 1200) // 延迟1.2秒（1200毫秒）
                    }, {
                        // A failed request only shows the throwable's message, or its toString
                        // when the message is null.
                        showToast(it.message ?: it.toString())
                    })
            } else {
                // Without a stored token no request is sent.
                OneKeyInitUtils.startOneKeyLogin(activity)
            }
        }
        val data = item.tags
        // All three tags are made visible first and the branches below hide the unused ones, since
        // a recycled row may have had some hidden.
        holder.binding.gameTag1.visibility = View.VISIBLE
        holder.binding.gameTag2.visibility = View.VISIBLE
        holder.binding.gameTag3.visibility = View.VISIBLE
        // Missing tags give a null size and fall to else, as do 0 or more than 3, so a game with 4
        // tags shows none, while ["a","b"] fills tag1 and tag2 and hides tag3.
        when (data?.size) {
            1 -> {
                holder.binding.gameTag1.text = data!![0]
                holder.binding.gameTag2.visibility = View.GONE
                holder.binding.gameTag3.visibility = View.GONE
            }

            2 -> {
                holder.binding.gameTag1.text = data!![0]
                holder.binding.gameTag2.text = data[1]
                holder.binding.gameTag3.visibility = View.GONE
            }

            3 -> {
                holder.binding.gameTag1.text = data!![0]
                holder.binding.gameTag2.text = data[1]
                holder.binding.gameTag3.text = data[2]
            }

            else -> {
                holder.binding.gameTag1.visibility = View.GONE
                holder.binding.gameTag2.visibility = View.GONE
                holder.binding.gameTag3.visibility = View.GONE
            }
        }

    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemMoreGame {
        return ItemMoreGame(parent)
    }

    /**
     * The binding defaults to a fresh inflation from parent, so onCreateViewHolder passes only the
     * parent, and the row is inflated unattached for RecyclerView to add.
     */
    class ItemMoreGame(
        parent: ViewGroup,
        val binding: ItemMoreDiscountGameBinding =
            ItemMoreDiscountGameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
    ) : RecyclerView.ViewHolder(binding.root)


}
