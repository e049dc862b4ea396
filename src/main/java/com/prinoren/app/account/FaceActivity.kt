/*
 * Runs a face identity check with the identity platform SDK. initView installs the SDK, and
 * tapping start collects the device meta info and asks the presenter for a certify id. When the id
 * arrives, faceVerify starts, and its callback maps the SDK result codes either to a result check
 * through the presenter or to a toast. A successful faceResult posts a "certification" event and
 * closes the screen. Failing to get an id opens a popup with the message.
 */
package com.prinoren.app.account

import android.view.View
import android.widget.LinearLayout
import com.aliyun.identity.platform.api.IdentityPlatform
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.custom.FaceCertifyPopup
import com.prinoren.app.account.entity.CertifyResponse
import com.prinoren.app.account.presenter.FacePresenter
import com.prinoren.app.account.view.IFaceView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityFaceBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class FaceActivity : BaseBindActivity(), IFaceView {
    private val bind by lazy { ActivityFaceBinding.inflate(layoutInflater) }
    private val facePresenter by lazy { FacePresenter(this) }

    /**
     * Both are filled before the presenter calls that use them: metaInfo on each start tap,
     * certifyId when the id arrives and before faceVerify.
     */
    private var certifyId: String = ""
    private var metaInfo: String = ""
    override fun getCertifyId() = certifyId
    override fun getMetaInfo() = metaInfo
    override fun getName(): String = ""
    private var identity: String = ""

    override fun initView() {
        // Runs once per screen creation, ahead of the start button's meta info and verification
        // calls.
        IdentityPlatform.getInstance().install(this)

        initHeadView()
        initClickListener()
    }

    private fun initClickListener() {
        // Clicks within 2 seconds of the last handled one are ignored
        var lastClick = 0L
        bind.tvStart.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            // Meta info is refreshed before the id request, so getMetaInfo returns the value for
            // this attempt.
            metaInfo = IdentityPlatform.getMetaInfo(this)
            facePresenter.getCertifyId()
        }
    }

    private fun faceVerify() {
        IdentityPlatform.getInstance().faceVerify(certifyId, null) {
            // Result codes reported by the identity SDK
            when (it.code) {
                // Both codes hand over to the presenter's result check instead of showing a toast.
                1000, 1001 -> {
                    facePresenter.checkFaceResult()
                }

                1003 -> {
                    makeToast(R.string.init_error)
                }

                1004 -> {
                    makeToast(R.string.camera_error)
                }

                1005 -> {
                    makeToast(R.string.network_errors)
                }

                1006 -> {

                }

                else -> {
                    makeToast(it.message)
                }
            }
            // The callback returns true for every code.
            true
        }
    }

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View = bind.top

    private fun initHeadView() {
        bind.headView.init(getString(R.string.face_recognition), getDefaultTitleColor(), getDefaultBackIcon())
    }

    override fun faceResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            makeToast(R.string.verify_success)
            // Subscribers on the default EventBus are told of the certification before this screen
            // finishes.
            EventBus.getDefault().post(Event("certification"))
            finish()
        } else {
            makeToast(msg)
        }
    }

    override fun getNumber(): String = identity

    override fun getCertifyIdSuccess(response: CertifyResponse) {
        // Null data leaves the screen idle; the user can tap start again after the 2-second gap.
        response.data?.let {
            certifyId = it.certifyId
            faceVerify()
        }
    }

    override fun getCertifyIdFailure(msg: String) {
        // The popup is destroyed on dismiss, so each failure builds a new one carrying its own
        // message.
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(FaceCertifyPopup(this).apply {
                message = msg
            }).show()
    }
}
