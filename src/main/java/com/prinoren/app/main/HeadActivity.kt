/*
 * Shows the user's head image, taken from the "head_url" extra, and lets the user replace it. A
 * throttled click opens a photo dialog, the first chosen URI is sent to CropImageActivity, and the
 * crop result starts an upload through FileUploadPresenter, which reads imageName and path back
 * through getImageName and getImagePath. A successful upload stores the returned URL in head,
 * shows it, deletes the cropped file and asks UserDataPresenter to update the user data, which
 * reads getData and getDataType. The update result shows a toast, and on success posts a
 * "user_data" event over EventBus.
 */
package com.prinoren.app.main

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.FileUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.prinoren.app.R
import com.prinoren.app.account.presenter.FileUploadPresenter
import com.prinoren.app.account.view.IFileUploadView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.LoadPopup
import com.prinoren.app.databinding.ActivityHeadBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.getOssImageName
import com.prinoren.app.ext.isGif
import com.prinoren.app.ext.loadRoundGif
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.showPhotoDialog
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.main.presenter.UserDataPresenter
import com.prinoren.app.main.view.IUserDataView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

const val GIF_SUFFIX = ".gif"

class HeadActivity : BaseBindActivity(), IFileUploadView, IUserDataView {
    private val binding by lazy {
        ActivityHeadBinding.inflate(layoutInflater)
    }
    private val uploadPresenter by lazy {
        FileUploadPresenter(this@HeadActivity)
    }
    private val userPresenter by lazy {
        UserDataPresenter(this@HeadActivity)
    }
    private var imageName = ""
    private var path = ""
    private var head = ""
    /**
     * imageName and path must be set before uploadPicture, because the presenter reads them
     * through the getters. The wait popup is shown right after the upload is started.
     */
    internal val launcherForCrop = getLauncher {
        imageName = getOssImageName()
        path = it.getStringExtra("crop_image_path").orEmpty()
        uploadPresenter.uploadPicture()
        waitPopup.show()
    }
    /**
     * Touching outside and pressing back cannot close this popup; only uploadResult dismisses it.
     */
    private val waitPopup: BasePopupView by lazy {
        XPopup.Builder(this@HeadActivity)
            .navigationBarColor(Color.BLACK)
            .hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(LoadPopup(this@HeadActivity))
    }

    override fun getRoot(): LinearLayout {
        return binding.root
    }

    override fun getTop(): View {
        return binding.top
    }

    override fun initStatusBar() {
        showStatusBarForResize(binding.top)
    }

    override fun initView() {
        initHeadView()
        initClickListener()
        head = intent.getStringExtra("head_url").orEmpty()
        // isGif picks between the animated and still round loaders; the same choice is made again
        // after an upload.
        when (isGif(head)) {
            true -> binding.ivHead.loadRoundGif(head)
            else -> binding.ivHead.loadRoundPicture(head)
        }
    }

    private fun initHeadView() {
        binding.headView.init(getString(R.string.head), getDefaultTitleColor(), getDefaultBackIcon())
    }

    private fun initClickListener() {
        // Kept outside the listener so every click sees the previous one. For example, clicks at
        // 10000 ms and 11500 ms differ by 1500, so the second click is dropped.
        var lastClick = 0L
        binding.tvChange.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore clicks within 2 seconds of the previous one
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            showPhotoDialog(this@HeadActivity, 1) {
                // Only the first selected item is used, and a null uri launches nothing.
                it.first().uri?.also { u ->
                    launcherForCrop.launch(
                        newIntent(
                            CropImageActivity::class.java,
                            bundleOf("photo_uri" to u.toString())
                        )
                    )
                }
            }
        }
    }

    override fun uploadResult(isSuccess: Boolean, data: String) {
        // The UI work is wrapped in runOnUiThread, so the presenter may report from any thread.
        runOnUiThread {
            waitPopup.dismiss()
            // Cleared on both outcomes, as is path below, so a later upload never reuses stale
            // values.
            imageName = ""
            when (isSuccess) {
                true -> {
                    head = data
                    // The cropped file is deleted only when the upload succeeds.
                    FileUtils.delete(path)
                    when (isGif(head)) {
                        true -> binding.ivHead.loadRoundGif(head)
                        else -> binding.ivHead.loadRoundPicture(head)
                    }
                    // Runs after head holds the new URL, because getData returns head to the
                    // presenter.
                    userPresenter.updateUserData()
                }

                else -> makeToast(data)
            }
            path = ""
        }
    }

    override fun getImageName(): String {
        return imageName
    }

    override fun getImagePath(): String {
        return path
    }

    override fun getData() = head

    override fun getDataType(): String {
        return "type_head"
    }

    override fun operateResult(isSuccess: Boolean, msg: String) {
        when (isSuccess) {
            true -> {//改变成功
                makeToast(R.string.success)
                // The event carries the pair "type_head" to the current head URL.
                EventBus.getDefault().post(
                    Event("user_data", "type_head" to head)
                )
            }

            else -> makeToast(msg)
        }
    }

    /**
     * Blank values are returned for the introduction and background fields of IUserDataView, since
     * this screen edits only the head.
     */
    override fun getIntroduction(): String {
        return ""
    }

    override fun getBg(): String {
        return ""
    }

    override fun operateResult2(isSuccess: Boolean, msg: String) {
    }
}
