/*
 * Shows the user's coupons in one of three modes, chosen from the launching intent: a paged
 * pull-to-refresh list of all coupons, a fixed list of coupons for a recharge (money, id and
 * account extras), or a list for a customer order number. Each mode posts an encrypted request
 * through RxHttp, collects the response Flow in lifecycleScope and fills its own adapter. Tapping
 * a row's fanwei view fetches that coupon's detail and opens a popup. Picking a coupon stores its
 * id in ConfigUtils.retryCount and finishes the screen.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xq.qcsy.R
import com.xq.qcsy.adapter.CoupnoAdapter
import com.xq.qcsy.adapter.CustomrCouponAdapter
import com.xq.qcsy.adapter.KeYongCouPonAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.CouponData
import com.xq.qcsy.bean.CustomerCouponListData
import com.xq.qcsy.bean.GetOrderInfoData
import com.xq.qcsy.bean.YouhuiquanDescData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivityCouponListBinding
import com.xq.qcsy.moudle.personal.dialog.YouhuiquanDescDialog
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showError
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class CouponListActivity :BaseActivity<ActivityCouponListBinding>(),View.OnClickListener,OnRefreshListener,OnLoadMoreListener{
    val couponAdapter = CoupnoAdapter()
    private val usableCouponAdapter = KeYongCouPonAdapter()
    private val customerCouponAdapter = CustomrCouponAdapter()
    /**
     * Page cursor for the paged mode only. refreshCouponList resets it, and each loaded page
     * advances it until total_page is reached.
     */
    val pageInfo = PageInfo()
    /**
     * Filled from the "money" extra. When non-empty it selects the recharge mode, and it is also
     * the condition for picking a row in the paged list.
     */
    var rechargeMoney = ""
    private var platformGameId = ""
    private var gameAccount = ""
    private var customerOrderNo = ""

    override fun getViewBinding(): ActivityCouponListBinding =
        ActivityCouponListBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
    }

    /**
     * The secTitle listener is only attached when the money or customer extra is present, so that
     * branch runs only in those two modes.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.title.back -> finish()
            binding.title.secTitle -> {
                // Overwrites any coupon id stored by an earlier pick before leaving.
                ConfigUtils.retryCount = 0
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshCouponList()
    }

    /**
     * No reset here, so the request uses the page number that was advanced after the previous page
     * loaded.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        lifecycleScope.launch {
            loadCouponList()
        }
    }

    private suspend fun loadCouponList() {
        RxHttp.postEncryptJson(NetConfig.couponListUrl)
            .setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader("userid", getPrefString("userid"))
            .add("page", pageInfo.pageNumber)
            .toFlowResponse<BaseListResponseData<CouponData>>()
            .catch {
                // A failure must still stop the active indicator, otherwise the refresh or
                // load-more spinner keeps running. isFirstPage tells which one is active.
                when {
                    pageInfo.isFirstPage() -> binding.refreshLayout.finishRefresh()
                    else -> binding.refreshLayout.finishLoadMore()
                }
                showError(it)
            }
            .collect { it ->
                when {
                    it.list.isNotEmpty() -> {
                        binding.refreshLayout.visibility =View.VISIBLE
                        binding.emptyView.visibility = View.GONE
                        when {
                            // The first page replaces the list, so a refresh drops earlier pages.
                            // Later pages are appended.
                            pageInfo.isFirstPage() -> { couponAdapter.submitList(it.list); binding.refreshLayout.finishRefresh() }
                            else -> { couponAdapter.addAll(it.list); binding.refreshLayout.finishLoadMore() }
                        }
                    }
                    else -> {
                        // An empty first page swaps the list for the empty view. An empty later
                        // page only ends the load-more.
                        if (pageInfo.isFirstPage()) {
                            binding.refreshLayout.visibility =View.GONE
                            binding.emptyView.visibility = View.VISIBLE
                            binding.refreshLayout.finishRefresh()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                }
                when {
                    // This check runs after the page is shown. For example, with total_page 3,
                    // loading page 3 gives 3 >= 3 and turns load-more off, while pages 1 and 2
                    // advance the cursor for the next onLoadMore.
                    pageInfo.pageNumber >= it.total_page -> binding.refreshLayout.setNoMoreData(true)
                    else -> pageInfo.nextPage()
                }
                // These listeners are registered on every collected page. They look up the row in
                // couponAdapter.items, which holds all loaded pages.
                couponAdapter.addOnItemChildClickListener(R.id.fanwei) { _, _, position ->
                    LogUtils.logError(
                        "addOnItemChildClickListener", couponAdapter.items[position].status.toString())
                    // Only coupons with status 1 fetch and show the detail popup.
                    if (couponAdapter.items[position].status == 1) {
                        lifecycleScope.launch {
                            showCouponDesc(couponAdapter.items[position].id)
                        }
                    }
                }
                couponAdapter.setOnItemClickListener { _, _, position ->
                    if (rechargeMoney.isNotEmpty()){
                        ConfigUtils.retryCount = couponAdapter.items[position].id
                        finish()
                    }
                }
            }
    }

    private suspend fun loadCustomerCoupons() {
        RxHttp.postEncryptJson(NetConfig.customerCouponListUrl)
            .add("order_no", customerOrderNo)
            .toFlowResponse<CustomerCouponListData>()
            .catch {
                showError(it)
            }
            .collect {
                // The click lambdas below index it.coupon_list from this same response, which
                // matches what was submitted, so positions line up.
                customerCouponAdapter.submitList(it.coupon_list)
                binding.keyongCouponList.adapter = customerCouponAdapter
                customerCouponAdapter.addOnItemChildClickListener(R.id.fanwei) { _, _, position ->
                    lifecycleScope.launch {
                        showCouponDesc(it.coupon_list[position].id)
                    }
                }
                customerCouponAdapter.setOnItemClickListener { _, _, position ->
                    ConfigUtils.retryCount = it.coupon_list[position].id
                    finish()
                }
            }
    }

    private suspend fun loadKeyYongCoupons() {
        // A single request with page 1 and limit 50 and no paging, so at most that many usable
        // coupons are listed.
        RxHttp.postEncryptJson(NetConfig.getOrderInfo)
            .add("game_account", gameAccount)
            .add("platform_game_id", platformGameId)
            .add("recharge_money", rechargeMoney)
            .add("page", 1)
            .add("limit", 50)
            .toFlowResponse<GetOrderInfoData>()
            .catch {
                // On failure the list stays empty and only a toast is shown.
                showToast(it.message ?: it.toString())
            }
            .collect {
                usableCouponAdapter.submitList(it.coupon_list)
                binding.keyongCouponList.adapter = usableCouponAdapter
                usableCouponAdapter.addOnItemChildClickListener(R.id.fanwei) { _, _, position ->
                    lifecycleScope.launch {
                        showCouponDesc(it.coupon_list[position].id)
                    }
                }

                usableCouponAdapter.setOnItemClickListener { _, _, position ->
                    ConfigUtils.retryCount = it.coupon_list[position].id
                    finish()
                }
            }
    }
    private fun initViews() {
        statusBar()
        if (intent.hasExtra("money")) {
            // getStringExtra gives null for a missing key, and toString turns that into the text
            // "null". Only "money" is checked with hasExtra.
            rechargeMoney = intent.getStringExtra("money").toString()
            platformGameId = intent.getStringExtra("id").toString()
            gameAccount = intent.getStringExtra("account").toString()
            binding.title.secTitle.text = "暂不使用"
            binding.title.secTitle.setOnClickListener(this@CouponListActivity)
        }
        // If both extras are present, the when below picks the recharge mode, because
        // rechargeMoney is tested first.
        if (intent.hasExtra("customer")) {
            customerOrderNo = intent.getStringExtra("customer").toString()
            binding.title.secTitle.text = "暂不使用"
            binding.title.secTitle.setOnClickListener(this@CouponListActivity)
        }
        binding.title.title.text = "优惠券列表"
        binding.title.back.setOnClickListener(this@CouponListActivity)
        // Modes are exclusive. Only the paged mode wires the refresh layout listeners and
        // couponList, and the other two use keyongCouponList.
        when {
            rechargeMoney.isNotEmpty() -> {
                binding.refreshLayout.visibility =View.GONE
                binding.keyongCouponList.visibility = View.VISIBLE
                binding.keyongCouponList.layoutManager = LinearLayoutManager(this@CouponListActivity)
                LogUtils.logError("listinfo", rechargeMoney.toString())
                lifecycleScope.launch { loadKeyYongCoupons() }
            }
            customerOrderNo.isNotEmpty() -> {
                binding.refreshLayout.visibility =View.GONE
                binding.keyongCouponList.visibility = View.VISIBLE
                binding.keyongCouponList.layoutManager = LinearLayoutManager(this@CouponListActivity)
                LogUtils.logError("listinfo", rechargeMoney.toString())
                lifecycleScope.launch { loadCustomerCoupons() }
            }
            else -> {
                // 初始化刷新控件
                binding.refreshLayout.visibility =View.VISIBLE
                binding.keyongCouponList.visibility = View.GONE
                binding.refreshLayout.setOnRefreshListener(this@CouponListActivity)
                binding.refreshLayout.setOnLoadMoreListener(this@CouponListActivity)

                binding.couponList.layoutManager = LinearLayoutManager(this@CouponListActivity)
                binding.couponList.adapter = couponAdapter
                // Starts the first page load for the paged mode.
                refreshCouponList()
            }
        }
    }

    /**
     * Loads the detail for one coupon id and shows it in a popup. Failures are shown as a toast.
     */
    private suspend fun showCouponDesc(couponId: Int) {
        RxHttp.postEncryptJson(NetConfig.couponDetailUrl)
            .setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader("userid", getPrefString("userid"))
            .add("user_coupon_id", couponId)
            .toFlowResponse<YouhuiquanDescData>()
            .catch {
                showToast(it.message ?: it.toString())
            }
            .collect {
                LogUtils.logError("getCouponFanwei",it.end_time.toString())
                // A valid_type of 1 shows valid_time_text. Any other value shows start_time_text
                // and end_time_text joined with "-".
                if (it.valid_type==1){
                    XPopup.Builder(this@CouponListActivity)
                        .asCustom(
                            YouhuiquanDescDialog(it.type_text,it.game_platform, it.game_app,
                                it.valid_time_text,this@CouponListActivity)
                        )
                        .show()
                }else{
                    XPopup.Builder(this@CouponListActivity)
                        .asCustom(
                            YouhuiquanDescDialog(it.type_text,it.game_platform, it.game_app,
                                it.start_time_text+"-"+it.end_time_text,this@CouponListActivity)
                        )
                        .show()
                }

            }
    }

    /**
     * The page is reset before the load starts, so loadCouponList treats the response as the first
     * page and replaces the list.
     */
    private fun refreshCouponList() {
        pageInfo.resetPage()
        lifecycleScope.launch {
            loadCouponList()
        }
    }
}
