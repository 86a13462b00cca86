/*
 * Shows and edits the signed-in user's profile: each row opens an editing screen or dialog, and
 * every resume reloads the user info and redraws the page. `onResume` starts `loadUserInfo`, which
 * fills the views and also copies several fields into `ConfigUtils` for use elsewhere. The avatar
 * path runs through `onActivityResult`: the picked image is saved as a file and uploaded, and the
 * returned URL is posted as the new avatar. Logout goes through a dialog whose dismiss callback
 * checks the stored token to decide whether to leave the page.
 */
package com.xq.qcsy.moudle.personal.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.basic.PictureSelector
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.xq.qcsy.R
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.bean.UploadImgData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityProfileBinding
import com.xq.qcsy.moudle.personal.dialog.ExitDialog
import com.xq.qcsy.moudle.personal.dialog.UpdataProfilePhotoDialog
import com.xq.qcsy.myinterface.XPopupAbstractCallBack
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.BitmapUtil
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.OneKeyInitUtils
import com.xq.qcsy.utils.UploadUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.asClass
import rxhttp.toFlowResponse

/**
 * 个人资料页面
 **/
class ProFileActivity : BaseActivity<ActivityProfileBinding>(),View.OnClickListener {
    /**
     * Set only in `onActivityResult` before any upload starts, and read again in the avatar-update
     * success callback to draw the new picture without refetching it.
     */
    lateinit var photo: Uri

    override fun getViewBinding() = ActivityProfileBinding.inflate(layoutInflater)
    /**
     * Routes every clickable row to this activity's `onClick`, so adding a row here also needs a
     * branch there.
     */
    private fun initView(){
        statusBar()
        binding.title.title.text = "个人资料"
        binding.title.back.setOnClickListener(this)
        binding.updataProfilePhoto.setOnClickListener(this)
        binding.updataNickName.setOnClickListener (this)
        binding.updataPassword.setOnClickListener(this)
        binding.updataPhone.setOnClickListener(this)
        binding.certification.setOnClickListener(this)
        binding.exit.setOnClickListener(this)
        binding.AccountNoSetting.setOnClickListener(this)


    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carrying request code 101 is handled; any other code or a
        // cancelled pick is ignored.
        if (RESULT_OK == resultCode && requestCode == 101) {
            val result = PictureSelector.obtainSelectorList(data)
            // Only the first selected item is used, even if several were returned.
            photo = Uri.parse(result[0].path)
            val mapImg = BitmapUtil.uriToBitmap(QinCaiGameApplication.appContext, photo)
            val file2 = mapImg?.let { BitmapUtil.bitmapToFile(QinCaiGameApplication.appContext, it) }
            // If decoding the bitmap or writing the file fails, nothing is uploaded and no message
            // is shown.
            if (file2 == null) return

            val addImage =
                RxHttp.postForm(NetConfig.uploadFile)
                    .setAssemblyEnabled(false)
                    .addHeader("usertoken", getPrefString("token"))
                    .addHeader("userid", getPrefString("userid"))
                    .add("type", "image")
                    .addFile("file", file2!!)
            // `life(this)` ties the request to this activity's lifecycle, and results are
            // delivered on the main thread so the views can be touched.
            addImage.asClass<BaseResponse<UploadImgData>>()
                .observeOn(AndroidSchedulers.mainThread())
                .life(this)
                .subscribe({
                    // The second request starts only after the upload returns code 200, because it
                    // needs the URL that the upload returns.
                    if (it.code == 200){
                        val postFile =
                            RxHttp.postJson(NetConfig.updateAvatar)
                                .setAssemblyEnabled(false)
                                .addHeader("usertoken", getPrefString("token"))
                                .addHeader("userid", getPrefString("userid"))
                                .add("avatar", (it.data as UploadImgData).url)
                        postFile.asClass(BaseResponse::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .life(this@ProFileActivity)
                            .subscribe({
                                // On code 200 the avatar is drawn from the local `photo` URI, not
                                // from the uploaded URL.
                                if (it.code == 200){
                                    //更新头像成功
                                    Glide.with(this@ProFileActivity)
                                        .load(photo)
                                        .apply(RequestOptions.circleCropTransform()).into(binding.touxiang)
                                    it.message.showToast()
                                }else{
                                    it.message.showToast()
                                }
                            }, { e ->
                                e.message?.showToast()
                            })
                    }else{
                        it.message.showToast()
                    }
                }, { e ->
                    e.message?.showToast()
                })
        }
    }
    /**
     * Buttons are matched by identity against the binding's views, so a view with no branch here
     * does nothing when clicked.
     */
    override fun onClick(v: View?) {
        if(v == binding.title.back){
            this.finish()
        }else if(v==binding.updataProfilePhoto){
            XPopup.Builder(this)
                .asCustom(UpdataProfilePhotoDialog(this))
                .show()
        }else if(v == binding.updataNickName){
            ActivityCollector.startActivity(this, UpdataNickNameActivity::class.java)
        }else if(v == binding.updataPassword){
            ActivityCollector.startActivity(this, UpdataPasswordActivity::class.java)
        }else if(v==binding.updataPhone){
            ActivityCollector.startActivity(this, UpdataPhoneActivity::class.java)
        }else if(v == binding.certification){
            //去认证
            ActivityCollector.startActivity(this, CertificationActivity::class.java)
        }else if(v==binding.AccountNoSetting){
            ActivityCollector.startActivity(this, SettlementAccountNoActivity::class.java)
        }else if(v == binding.exit){
            // The callback is built before the dialog so that dismissing it can check whether
            // logout actually happened.
            val exitDialog =
                XPopup.Builder(this).setPopupCallback(object : XPopupAbstractCallBack() {
                    override fun onBackPressed(popupView: BasePopupView?): Boolean {
                        return false
                    }
                    // If the user closes the dialog without logging out, the token is still
                    // present and the page stays open.
                    override fun onDismiss(popupView: BasePopupView?) {
                        // 退出登录后 token 已清空，关闭页面并重新进入登录
                        val token = getPrefString("token")
                        if (token.isEmpty()){
                            this@ProFileActivity.finish()
                            // The page is finished before the login flow starts, so going back
                            // from login does not return to this signed-out profile.
                            OneKeyInitUtils.startOneKeyLogin(this@ProFileActivity)
                        }
                    }
                }).asCustom(ExitDialog(this))
            exitDialog.show()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The data is reloaded on each resume, so changes made in the editing screens opened from
        // `onClick` appear when the user returns.
        lifecycleScope.launch {
            loadUserInfo()
        }
    }

    /**
     * Errors are turned into a toast by `catch`, so a failed request leaves the views showing
     * their previous contents.
     */
    private suspend fun loadUserInfo() {
        RxHttp.postJson(NetConfig.userInfoUrl)
            .toFlowResponse<UserInfoData>()
            .catch {
                // Nothing is shown if the failure carries no message.
                it.message?.showToast()
            }.collect {
                // When the nickname is empty, the app name is shown in its place.
                if(it.nickname.isEmpty()){
                    binding.personalNikeName.text = resources.getString(R.string.app_name)
                }else{
                    binding.personalNikeName.text = it.nickname
                }
               ConfigUtils.avatarUrl =  it.user_mark
                // A `has_device` value of 0 triggers the phone permission request each time this
                // data loads.
                if (it.has_device==0){
                    UploadUtils.requestPhonePermission(this@ProFileActivity)
                }
                LogUtils.logError("userinfo",it.toString())

                // When `ali` is null, both config values are reset to empty strings. When `ali` is
                // present, a null `account` or `name` leaves the earlier value in place.
                if (it.settle_account.ali!=null){
                    if(it.settle_account.ali.account!=null){
                        ConfigUtils.realName = it.settle_account.ali.account
                    }
                    if(it.settle_account.ali.name!=null){
                        ConfigUtils.phoneNumber = it.settle_account.ali.name
                    }
                }else{
                    ConfigUtils.realName = ""
                    ConfigUtils.phoneNumber = ""
                }
                binding.usernum.text = it.mobile
                // Masks characters 3 to 6; for example, 12345678901 is shown as 123****8901. The
                // unmasked number still appears in `usernum`.
                if (it.mobile.isNotEmpty()){
                    binding.phoneNow.text = it.mobile.replaceRange(3, 7, "****")
                }
                //头像为空时显示logo
                val options = RequestOptions.circleCropTransform()
                // An empty avatar URL falls back to the bundled logo, and both cases use the same
                // circle crop.
                if (it.avatar.isNotEmpty()){
                    Glide.with(applicationContext).load(it.avatar).apply(options).into(binding.touxiang)
                }else{
                    Glide.with(applicationContext).load(R.drawable.logo).apply(options).into(binding.touxiang)
                }
                // Only the value 1 counts as verified; any other value shows the unverified text
                // in the warning colour.
                if(it.is_real_auth == 1){
                    binding.realStatus.text = "已认证"
                    binding.realStatus.setTextColor(ContextCompat.getColor(this@ProFileActivity, R.color.main_color))
                }else{
                    binding.realStatus.text = "未认证"
                    binding.realStatus.setTextColor(ContextCompat.getColor(this@ProFileActivity, R.color.color_FF0033))
                }
                ConfigUtils.openId = it.mobile
                ConfigUtils.loginType = it.is_real_auth
                ConfigUtils.extraData = it.real_name
                ConfigUtils.versionName = it.id_card
                LogUtils.logError("profile",it.real_name+"--"+it.id_card)
            }
    }
}
