/*
 * Shows one transfer record, passed as JSON in the TRANSFER_DETAIL intent extra. The heading
 * depends on whether the signed-in user is the receiver. Both time labels show the record's
 * creation time. The quantity appears in large bold type, followed by the coin name, with the coin
 * image placed at the start of that label.
 */
package com.prinoren.app.information

import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.assets.entity.Transfer
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityCommunityTransferDetailBinding
import com.prinoren.app.ext.DrawableSide
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadPictureDrawable
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.ext.toObject

class CommunityTransferDetailActivity : BaseBindActivity() {

    private val bind by lazy { ActivityCommunityTransferDetailBinding.inflate(layoutInflater) }
    override fun getRoot(): ConstraintLayout = bind.root
    override fun getTop(): View = bind.top

    private val userId by lazy { getSpString("user_id") }
    private val data by lazy {
        // The !! throws if the extra is missing, so callers must supply it, as
        // CommunityTransferRecordActivity does.
        val json = intent.getStringExtra(TRANSFER_DETAIL)!!
        json.toObject(Transfer::class.java)
    }

    override fun initView() {

        with(bind) {
            // Matching the stored "user_id" selects the receive wording; otherwise the send
            // wording is formatted with the recipient's name.
            if (data.toUserId == userId) {
                tvPayee.text = getString(R.string.community_transfer_receive_text)
            } else {
                tvPayee.text = getString(R.string.community_transfer_send_text, data.toUserName)
            }

            // Converted once and reused for both labels.
            val time = data.createTime.timeConvert()

            tvSendTime.text = time
            tvReceiveTime.text = time

            // The number from stripZeroString is set at 24 sp bold, then a space and the coin name
            // follow in the label's own style.
            tvQuantity.text = SimplifySpanBuild()
                .append(SpecialTextUnit(data.qty.stripZeroString()).setTextSize(24f).setTextStyle(Typeface.BOLD))
                .append(" ${data.coinName}")
                .build()
            tvQuantity.loadPictureDrawable(data.image, 30, true, DrawableSide.START)

        }

    }

    override fun initListener() {
        bind.ivBack.setOnClickListener { finish() }
    }

    companion object {
        /**
         * Intent extra key shared with CommunityTransferRecordActivity.
         */
        const val TRANSFER_DETAIL = "transfer_detail"
    }
}
