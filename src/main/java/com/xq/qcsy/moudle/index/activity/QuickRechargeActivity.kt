/*
 * Drives a recharge form for one platform game. It works out which game to show, loads that game's
 * rules and discount, checks a game account and amount with the server, and hands the order to a
 * payment-method dialog. Control starts in onResume, which takes the game id from
 * ConfigUtils.appVersion or from loadPlateGameId and then calls loadGameInfo to reset and rebuild
 * the form. Text watchers on the account and amount fields chain checkAccount and
 * loadDiscountInfo, and their results (accountValid, discount, firstRechargeState) feed the price
 * display and the checks in onClick. State is also shared through ConfigUtils fields such as
 * retryCount, shareUrl and errorMsg, which onResume reads and onDestroy clears.
 */
package com.xq.qcsy.moudle.index.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.qk.plugin.customservice.GlideEngine
import com.qmuiteam.qmui.kotlin.onClick
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.xq.qcsy.R
import com.xq.qcsy.adapter.DiscountStepAdapter
import com.xq.qcsy.adapter.RechargeInfoAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.CheckAccountData
import com.xq.qcsy.bean.CheckPayStauts
import com.xq.qcsy.bean.CouponData
import com.xq.qcsy.bean.GetOrderInfoData
import com.xq.qcsy.bean.PayTypeData
import com.xq.qcsy.bean.PlateGameIdData
import com.xq.qcsy.bean.QucikRechargeData
import com.xq.qcsy.bean.UploadImgData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityQucikRechargeBinding
import com.xq.qcsy.moudle.index.dialog.CouponDialog
import com.xq.qcsy.moudle.index.dialog.DescDialog
import com.xq.qcsy.moudle.index.dialog.FindAccountDialog
import com.xq.qcsy.moudle.index.dialog.FirstRechargeNoticeDialog
import com.xq.qcsy.moudle.index.dialog.SelectPayTypeDialog
import com.xq.qcsy.moudle.personal.activity.MyGameActivity
import com.xq.qcsy.moudle.personal.activity.RechargeRecordActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.BitmapUtil
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.MathUtils
import com.xq.qcsy.utils.TimeUtils
import com.xq.qcsy.utils.get
import com.xq.qcsy.utils.showToast
import com.xq.qcsy.view.FloatView
import com.xq.qcsy.view.WatermarkDrawable
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse
import rxhttp.toObservable

/**
 * The activity is its own View.OnClickListener, so every view registered with this in initView is
 * handled by the single onClick dispatcher.
 */
class QuickRechargeActivity : BaseActivity<ActivityQucikRechargeBinding>(), View.OnClickListener {

    /**
     * Order number that checkPayStatus sends; it is only assigned through setOrderNo, so it stays
     * empty until that is called.
     */
    private var orderNo = ""
    /**
     * When true, the next onResume reloads the game info and resets the form. It starts true so
     * the first resume loads the game. It is set true before opening the record or game screens,
     * and false before picking an image or confirming, so returning from those keeps the typed
     * form.
     */
    private var refreshOnResume = true
    /**
     * Game id sent with every account, discount and game-info request; onResume or loadPlateGameId
     * fill it before loadGameInfo runs.
     */
    var platformGameId: String = ""
    /**
     * Result of the last checkAccount call; onClick refuses to go on while it is false.
     */
    private var accountValid: Boolean = false
    /**
     * Copy of the amount field, updated on every keystroke by the amount watcher and read by
     * loadCoupon.
     */
    private var rechargeAmount: String = ""
    /**
     * Read in onResume: while it is true, each resume asks the server for the status of orderNo.
     */
    var needCheckPayStatus: Boolean = false
    /**
     * Stays -1 until loadDiscountInfo answers with a non-zero discount, then becomes 1 for a first
     * recharge and 0 otherwise; only 1 makes onClick enforce the first-recharge limits.
     */
    private var firstRechargeState: Int = -1
    private var discountStepAdapter: DiscountStepAdapter = DiscountStepAdapter()
    /**
     * Local Uri of the picked image, kept so the preview can be loaded once the upload succeeds.
     */
    private lateinit var photo: Uri
    /**
     * Recharge mode from the game info; mode 3 makes onClick require role, area and password.
     */
    private var gameInfoType: Int = -1
    /**
     * Server URL returned by the image upload.
     */
    private var photoUrl: String = ""
    /**
     * Discount string from the last loadDiscountInfo response, passed to MathUtils for every price
     * shown; it is empty until the first response arrives.
     */
    private var discount: String = ""
    private val rechargeInfoAdapter: RechargeInfoAdapter = RechargeInfoAdapter()
    private var firstRechargeMin: String = "0.0"
    private var firstRechargeMax: String = "0.0"
    /**
     * Account lookup text from the game info, shown by FindAccountDialog; the dialog is skipped
     * while this is null.
     */
    private var accountInfo: String? = ""

    /**
     * Only builds the screen here; data loading is left to onResume, which runs right after.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Wires views and listeners once; apart from the account prefilled from ConfigUtils.errorMsg,
     * it loads no data.
     */
    fun initView() {
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        statusBar()

        // One watermark drawable showing ConfigUtils.avatarUrl, rotated by -25 degrees, is shared
        // as the background of four layouts.
        val drawable = WatermarkDrawable(this)
        drawable.text = ConfigUtils.avatarUrl
        drawable.textColor = Color.parseColor("#E4E4E4")
        drawable.textSize = 18F
        drawable.rotation = -25F
        drawable.backgroundColor = R.color.transparent
        binding.srcLayout.background = drawable
        binding.drawerLayout.background = drawable
        binding.contentLayout.background = drawable
        binding.confirmLayout.background = drawable
        binding.ivQuestion.setOnClickListener(this)
        binding.tbTitle.title.text = "快速充值"
        binding.tbTitle.secTitle.text = "充值记录"
        binding.tbTitle.secTitle.setTextColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.color_86909C
            )
        )
        // Only the layout manager is set here; the rules adapter is attached later by
        // loadGameInfo.
        binding.rvRechargeInfo.layoutManager = LinearLayoutManager(this@QuickRechargeActivity)
        binding.tbTitle.secTitle.setOnClickListener(this)
        binding.tbTitle.back.setOnClickListener(this)
        binding.tvFindGame.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.ivQuestion.setOnClickListener(this)
        binding.ivUploadImg.setOnClickListener(this)
        binding.tvAccountStatus.setOnClickListener(this)
        binding.tvFindAccount.setOnClickListener(this)
        // A non-empty ConfigUtils.errorMsg prefills the account field, and loadGameInfo then keeps
        // that text instead of clearing it.
        if (ConfigUtils.errorMsg.isNotEmpty()) {
            binding.edUserNum.text = Editable.Factory.getInstance().newEditable(ConfigUtils.errorMsg)
        }
        // Leaving the account field refreshes the price lines and checks the account again, even
        // when the field is empty.
        binding.edUserNum.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // With an amount entered, the payable price comes from the amount and the
                    // current discount, and the discount line is built from subtractDeduction of
                    // the amount and that price. Without an amount, both lines are blanked.
                    if (binding.edmoney.text!!.isNotEmpty()) {
                        binding.etRechargeMoney.text =
                            "￥" + MathUtils.calculateDiscountedPriceWithDeduction(
                                binding.edmoney.text.toString(),
                                discount
                            )
                        binding.tvDiscountInfo.text =
                            "折扣：-" + MathUtils.subtractDeduction(
                                binding.edmoney.text.toString(),
                                MathUtils.calculateDiscountedPriceWithDeduction(
                                    binding.edmoney.text
                                        .toString(), discount
                                )
                            )
                    } else {
                        binding.etRechargeMoney.text = "￥--"
                        binding.tvDiscountInfo.text = ""
                    }
                    // An empty account drops any chosen coupon by setting ConfigUtils.retryCount
                    // to -1, so onResume will neither load nor recompute a coupon.
                    if (binding.edUserNum.text.isEmpty()) {
                        ConfigUtils.retryCount = -1
                        LogUtils.logErrorMessage("edUserNum")
                    }
                    // checkAccount is a suspend function, so it runs in a lifecycle-bound
                    // coroutine that is cancelled when the activity is destroyed.
                    lifecycleScope.launch {
                        checkAccount(binding.edUserNum.text.toString())
                    }
                }
            }
        binding.edUserNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //在 s 的 start 开始的count个字符即将替换成after个新字符
                LogUtils.logErrorMessage("beforeTextChanged")
            }

            // When both fields are filled, the account is checked again and then the discount is
            // reloaded, one after the other in one coroutine. Otherwise the price falls back to
            // the raw amount and the coupon and discount displays are reset.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //在 s 的 start 开始的before个字符被替换成count个新字符
                LogUtils.logErrorMessage("onTextChanged")
                if (s.toString().isNotEmpty() && binding.edmoney.text.toString().isNotEmpty()) {
                    lifecycleScope.launch {
                        checkAccount(binding.edUserNum.text.toString())
                        loadDiscountInfo(binding.edUserNum.text.toString(), rechargeAmount)
                    }
                } else {
                    // Shows the raw amount, for example "￥100" for 100, or just "￥" when the
                    // amount is empty.
                    binding.etRechargeMoney.text = "￥" + binding.edmoney.text
                    binding.tvDiscountInfo.text = ""
                    binding.tvCoupouInfo.text = "请选择优惠券"
                    binding.tvCoupouInfo.setTextColor(
                        ContextCompat.getColor(
                            this@QuickRechargeActivity,
                            R.color.color_C9CDD4
                        )
                    )
                    // Disables the coupon row; loadDiscountInfo attaches a click handler again
                    // when coupons exist.
                    binding.coupon.isClickable = false
                    binding.tvCanUse.text = ""
                    binding.tvDiscount.text = "--"
                }
            }

            override fun afterTextChanged(s: Editable?) {
                LogUtils.logErrorMessage("afterTextChanged")
            }
        })
        binding.edmoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every amount change stores the text in rechargeAmount and sets
            // ConfigUtils.retryCount to -1, so a coupon chosen for the old amount is discarded and
            // its label reset.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtils.logError("onTextChanged", s.toString())
                rechargeAmount = s.toString()
                ConfigUtils.retryCount = -1
                binding.tvCoupouInfo.text = "请选择优惠券"
                binding.tvCoupouInfo.setTextColor(
                    ContextCompat.getColor(
                        this@QuickRechargeActivity,
                        R.color.color_C9CDD4
                    )
                )
                // Requests go out only when an account is present too; otherwise the price shows
                // "￥--".
                if (rechargeAmount.isNotEmpty() && binding.edUserNum.text.toString().isNotEmpty()) {
                    lifecycleScope.launch {
                        checkAccount(binding.edUserNum.text.toString())
                        loadDiscountInfo(binding.edUserNum.text.toString(), rechargeAmount)
                    }
                } else {
                    binding.etRechargeMoney.text = "￥--"
                    binding.tvDiscountInfo.text = ""
                    binding.coupon.isClickable = false
                    binding.tvCanUse.text = ""
                    binding.tvDiscount.text = "--"
                }
            }

            override fun afterTextChanged(s: Editable?) {
                LogUtils.logError("edmoney", s.toString())
            }
        })
    }

    /**
     * Posts the account and platformGameId and sets the status views from check_status. A value of
     * 0 marks the account invalid and offers the find-account link; 1 marks it valid. Any other
     * value leaves accountValid and the views as they were. A request error only shows a toast.
     */
    private suspend fun checkAccount(username: String) {
        RxHttp.postJson(NetConfig.checkAccount)
            .add("game_account", username)
            .add("platform_game_id", platformGameId)
            .toFlowResponse<CheckAccountData>()
            .catch { showToast(it.message.toString()) }
            .collect {
                when (it.check_status) {
                    0 -> {
                        binding.tvAccountStatus.visibility = View.GONE
                        binding.tvFindAccount.visibility = View.VISIBLE
                        accountValid = false
                    }
                    1 -> {
                        binding.tvAccountStatus.visibility = View.VISIBLE
                        binding.tvFindAccount.visibility = View.GONE
                        accountValid = true
                    }
                }
            }
    }

    /**
     * Fetches the coupon whose id is ConfigUtils.retryCount and shows its deduction.
     * setAssemblyEnabled(false) turns off RxHttp's common-parameter assembly for this request, so
     * the token and user id are added by hand.
     */
    suspend fun loadCoupon() {
        RxHttp.postJson(NetConfig.getCoupon).setAssemblyEnabled(false)
            .add("usertoken", get("token"))
            .add("userid", get("userid"))
            .add("id", ConfigUtils.retryCount)
            .toFlowResponse<CouponData>()
            .catch { showToast(it.message.toString()) }
            .collect {
                LogUtils.logError(
                    "deduction_amount",
                    it.deduction_amount.toDouble().toString()
                )
                // With an account entered, the deduction is combined with the discount for the
                // price. Without an account, only the deduction is applied to the amount, through
                // subtractDeduction.
                if (binding.edUserNum.text.toString().isNotEmpty()) {
                    binding.etRechargeMoney.text = "￥" + MathUtils.calculateDiscountedPriceWithDeduction(
                        rechargeAmount,
                        discount,
                        it.deduction_amount
                    )
                    binding.tvDiscountInfo.text =
                        "折扣：-" + MathUtils.subtractDeduction(
                            rechargeAmount,
                            MathUtils.calculateDiscountedPriceWithDeduction(
                                rechargeAmount,
                                discount, it.deduction_amount
                            )
                        )
                } else {
                    LogUtils.logError(
                        "money",
                        MathUtils.subtractDeduction(rechargeAmount, it.deduction_amount)
                    )
                    binding.etRechargeMoney.text =
                        "￥" + MathUtils.subtractDeduction(rechargeAmount, it.deduction_amount)
                    binding.tvDiscountInfo.text =
                        "折扣：-" + MathUtils.subtractDeduction(
                            rechargeAmount,
                            MathUtils.subtractDeduction(rechargeAmount, it.deduction_amount)
                        )

                }
                LogUtils.logError("quick", binding.edUserNum.text.toString())
                LogUtils.logError(
                    "Coupondetil", "${rechargeAmount}"
                            + "--"
                            + it.deduction_amount + "--"
                            + "${discount}"
                )

                // The coupon label becomes the deduction with a leading minus, drawn in
                // color_FF0F1D instead of the placeholder colour.
                binding.tvCoupouInfo.text = "-" + it.deduction_amount
                binding.tvCoupouInfo.setTextColor(ContextCompat.getColor(this, R.color.color_FF0F1D))

            }
    }

    /**
     * Posts the account, the game and the amount (page 1, limit 10) and gets back the discount,
     * the coupon count, the coupon list and a first-recharge flag. The rechargeAmount parameter
     * shadows the field of the same name.
     */
    private suspend fun loadDiscountInfo(username: String, rechargeAmount: String) {
        RxHttp.postJson(NetConfig.getOrderInfo)
            .add("game_account", username)
            .add("platform_game_id", platformGameId)
            .add("recharge_money", rechargeAmount)
            .add("page", 1)
            .add("limit", 10)
            .toFlowResponse<GetOrderInfoData>()
            .catch { showToast(it.message.toString()) }
            .collect {
                binding.tvDiscount.text = "${it.discount}折"
                binding.tvCanUse.text = "${it.coupon_count}张可用"
                // The coupon row opens the coupon dialog only when the list is non-empty;
                // otherwise its listener is cleared.
                if (it.coupon_list.isNotEmpty()) {
                    binding.coupon.onClick {
                        couponNavigate(rechargeAmount)
                    }
                } else {
                    binding.coupon.setOnClickListener(null)
                }
                // Stored before pricing, so the price lines below and any later recalculation use
                // the new discount.
                discount = it.discount

                // The price is computed with the discount exactly as returned, before the "0.00"
                // check below.
                if (rechargeAmount.isNotEmpty()) {
                    binding.etRechargeMoney.text =
                        "￥" + MathUtils.calculateDiscountedPriceWithDeduction(rechargeAmount, discount)
                    binding.tvDiscountInfo.text =
                        "折扣：-" + MathUtils.subtractDeduction(
                            rechargeAmount,
                            MathUtils.calculateDiscountedPriceWithDeduction(rechargeAmount, discount)
                        )
                }

                // "0.00" means no discount: the label shows "--" and firstRechargeState keeps its
                // earlier value. Otherwise the label is prefixed for a first or a repeat recharge,
                // firstRechargeState becomes 1 or 0, and the same text is written to
                // ConfigUtils.mainUrl.
                if (it.discount == "0.00") {
                    binding.tvDiscount.text = "--"
                    discount = "0.00"
                } else {
                    if (it.is_first_recharge == 1) {
                        firstRechargeState = 1
                        binding.tvDiscount.text = "首充：" + "${it.discount}折"
                        ConfigUtils.mainUrl = "首充：${it.discount} 折 "
                    } else {
                        firstRechargeState = 0
                        binding.tvDiscount.text = "续充：" + "${it.discount}折"
                        ConfigUtils.mainUrl = "续充：${it.discount} 折 "
                    }
                }
            }
    }

    /**
     * Opens CouponDialog with the amount, the current discount and the coupon label text as it
     * stands.
     */
    private fun couponNavigate(rechargeAmount: String) {
        XPopup.Builder(this)
            .asCustom(
                CouponDialog(
                    this@QuickRechargeActivity,
                    rechargeAmount,
                    discount,
                    binding.tvCoupouInfo.text.toString()
                )
            )
            .show()
    }

    /**
     * Resets the form for the given game and rebuilds it from the server. It clears the inputs,
     * the coupon and the shared upload URL, shows the content, then fills the step discounts, the
     * first-recharge note, the icons, the names and the rules list for the recharge mode.
     */
    private suspend fun loadGameInfo(platformGameId: String) {
        LogUtils.logError("getOrderInfo", platformGameId)
        RxHttp.postJson(NetConfig.getGameInfo)
            .add("platform_game_id", platformGameId)
            .toFlowResponse<QucikRechargeData>()
            .catch { showToast(it.message.toString()) }
            .collect {
                // Clearing ConfigUtils.retryCount and shareUrl drops any coupon or uploaded image
                // left from an earlier game.
                ConfigUtils.retryCount = -1
                ConfigUtils.shareUrl = ""
                // The account field is cleared unless it was prefilled from ConfigUtils.errorMsg.
                if (ConfigUtils.errorMsg.isEmpty()) {
                    binding.edUserNum.text.clear()
                }
                binding.scrollView.visibility = View.VISIBLE
                binding.tvVerificationGame.visibility = View.GONE
                binding.bottomLayout.visibility = View.VISIBLE
                binding.eduserAddress.text.clear()
                binding.edRole.text.clear()
                binding.edmoney.text.clear()
                binding.edPflOrcdName.text.clear()
                binding.edJkName.text.clear()
                binding.etRechargeMoney.text = "￥--"
                binding.tvDiscountInfo.text = ""
                binding.tvCoupouInfo.text = "请选择优惠券"
                binding.tvCoupouInfo.setTextColor(
                    ContextCompat.getColor(
                        this@QuickRechargeActivity,
                        R.color.color_C9CDD4
                    )
                )
                // Only a prefilled account can remain at this point, so it is checked straight
                // away.
                if (binding.edUserNum.text.toString().isNotEmpty()) {
                    lifecycleScope.launch {
                        checkAccount(binding.edUserNum.text.toString())
                    }
                }
                // The step discount list is shown only when the server sends at least one step.
                if (it.step_discount.isNotEmpty()) {
                    binding.llRechargeDiscount.visibility = View.VISIBLE
                    binding.rvDiscountStep.layoutManager =
                        LinearLayoutManager(this@QuickRechargeActivity)
                    binding.rvDiscountStep.adapter = discountStepAdapter
                    discountStepAdapter.submitList(it.step_discount)
                } else {
                    binding.llRechargeDiscount.visibility = View.GONE
                }

                firstRechargeMin = it.first_recharge_start
                firstRechargeMax = it.first_recharge_limit
                // There are four cases, with "0.00" meaning no bound. Both "0.00" hides the note.
                // Min "0.00" with max "500.00" shows only the 500 maximum. Min "10.00" with max
                // "0.00" shows only the 10 minimum. When both are set, both are shown.
                if (firstRechargeMin == "0.00") {
                    if (firstRechargeMax == "0.00") {
                        binding.llFirstRecharge.visibility = View.GONE
                    } else {
                        binding.tvFirstRecharge.text =
                            "首充最低起充无限制，最大限制${firstRechargeMax}元，续充无限制"
                        binding.llFirstRecharge.visibility = View.VISIBLE
                    }
                } else {
                    if (firstRechargeMax == "0.00") {
                        binding.tvFirstRecharge.text =
                            "首充最低起充${firstRechargeMin}元，续充无限制"
                        binding.llFirstRecharge.visibility = View.VISIBLE
                    } else {
                        binding.tvFirstRecharge.text =
                            "首充最低起充${firstRechargeMin}元，最大限制${firstRechargeMax}元，续充无限制"
                        binding.llFirstRecharge.visibility = View.VISIBLE
                    }
                }
                accountInfo = it.account_search
                LogUtils.logError("account_info", accountInfo)
                // An is_first value of 1 pops up the first-recharge notice.
                if (it.is_first == 1) {
                    XPopup.Builder(this@QuickRechargeActivity)
                        .asCustom(FirstRechargeNoticeDialog(this@QuickRechargeActivity))
                        .show()
                }
                // Resets the upload preview to the placeholder, in step with the cleared shareUrl.
                binding.ivUploadImg.setImageResource(R.mipmap.quick_recharge_upload_img_icon)
                LogUtils.logErrorMessage("quickcharge")
                // The game icon gets 12dp rounded corners, converted to pixels; the platform icon
                // is loaded as is.
                val options = RequestOptions.bitmapTransform(
                    RoundedCorners(
                        DipPx.dpToPx(
                            QinCaiGameApplication.appContext,
                            12F
                        )
                    )
                )
                Glide.with(applicationContext).load(it.icon).apply(options).into(
                    binding.ivGameIcon
                )
                Glide.with(applicationContext).load(it.platform_icon).into(
                    binding.ivPlatformIcon
                )
                binding.tvGameName.text = it.name
                binding.tvGameFlag.text = it.platform_name

                val rechargeInfoList = arrayListOf<String>()
                // The mode is stored before the rules are built, so onClick validates according to
                // it.
                setGameInfoType(it.recharge_mode)
                // Modes 1 and 2 differ only in the delivery-time line. Both add the same-day
                // first-discount line when template_code is 2, and a validity line built from the
                // expiry fields, where 0 means permanent, and from is_repeat. Mode 3 also reveals
                // the account, password, area and role fields and lists purchase and check steps
                // instead. Any other mode leaves the list empty.
                when (it.recharge_mode) {
                    1 -> {
                        rechargeInfoList.add(
                            "使用APP下载${it.platform_name}平台游戏，使用游戏中注册的账号在此充值，点击上方账号处“如何查账号”查看如何正确填写账号；"
                        )
                        if (it.template_code == 2) {
                            rechargeInfoList.add("${it.platform_name}平台仅限账号注册当天享受首充折扣，过期按续充折扣；")
                        }
                        rechargeInfoList.add(
                            "充值时间为5-20分钟；01:00-09:00订单延迟至9点后处理"
                        )
                        // For example, first_recharge_expired 30, second_recharge_expired 0 and
                        // is_repeat 1 give one line: first-recharge tokens valid for 30 days,
                        // repeat tokens permanent, and stackable on later recharges.
                        rechargeInfoList.add(
                            (if (it.first_recharge_expired == 0) "首充代币有效期为永久有效，" else "首充代币有效期为${it.first_recharge_expired}天，") +
                                    (if (it.second_recharge_expired == 0) "续充代币有效期为永久有效；" else "续充代币有效期为${it.second_recharge_expired}天；") +
                                    (if (it.is_repeat == 1) "代币使用可拆分，再次充值可叠加。" else "代币使用可拆分，再次充值不可叠加。")
                        )
                        rechargeInfoList.add(
                            "非售后原因不支持退换；"
                        )
                        rechargeInfoList.add(
                            "如有任何问题请联系${this.resources.getString(R.string.app_name)}官方客服。"
                        )
                    }
                    2 -> {
                        rechargeInfoList.add(
                            "使用APP下载${it.platform_name}平台游戏，使用游戏中注册的账号在此充值，点击上方账号处“如何查账号”查看如何正确填写账号；"
                        )
                        if (it.template_code == 2) {
                            rechargeInfoList.add("${it.platform_name}平台仅限账号注册当天享受首充折扣，过期按续充折扣；")
                        }
                        rechargeInfoList.add(
                            "充值时间为实时到账；24小时立即到账"
                        )
                        rechargeInfoList.add(
                            (if (it.first_recharge_expired == 0) "首充代币有效期为永久有效，" else "首充代币有效期为${it.first_recharge_expired}天，") +
                                    (if (it.second_recharge_expired == 0) "续充代币有效期为永久有效；" else "续充代币有效期为${it.second_recharge_expired}天；") +
                                    (if (it.is_repeat == 1) "代币使用可拆分，再次充值可叠加。" else "代币使用可拆分，再次充值不可叠加。")
                        )
                        rechargeInfoList.add(
                            "非售后原因不支持退换；"
                        )
                        rechargeInfoList.add(
                            "如有任何问题请联系${this.resources.getString(R.string.app_name)}官方客服。"
                        )
                    }
                    3 -> {
                        binding.cAccountAndTitle.visibility = View.VISIBLE
                        binding.llPassword.visibility = View.VISIBLE
                        binding.cArea.visibility = View.VISIBLE
                        binding.cRole.visibility = View.VISIBLE
                        binding.tvAccountAndRole.visibility = View.VISIBLE
                        binding.tvPassword.visibility = View.VISIBLE
                        binding.tvAddress.visibility = View.VISIBLE
                        binding.tvNickname.visibility = View.VISIBLE
                        binding.tvRole.visibility = View.VISIBLE
                        binding.tvRechargeMoney.visibility = View.VISIBLE

                        rechargeInfoList.add(
                            "使用APP下载${it.platform_name}平台游戏，使用游戏中注册的账号在此充值，点击上方账号处“如何查账号”查看如何正确填写账号；"
                        )
                        rechargeInfoList.add(
                            "充值时间为5-20分钟；01:00-09:00订单延迟至9点后处理"
                        )
                        rechargeInfoList.add(
                            "充值登录账号按照备注要求购买游戏内对应道具礼包等；"
                        )
                        rechargeInfoList.add(
                            "订单充值成功后登录游戏核验查收；"
                        )
                        rechargeInfoList.add(
                            "非售后原因不支持退换；"
                        )
                        rechargeInfoList.add(
                            "如有任何问题请联系${this.resources.getString(R.string.app_name)}官方客服。"
                        )
                    }
                }
                // The list is submitted and the same adapter instance is attached again on every
                // load.
                rechargeInfoAdapter.submitList(rechargeInfoList)
                binding.rvRechargeInfo.adapter = rechargeInfoAdapter
            }
    }

    /**
     * Asks for the status of orderNo. Status 2 opens the result screen with the status as the
     * "type" extra and closes this one; any other value shows a payment-cancelled toast.
     */
    private suspend fun checkPayStatus() {
        RxHttp.postJson(NetConfig.payStatusUrl)
            .add("order_no", orderNo)
            .toFlowResponse<CheckPayStauts>()
            .catch { showToast(it.message.toString()) }
            .collect {
                if (it.status == 2) {
                    ActivityCollector.startActivityWithRequestCode(
                        this,
                        QuickRechargeResultActivity::class.java,
                        "type",
                        it.status.toString()
                    )
                    finish()
                } else {
                    showToast("支付取消")
                }
            }
    }

    /**
     * Loads the available payment methods and opens SelectPayTypeDialog with them, the current
     * form values and this activity.
     */
    private suspend fun showPayType() {
        RxHttp.postJson(NetConfig.payList)
            .toFlowResponse<PayTypeData>()
            .catch { showToast(it.message.toString()) }
            .collect {
                XPopup.Builder(this)
                    .asCustom(
                        SelectPayTypeDialog(
                            platformGameId,
                            it.ali_app,
                            it.wx_app,
                            it.balance,
                            binding.edUserNum.text.toString(),
                            binding.edmoney.text.toString(),
                            binding.edJkName.text.toString(),
                            binding.edPflOrcdName.text.toString(),
                            binding.eduserAddress.text.toString(),
                            binding.edRole.text.toString(),
                            this
                        )
                    )
                    .show()
            }
    }

    /**
     * Used when no game id was passed in. The server returns the user's game id, where 0 swaps the
     * form for the verification notice; otherwise the id is stored and loadGameInfo runs inside
     * the same collect.
     */
    private suspend fun loadPlateGameId() {
        RxHttp.postJson(NetConfig.getPlateForm).setAssemblyEnabled(false)
            .add("usertoken", get("token"))
            .add("userid", get("userid"))
            .toFlowResponse<PlateGameIdData>()
            .catch { showToast(it.message.toString()) }
            .collect {
                if (it.game_platform_app_id == 0) {
                    binding.tvVerificationGame.visibility = View.VISIBLE
                    binding.scrollView.visibility = View.GONE
                    binding.bottomLayout.visibility = View.GONE
                } else {
                    platformGameId = it.game_platform_app_id.toString()
                    loadGameInfo(it.game_platform_app_id.toString())
                    LogUtils.logError(
                        "getPlateGameId",
                        it.game_platform_app_id.toString()
                    )
                }
            }
    }

    /**
     * Handles the image picked with request code 101 from onClick. It takes the first selected
     * path, turns it into a bitmap and then a file, and uploads it; if either step returns null,
     * the method returns without feedback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                101 -> {
                    // onResult Callback
                    val selectList = PictureSelector.obtainSelectorList(data)
                    photo = Uri.parse(selectList[0].path)
                    val rgBitmap =
                        BitmapUtil.uriToBitmap(QinCaiGameApplication.appContext, photo)
                    var imageFile: File? = null
                    if (rgBitmap != null) {
                        imageFile = BitmapUtil.bitmapToFile(
                            QinCaiGameApplication.appContext,
                            rgBitmap
                        )
                    }
                    if (imageFile == null) {
                        return
                    }
                    // The upload uses RxJava rather than a coroutine; observeOn delivers the
                    // result on the main thread, and life(this) ties the subscription to this
                    // activity's lifecycle.
                    RxHttp.postForm(NetConfig.uploadFile).setAssemblyEnabled(false)
                        .add("usertoken", get("token"))
                        .add("userid", get("userid"))
                        .add("type", "image")
                        .addFile("file", imageFile!!)
                        .toObservable<BaseResponse<UploadImgData>>()
                        .observeOn(AndroidSchedulers.mainThread())
                        .life(this)
                        .subscribe {
                            // Code 200 stores the returned URL in photoUrl and
                            // ConfigUtils.shareUrl and shows the local image as the preview; any
                            // other code shows the server message.
                            if (it.code == 200) {
                                photoUrl = it.data.url
                                ConfigUtils.shareUrl = it.data.url
                                LogUtils.logError("photourl", it.data.url)
                                Glide.with(this@QuickRechargeActivity).load(photo)
                                    .into(
                                        binding.ivUploadImg
                                    )
                            } else {
                                showToast(it.message)
                            }
                        }
                }
            }
        }
    }

    /**
     * Inflates the view binding for this screen.
     */
    override fun getViewBinding(): ActivityQucikRechargeBinding {
        return ActivityQucikRechargeBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        // when compares the clicked view by equality against each bound view.
        when (v) {
            binding.tbTitle.back -> {
                finish()
            }
            // Opening the record list or the game list sets refreshOnResume, so the game info is
            // reloaded on return.
            binding.tbTitle.secTitle -> {
                refreshOnResume = true
                ActivityCollector.startActivityWithRequestCode(
                    this,
                    RechargeRecordActivity::class.java,
                    "type",
                    "1"
                )
            }
            binding.tvFindGame -> {
                refreshOnResume = true
                ActivityCollector.startActivityWithRequestCode(
                    this,
                    MyGameActivity::class.java
                )
            }
            // Both account views open the find-account help, but only when the game info supplied
            // accountInfo.
            binding.tvAccountStatus, binding.tvFindAccount -> {
                accountInfo?.let {
                    LogUtils.logError("account_info1", it)
                    XPopup.Builder(this)
                        .asCustom(FindAccountDialog(this, it))
                        .show()
                }
            }
            binding.ivQuestion -> {
                XPopup.Builder(this)
                    .asCustom(DescDialog(this))
                    .show()
            }
            // refreshOnResume is cleared so that returning from the gallery keeps the typed form.
            binding.ivUploadImg -> {
                refreshOnResume = false
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .isGif(false)
                    .setImageEngine(GlideEngine.getInstance())
                    .forResult(101)
            }
            // Checks run in this order: account, amount, at most 9 characters (so "1234567890" is
            // refused), the mode 3 extras, the first-recharge limits, and then the server account
            // result. The first failure shows a toast and stops.
            binding.btnConfirm -> {
                refreshOnResume = false
                ConfigUtils.showGuide = true
                if (binding.edUserNum.text.toString().isEmpty()) {
                    showToast("请输入游戏账号")
                    return
                }
                if (binding.edmoney.text.toString().isEmpty()) {
                    showToast("请输入充值金额")
                    return
                }
                if (binding.edmoney.text.toString().length>9) {
                   showToast("充值金额不得大于9位数")
                   return
                }
                if (gameInfoType==3) {
                    if (binding.edRole.text.toString().isEmpty()) {
                        showToast("请输入角色信息")
                        return
                    }
                    if (binding.eduserAddress.text.toString().isEmpty()) {
                        showToast("请输入区服信息")
                        return
                    }
                    if (binding.edPflOrcdName.text.toString().isEmpty()) {
                        showToast("请输入密码")
                        return
                    }
                }
                // Limits apply only to a first recharge. With min "0.00", max "500.00" and amount
                // 600, 600 is not below 0 and the max is above 0, so 600 > 500 shows the maximum
                // toast. A max of 0 skips the upper check.
                if (firstRechargeState == 1) {
                    LogUtils.logError(
                        "recharge_stauts",
                        binding.edmoney.text.toString().toDouble().toString()
                    )
                    if (binding.edmoney.text.toString().toDouble() < firstRechargeMin.toDouble()) {
                        showToast("首充最低限额${firstRechargeMin}元")
                        return
                    } else if (firstRechargeMax.toDouble() > 0.00) {
                        if (binding.edmoney.text.toString().toDouble() > firstRechargeMax.toDouble()) {
                            showToast("首充最大限额${firstRechargeMax}元")
                            return
                        }
                    }
                }
                if (!accountValid) {
                    showToast("账号有误")
                    return
                }
                // showPayType runs only when TimeUtils.isRapidClick returns false.
                lifecycleScope.launch {
                    if (!TimeUtils.isRapidClick()) {
                        showPayType()
                    }
                }
            }
        }
    }

    /**
     * Stores the new intent, so later getIntent calls return it instead of the launching one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Shows the floating view, which onPause removes, then runs in one coroutine and in this
     * order: the pay-status check, coupon handling and the optional game reload.
     */
    override fun onResume() {
        super.onResume()
        FloatView.getInstance(this).showFloat()
        lifecycleScope.launch {
            if (needCheckPayStatus) {
                checkPayStatus()
            }
            // ConfigUtils.retryCount is the coupon id: a positive value loads that coupon, 0
            // recomputes the price without a deduction and resets the coupon label, and a negative
            // value changes nothing.
            if (ConfigUtils.retryCount > 0) {
                loadCoupon()
            } else if (ConfigUtils.retryCount == 0) {
                LogUtils.logError("couponid", ConfigUtils.retryCount.toString())
                binding.etRechargeMoney.text =
                    "￥" + MathUtils.calculateDiscountedPriceWithDeduction(
                        binding.edmoney.text.toString(),
                        discount
                    )
                binding.tvDiscountInfo.text =
                    "折扣：-" + MathUtils
                        .subtractDeduction(
                            binding.edmoney.text.toString(),
                            MathUtils.calculateDiscountedPriceWithDeduction(
                                binding.edmoney.text.toString(),
                                discount
                            )
                        )
                binding.tvCoupouInfo.text = "请选择优惠券"
                binding.tvCoupouInfo.setTextColor(
                    ContextCompat.getColor(
                        this@QuickRechargeActivity,
                        R.color.color_C9CDD4
                    )
                )
            }
            // A non-empty ConfigUtils.appVersion is used directly as the game id; otherwise
            // loadPlateGameId looks one up. Both paths end in loadGameInfo, which resets the form.
            if (refreshOnResume) {
                binding.tvDiscount.text = "--"
                LogUtils.logError("gameid", ConfigUtils.appVersion)
                if (ConfigUtils.appVersion.isNotEmpty()) {
                    LogUtils.logError("gameid2", ConfigUtils.appVersion)
                    platformGameId = ConfigUtils.appVersion
                    loadGameInfo(ConfigUtils.appVersion)
                    LogUtils.logError("getPlateGameId1", ConfigUtils.appVersion)
                } else {
                    loadPlateGameId()
                }
            }
            LogUtils.logError("onResume", ConfigUtils.retryCount.toString())
            LogUtils.logError("photourl", photoUrl)
        }
    }

    /**
     * Clears the ConfigUtils values this screen reads, so the next instance starts with no coupon,
     * game id, uploaded image or prefilled account.
     */
    override fun onDestroy() {
        super.onDestroy()
        ConfigUtils.retryCount = -1
        ConfigUtils.appVersion = ""
        ConfigUtils.shareUrl = ""
        ConfigUtils.errorMsg = ""
    }

    /**
     * Removes the floating view while the screen is not in the foreground; onResume shows it
     * again.
     */
    override fun onPause() {
        super.onPause()
        FloatView.getInstance(this).destroy()
    }

    /**
     * The only place orderNo is assigned; checkPayStatus sends whatever it holds.
     */
    fun setOrderNo(orderno: String) {
        orderNo = orderno
    }

    /**
     * Stores the recharge mode passed in by loadGameInfo; onClick checks for 3 to require the
     * extra fields.
     */
    fun setGameInfoType(gameInfoType: Int) {
        this.gameInfoType = gameInfoType
    }

}
