/*
 * Displays the outcome of an identity verification from two intent extras: an integer state and a
 * JSON string parsed into IdentityResponse.Data. The state reveals one of three layouts. The
 * review layout shows an image. The success layout shows the name and ID number. The failure
 * layout shows an image, the reason and a throttled retry button that opens AttestActivity. The
 * review and failure images are picked by language code. The screen stays registered on the
 * EventBus from initView until onDestroy and finishes on a "certification" event.
 */
package com.prinoren.app.account

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.account.entity.IdentityResponse
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityAttestStateBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttestStateActivity : BaseBindActivity() {
    companion object {
        const val STATE_REVIEW = 0 //审核中
        const val STATE_SUCCESS = 1 //成功
        const val STATE_FAILURE = 2 //失败
    }

    private val bind by lazy { ActivityAttestStateBinding.inflate(layoutInflater) }
    private val eventBus = EventBus.getDefault()

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        eventBus.register(this)
        // The -1 default sends a missing state to the else branch. Any value other than 0 or 1
        // therefore shows the failure layout.
        val authenticationState = intent.getIntExtra("authentication_state", -1)
        val identityResult = intent.getStringExtra("identity_result")
        // The !! throws when identity_result is absent. This applies in every state, including
        // review, where the parsed data is never read.
        val data = identityResult!!.toObject(IdentityResponse.Data::class.java)
        when (authenticationState) {
            STATE_REVIEW -> {
                bind.reviewLayout.visibility = View.VISIBLE
                showStateImage(bind.ivReview, true)
            }

            STATE_SUCCESS -> {
                bind.successLayout.visibility = View.VISIBLE
                bind.tvName.text = data.name
                bind.tvNumber.text = data.idNo
            }

            else -> {
                // This branch covers STATE_FAILURE and every unknown state value.
                bind.failureLayout.visibility = View.VISIBLE
                showStateImage(bind.ivFailure, false)
                bind.tvReason.text = data.reason
                // A retry tap within 2000 ms of the last accepted one is ignored. This screen
                // stays open beneath AttestActivity until a "certification" event closes both.
                var lastClick: Long = 0
                bind.tvAgain.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastClick < 2000) {
                        return@setOnClickListener
                    }
                    lastClick = currentTimeMillis
                    startActivity(AttestActivity::class.java)
                }
            }
        }
        initHeadView()
    }

    private fun showStateImage(imageView: ImageView, isReview: Boolean) {
        // "tc" shares the "cn" images, and any unrecognised code falls back to the English images.
        // isReview selects the review variant over the failure variant.
        val resource = when (LanguageUtil.getLanguageStringType()) {
            "cn" -> if (isReview) R.drawable.attest_review_cn else R.drawable.attest_failure_cn
            "kr" -> if (isReview) R.drawable.attest_review_kr else R.drawable.attest_failure_kr
            "tc" -> if (isReview) R.drawable.attest_review_cn else R.drawable.attest_failure_cn
            else -> if (isReview) R.drawable.attest_review_en else R.drawable.attest_failure_en
        }
        imageView.setImageResource(resource)
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.attest_verified),
            defaultTitleColor,
            defaultBackIcon
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        if ("certification" == event.type) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }
}
