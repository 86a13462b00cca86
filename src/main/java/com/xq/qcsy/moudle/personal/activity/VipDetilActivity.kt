/*
 * Shows the signed-in user's growth level and level coupon pack. Each time the screen resumes, it
 * posts for the user info and uses it to fill the progress bar, the upgrade hint, the level icon
 * and the nickname. It then passes the returned level to the coupon request, where the pack's
 * level decides whether the locked layout or the claimable layout is shown. Claiming posts the
 * pack level and then reloads the coupon data, one after the other in a single coroutine. A failed
 * request ends its flow with a toast and leaves the views as they were.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.bean.UserLevelCouponInfoBeanData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityVipdetilBinding
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.UploadUtils
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class VipDetilActivity : BaseActivity<ActivityVipdetilBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar(R.color.color_E5E9F2)
        initViews()
    }


    /**
     * Loading here rather than in onCreate refreshes the level data each time the user comes back
     * to this screen, for example after claiming elsewhere.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            loadUserInfo()
        }
    }

    fun initViews() {
        binding.clubTitle.text = getString(R.string.app_name) + "特权俱乐部"
        binding.growthDesc.text="成长值是指注册" + getString(R.string.app_name) + "账号后，可通过平台活跃、消费等提升用户等级。用户等级升级可解锁更多游戏折扣，以及获取升级礼包等特权，更多特权将持续开放，敬请期待。"
        binding.back.onClick {
            finish()
        }
    }


    override fun getViewBinding(): ActivityVipdetilBinding {
        return ActivityVipdetilBinding.inflate(layoutInflater)
    }
    /**
     * The coupon request starts only from inside this collect block, because it needs user_level
     * to compare against the pack's level.
     */
    private suspend fun loadUserInfo() {
        RxHttp.postJson(NetConfig.userInfoUrl)
            .toFlowResponse<UserInfoData>()
            .catch {
            showToast(it.message ?: it.toString())
        }
            .collect { data ->
                LogUtils.logError("getUserInfo", data.user_level.toString())
                ConfigUtils.avatarUrl = data.user_mark
                // A has_device value of 0 triggers a phone-permission request through UploadUtils
                // on every load.
                if (data.has_device == 0) {
                    UploadUtils.requestPhonePermission(this)
                }
                // Example: with current 300 and next 500, the bar gets max 500 and progress 300,
                // and the hint asks for 200 more to reach Lv(level+1). When the two scores are
                // equal, the bar is full and the hint names the current level with 0 left.
                if (data.current_score != data.next_score) {
                    binding.levelProgress.max = data.next_score
                    binding.levelProgress.progress = data.current_score
                    binding.upgradeHint.text="（升级至Lv"+ (data.user_level+1) + "还需要"+(data.next_score-data.current_score)+"成长值）"
                } else {
                    binding.levelProgress.max = data.current_score
                    binding.levelProgress.progress = data.current_score
                    binding.upgradeHint.text="（升级至Lv"+ data.user_level+ "还需要"+0+"成长值）"
                }
              Glide.with(this).load(data.level_icon)
                    .into(binding.levelIcon)


                    // Levels are mapped to drawables in four bands: 0, 1–5, 6–10 and 11–13. A
                    // level of 14 or above, or a negative one, keeps whatever drawable the bar
                    // already has.
                    if (data.user_level==0) {
                        binding.levelProgress.progressDrawable =
                            ContextCompat.getDrawable(this, R.drawable.progerss_0_bg)
                    } else if (data.user_level>0&&data.user_level<6){
                        LogUtils.logError("getUserInfo", data.user_level.toString())
                        binding.levelProgress.progressDrawable =
                            ContextCompat.getDrawable(this, R.drawable.progress_5_bg)
                    }else if (data.user_level>=6&&data.user_level<11){
                        binding.levelProgress.progressDrawable =
                            ContextCompat.getDrawable(this, R.drawable.progress_10_bg)
                    }else if (data.user_level>=11&&data.user_level<14){
                        binding.levelProgress.progressDrawable =
                            ContextCompat.getDrawable(this, R.drawable.progress_13_bg)
                    }

                // An empty nickname falls back to the app name.
                if(data.nickname.isNotEmpty()){
                    binding.nickname.text = data.nickname
                }else{
                    binding.nickname.text = getString(R.string.app_name)
                }

                loadLevelCoupon(data.user_level)
            }
    }

    private suspend fun loadLevelCoupon(userLevel:Int) {
        RxHttp.postJson(NetConfig.growTheCoupon)
            .toFlowResponse<UserLevelCouponInfoBeanData>()
            .catch {
                showToast(it.message ?: it.toString())

            }
            .collect { data ->
                val moneylist:MutableList<Int> = mutableListOf()
                // level -1: no level coupon to show
                if (data.level==-1){
                    binding.nextCouponLayout.visibility= View.GONE
                    binding.receiveCouponLayout.visibility= View.GONE
                }else{
                    // A pack level above the user's level shows the locked layout; a pack level at
                    // or below it shows the claimable one. For example, a pack at level 3 with the
                    // user at level 2 shows the locked layout.
                    if (data.level>userLevel){
                        binding.nextCouponLayout.visibility= View.VISIBLE
                        binding.receiveCouponLayout.visibility= View.GONE
                    }else{
                        binding.nextCouponLayout.visibility= View.GONE
                        binding.receiveCouponLayout.visibility= View.VISIBLE
                    }

                    // Sums deduction_amount over the coupons. An empty coupon list makes 0..-1 an
                    // empty range, so the text reads "0元券包".
                    for (c in 0..data.coupon.size-1) {
                        var item = data.coupon[c]
                        moneylist.add(item.deduction_amount)
                    }

                    var totalmoney=0
                    for (m in moneylist) {
                        totalmoney+=m
                    }
                    LogUtils.logError("moneylist", moneylist.toString())
                    LogUtils.logError("totalmoney", totalmoney.toString())
                    binding.couponAmount.text = totalmoney.toString()+"元券包"
                    binding.nextCouponAmount.text = totalmoney.toString()+"元券包"
                    binding.couponExpire.text ="领取后${data.expire}过期"
                    binding.nextCouponExpire.text ="领取后${data.expire}过期"

                    // Each load sets these listeners again, replacing the earlier ones, so the
                    // receive button always claims the latest data.level.
                    binding.couponReceiveNext.onClick {
                        showToast("请先升级")
                    }
                    binding.couponReceive.onClick {
                        lifecycleScope.launch {
                            // claimCoupon suspends until its flow completes, so the reload runs
                            // after the claim. Its catch only toasts, so the reload also runs when
                            // the claim fails.
                            claimCoupon(data.level)
                            loadLevelCoupon(userLevel)
                        }
                    }
                }
            }
    }

    /**
     * Sends level as the "level" field. The String body is not read; only a success toast follows.
     */
    private suspend fun claimCoupon(level:Int) {
        RxHttp.postJson(NetConfig.claimTheLevelCoupon)
            .add("level",level)
            .toFlowResponse<String>()
            .catch {
                showToast(it.message ?: it.toString())
            }.collect {
                showToast("领取成功")
            }
    }
}
