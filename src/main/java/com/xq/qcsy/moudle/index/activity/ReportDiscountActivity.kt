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
import config.UserManager
import engine.GlideEngine
import http.NetWorkManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rx.safeCollectWithDialog
import utils.ActivityHelper
import utils.AppLocalStorage
import utils.AppLogger
import utils.ImageHelper
import utils.ToastUtil

class ReportDiscountActivity : BaseActivity<ActivityReportDiscountBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivityReportDiscountBinding {
        return ActivityReportDiscountBinding.inflate(layoutInflater)
    }

    var reportId = ""
    lateinit var photo: Uri
    var photoPath = ""
    var imageUrls: ArrayList<String> = ArrayList<String>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, and 101 is the request code passed to the album's start(101).
        if (resultCode == -1 && requestCode == 101) {
            // Only the first returned photo is used.
            photo = data!!.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")!!.get(0).uri
            Glide.with(this).load(photo).into(binding.iconImage)
            AppLogger.log("image", photo.toString())
            val bitmap = ImageHelper.uriToBitmap(QinCaiGameApplication.appContext, photo)
            val file = bitmap?.let { it1 ->
                ImageHelper.bitmapToFile(QinCaiGameApplication.appContext,
                    it1
                )
            }
            // Upload the picked screenshot; its URL is sent later with the report
            NetWorkManager.postForm(NetConfig.uploadFile)
                .setAssemblyEnabled(false)
                .add("usertoken", AppLocalStorage.getValue("token"))
                .add("userid", AppLocalStorage.getValue("userid"))
                .add("type", "image")
                .setFormData("file", file!!)
                .toObservable<BaseResponse<UploadImgData>>()
                .safeCollectWithDialog(this)
                .subscribe {
                    if (it.code == 200) {
                        // UserManager.imageUrl is what the submit check and reportDiscount read. A
                        // failed upload leaves any earlier value in place.
                        UserManager.imageUrl = it.data.url
                    } else {
                        ToastUtil.show(it.message)
                    }
                }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // UserManager.imageUrl outlives this activity, so it is cleared here to keep the next
        // report from reusing this screenshot.
        UserManager.imageUrl = ""
    }

    override fun onResume() {
        super.onResume()
        AppLogger.log("photo", photoPath)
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
        reportId = intent.getStringExtra("id").toString()
    }

    override fun onClick(v: View?) {
        if (v == binding.title.back) {
            finish()
        } else if (v == binding.title.secTitle) {
            ActivityHelper.startActivity(this, ReportDiscountListActivity::class.java)
        } else if (v == binding.iconImage) {
            EasyPhotos.createAlbum(
                this, false, false, GlideEngine.getInstance()
            ).setFileProviderAuthority("com.xq.qcsy.provider").start(101)
        } else if (v == binding.hintText) {
            // Each check returns at the first empty field, so only one prompt is shown per tap.
            if (binding.secondInput.text.toString().isNullOrEmpty()) {
                ToastUtil.show("请输入游戏名称")
                return
            }
            if (binding.fourthInput.text.toString().isNullOrEmpty()) {
                ToastUtil.show("请输入折扣平台名称")
                return
            }
            if (binding.firstInput.text.toString().isNullOrEmpty()) {
                ToastUtil.show("请输入首充折扣")
                return
            }
            if (binding.fifthInput.text.toString().isNullOrEmpty()) {
                ToastUtil.show("请输入续充折扣")
                return
            }
            if (binding.thirdInput.text.toString().isNullOrEmpty()) {
                ToastUtil.show("请输入联系方式")
                return
            }
            // Submitting needs a finished upload, not just a picked image, because only the
            // uploaded URL is sent.
            if (UserManager.imageUrl.isNullOrEmpty()) {
                ToastUtil.show("请上传平台折扣截图")
                return
            }
            lifecycleScope.launch {
                reportDiscount()
            }
        }
    }

    private suspend fun reportDiscount() {
        // The list is sent under "images", not the single URL.
        imageUrls.add(UserManager.imageUrl)
        NetWorkManager.postJson(NetConfig.reportDiscountUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", AppLocalStorage.getValue("token"))
            .add("userid", AppLocalStorage.getValue("userid"))
            .add("game_app_id", reportId)
            .add("platform_name", binding.fourthInput.text.toString())
            .add("first_discount", binding.firstInput.text.toString())
            .add("second_discount", binding.fifthInput.text.toString())
            .add("contact", binding.thirdInput.text.toString())
            .add("images", imageUrls)
            .toFlow<CutpriceData>()
            .catch { emit ->
                ToastUtil.show(emit.message!!)
            }.collect {
                // Cleared on success before finishing, so a completed report's screenshot is never
                // carried over. onDestroy clears it as well.
                UserManager.imageUrl = ""
                ToastUtil.show("举报成功")
                finish()
            }
    }
}
