package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xq.qcsy.R
import com.xq.qcsy.adapter.NoticeAdapter
import com.xq.qcsy.adapter.SystemNewsAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.NoticeData
import com.xq.qcsy.bean.SystemNewsData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivitySystemNewsBinding
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

/**
 * 消息通知: system messages and notices in two tabs; a row opens NewsDetilActivity.
 */
class SystemNewsActivity : BaseActivity<ActivitySystemNewsBinding>(), View.OnClickListener {
    private val newsAdapter = SystemNewsAdapter()
    private val noticeAdapter = NoticeAdapter()

    override fun getViewBinding(): ActivitySystemNewsBinding =
        ActivitySystemNewsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar()
        binding.title.title.text = "消息通知"
        binding.title.back.setOnClickListener(this)
        binding.newsLayout.setOnClickListener(this)
        binding.noticeLayout.setOnClickListener(this)
        binding.newsList.layoutManager = LinearLayoutManager(this)
        binding.newsList.adapter = newsAdapter
        binding.noticeList.layoutManager = LinearLayoutManager(this)
        binding.noticeList.adapter = noticeAdapter
    }

    /**
     * Both lists reload on every resume, so a message read in the detail screen shows as read.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            loadNews()
            loadNotices()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.title.back -> finish()
            binding.newsLayout -> showTab(true)
            binding.noticeLayout -> showTab(false)
        }
    }

    private fun showTab(news: Boolean) {
        binding.newsList.visibility = if (news) View.VISIBLE else View.GONE
        binding.noticeList.visibility = if (news) View.GONE else View.VISIBLE
        binding.newsLayoutText.setTextColor(ContextCompat.getColor(this, if (news) R.color.color_1D2129 else R.color.color_86909C))
        binding.noticeLayoutText.setTextColor(ContextCompat.getColor(this, if (news) R.color.color_86909C else R.color.color_1D2129))
        showEmpty()
    }

    private fun showEmpty() {
        val adapter = if (binding.newsList.visibility == View.VISIBLE) newsAdapter else noticeAdapter
        binding.emptyView.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    private suspend fun loadNews() {
        RxHttp.postEncryptJson(NetConfig.systemNewsListUrl)
            .add("limit", 50)
            .toFlowResponse<BaseListResponseData<SystemNewsData>>()
            .catch { showToast(it.message ?: it.toString()) }
            .collect {
                newsAdapter.submitList(it.list)
                showEmpty()
            }
    }

    private suspend fun loadNotices() {
        RxHttp.postEncryptJson(NetConfig.noticeListUrl)
            .add("limit", 50)
            .toFlowResponse<BaseListResponseData<NoticeData>>()
            .catch { showToast(it.message ?: it.toString()) }
            .collect {
                noticeAdapter.submitList(it.list)
                showEmpty()
            }
    }
}
