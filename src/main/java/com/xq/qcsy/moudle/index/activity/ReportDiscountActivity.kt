/*
 * Lets the user report a game discount. The user picks a screenshot, which is uploaded at once,
 * and then sends the filled form. imageUrl is the state that links the steps: the upload callback
 * sets it, the submit check and reportDiscount read it, and a successful report or onDestroy
 * clears it. So the order must be: pick, wait for an upload with code 200, then tap hintText. Any
 * earlier step that fails stops with a toast.
 */
package com.xq.qcsy.moudle.index.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.CutpriceData
import com.xq.qcsy.bean.UploadImgData
import com.xq.qcsy.databinding.ActivityReportDiscountBinding
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.BitmapUtil
import com.xq.qcsy.utils.GlideEngine
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showError
import com.xq.qcsy.utils.showToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse
import rxhttp.toObservable

class ReportDiscountActivity : BaseActivity<ActivityReportDiscountBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivityReportDiscountBinding {
        return ActivityReportDiscountBinding.inflate(layoutInflater)
    }

    var reportId = ""
    /**
     * Assigned only in onActivityResult, after the album returns a photo.
     */
    lateinit var photo: Uri
    var photoPath = ""
    var imageUrl = ""
    /**
     * Rebuilt on each submit so it always holds exactly one URL.
     */
    var imageUrls: ArrayList<String> = ArrayList<String>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code passed to the album's start(101).
        if (resultCode == RESULT_OK && requestCode == 101) {
            // Takes the first photo from the album's result list; the !! operators throw if the
            // intent or its extra is absent.
            photo = data!!.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")!!.get(0).uri
            Glide.with(this).load(photo).into(binding.iconImage)
            LogUtils.logError("image", photo.toString())
            // The URI is turned into a bitmap and then into a file; if either step yields null,
            // the upload below is skipped.
            val bitmap = BitmapUtil.uriToBitmap(QinCaiGameApplication.appContext, photo)
            val file = bitmap?.let { it1 ->
                BitmapUtil.bitmapToFile(QinCaiGameApplication.appContext,
                    it1
                )
            }
            if (file == null) return
            // Upload the picked screenshot; its URL is sent later with the report
            RxHttp.postForm(NetConfig.uploadFile)
                .setAssemblyEnabled(false)
                .add("usertoken", getPrefString("token"))
                .add("userid", getPrefString("userid"))
                .add("type", "image")
                .addFile("file", file!!)
                .toObservable<BaseResponse<UploadImgData>>()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 200) {
                        // imageUrl is what the submit check and reportDiscount read. A
                        // failed upload leaves any earlier value in place.
                        imageUrl = it.data.url
                    } else {
                        showToast(it.message)
                    }
                }, { showError(it) })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here so this screenshot is never reused.
        imageUrl = ""
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logError("photo", photoPath)
    }

    private fun setupViews() {
        statusBar()
        binding.title.title.setText("举报折扣")
        binding.title.secTitle.setText("举报记录")
        binding.title.secTitle.setTextColor(
            ContextCompat.getColor(
                applicationContext,
                2131034196
            )
        )
        binding.title.secTitle.setOnClickListener(this)
        binding.title.back.setOnClickListener(this)
        binding.hintText.setOnClickListener(this)
        binding.iconImage.setOnClickListener(this)
        // A missing extra becomes the text "null", which reportDiscount later sends as
        // game_app_id.
        reportId = intent.getStringExtra("id").toString()
    }

    override fun onClick(v: View?) {
        if (v == binding.title.back) {
            finish()
        } else if (v == binding.title.secTitle) {
            // The secondary title opens the list of past reports.
            ActivityCollector.startActivity(this, ReportDiscountListActivity::class.java)
        } else if (v == binding.iconImage) {
            // The 101 passed to start here is the request code that onActivityResult checks for.
            EasyPhotos.createAlbum(
                this, false, false, GlideEngine.getInstance()
            ).setFileProviderAuthority("com.xq.qcsy.provider").start(101)
        } else if (v == binding.hintText) {
            // The checks run in form order and stop at the first empty field. toString never
            // returns null, so only an empty string fails; a single space passes.
            if (binding.secondInput.text.toString().isNullOrEmpty()) {
                showToast("请输入游戏名称")
                return
            }
            if (binding.fourthInput.text.toString().isNullOrEmpty()) {
                showToast("请输入折扣平台名称")
                return
            }
            if (binding.firstInput.text.toString().isNullOrEmpty()) {
                showToast("请输入首充折扣")
                return
            }
            if (binding.fifthInput.text.toString().isNullOrEmpty()) {
                showToast("请输入续充折扣")
                return
            }
            if (binding.thirdInput.text.toString().isNullOrEmpty()) {
                showToast("请输入联系方式")
                return
            }
            // This also blocks submission until an upload has returned code 200.
            if (imageUrl.isNullOrEmpty()) {
                showToast("请上传平台折扣截图")
                return
            }
            lifecycleScope.launch {
                reportDiscount()
            }
        }
    }

    private suspend fun reportDiscount() {
        // Clearing first stops repeated taps from piling up several copies of the same URL.
        imageUrls.clear()
        imageUrls.add(imageUrl)
        // The reportId taken from the intent is sent as the game id.
        RxHttp.postJson(NetConfig.reportDiscountUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("game_app_id", reportId)
            .add("platform_name", binding.fourthInput.text.toString())
            .add("first_discount", binding.firstInput.text.toString())
            .add("second_discount", binding.fifthInput.text.toString())
            .add("contact", binding.thirdInput.text.toString())
            .add("images", imageUrls)
            .toFlowResponse<CutpriceData>()
            .catch { emit ->
                showToast(emit.message ?: emit.toString())
            }.collect {
                // Only a successful response clears the screenshot and closes the screen; on error
                // the catch shows a toast and the form stays filled so the user can submit again.
                imageUrl = ""
                showToast("举报成功")
                finish()
            }
    }
}
