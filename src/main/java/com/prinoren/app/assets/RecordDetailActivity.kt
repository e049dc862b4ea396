/*
 * Shows the detail of one asset record, passed in as a serialized string extra. The
 * asset_record_type extra decides the title, the amount sign, and how the fee and status are
 * shown. initView parses the record, fills the views and stores the plain destination address in
 * the address field, which the address click handler copies; the hash handler copies the hash text
 * shown. Each copy handler ignores taps within two seconds of its own last accepted tap, and
 * address stays empty until initView sets it.
 */
package com.prinoren.app.assets

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.assets.entity.Record
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityRecordDetailBinding
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.toObject

class RecordDetailActivity : BaseBindActivity() {

    private val bind by lazy {
        ActivityRecordDetailBinding.inflate(layoutInflater)
    }

    override fun getRoot() = bind.root
    override fun getTop() = bind.top

    /**
     * Compared against "type_deposit" and "type_withdraw". Any other value, including null, gets
     * the airdrop type label but follows the non-deposit branch for fee and status.
     */
    private val recordType by lazy {
        intent.getStringExtra("asset_record_type")
    }

    override fun initData() {
        initHeadView()
    }

    /**
     * Holds only the raw toAddress, without the ENS name, so a copy yields the address alone even
     * when the label shows both.
     */
    var address = ""
    override fun initListener() {

        bind.apply {

            // Clicks within 2 seconds of the last one are ignored
            var lastClick = 0L
            tvAddress.setOnClickListener {
                val nowTime = System.currentTimeMillis()
                val diff = nowTime - lastClick
                if (diff < 2000) return@setOnClickListener
                lastClick = nowTime
                copyText(address)
            }
            // Separate timestamp from the address handler, so copying one value doesn't block
            // copying the other.
            var lastClickHash = 0L
            tvHash.setOnClickListener {
                val nowTime = System.currentTimeMillis()
                val diff = nowTime - lastClickHash
                if (diff < 2000) return@setOnClickListener
                lastClickHash = nowTime
                copyText(tvHash.text.toString())
            }
        }
    }

    private fun initHeadView() {
        bind.apply {
            // The title is the deposit or withdraw label followed by the detail string; every type
            // other than deposit, airdrop included, gets the withdraw title.
            headView.init(
                getString(if (recordType == "type_deposit") R.string.deposit_assets else R.string.withdraw_assets) + getString(
                    R.string.detail
                ), Color.WHITE, R.drawable.back_white
            )
        }
    }

    override fun initView() {
        bind.apply {
            // The !! throws if the activity was started without the record_detail extra.
            val record = intent.getStringExtra("record_detail")!!.toObject(Record::class.java)
            tvType.text =
                getString(if (recordType == "type_deposit") R.string.deposit_assets else if (recordType == "type_withdraw") R.string.withdraw_assets else R.string.airdrop_assets)
            // Only withdrawals get a minus sign; deposits and airdrops get a plus. The signed
            // amount is large and bold, followed by the asset short name in normal style.
            tvQuantity.text = SimplifySpanBuild().append(
                SpecialTextUnit(
                    "${if (recordType == "type_withdraw") "-" else "+"}${
                        record.qty.downStripZeroString(
                            8
                        )
                    }"
                ).setTextSize(26f).setTextStyle(Typeface.BOLD)
            ).append(
                " ${record.shortName}"
            ).build()

            // With an ENS name, the label shows it on the first line and the raw address in
            // parentheses on the second; otherwise it shows just the address.
            tvAddress.text =
                if (record.ensName.isNullOrEmpty()) record.toAddress else record.ensName + "\n(${record.toAddress})"
            address = record.toAddress
            // With no transaction id, both the hash value and its caption are hidden.
            if (record.txId == null) {
                tvHash.visibility = View.GONE
                tvHashText.visibility = View.GONE
            } else tvHash.text = record.txId

            tvTime.text = record.createTime
            // Deposits always show a zero fee and success, ignoring record.fee and record.status.
            if (recordType == "type_deposit") {
                tvFee.text = "0 ${record.shortName}"
                tvStatus.text = getString(R.string.success)
                tvStatus.setTextColor(getColor(R.color.df_5EBA89))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_record_success,0,0,0)
            } else {
                // A null fee is shown as "0" followed by the short name.
                tvFee.text = "${
                    record.fee?.downStripZeroString(8) ?: "0"
                } ${record.shortName}"
                when (record.status) {
                    // A null status is treated as finished, the same as any code outside -3 to 1.
                    null -> {
                        tvStatus.text = getString(R.string.order_finish)
                        tvStatus.setTextColor(getColor(R.color.df_5EBA89))
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_record_success,0,0,0)
                    }
                    else -> {
                        // Colour and icon are set as side effects inside the when, which then
                        // yields the label's string resource. For example, -2 shows failure, 1
                        // shows review, and 2 or -4 show finished.
                        tvStatus.text = getString(
                            when (record.status!!.toInt()) {
                                -3, -2, -1 -> {
                                    tvStatus.setTextColor(getColor(R.color.df_E35461))
                                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_record_failure,0,0,0)
                                    // The tip text colour changes only for failed records and
                                    // depends on the isDay() check.
                                    tvTip.setTextColor(if (isDay()) Color.WHITE else getColor(R.color.df_262626))
                                    R.string.not_through
                                }
                                0, 1 -> {
                                    tvStatus.setTextColor(getColor(R.color.df_FFB345))
                                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_record_review,0,0,0)
                                    R.string.withdrawal_reviewing
                                }
                                else -> {
                                    tvStatus.setTextColor(getColor(R.color.df_5EBA89))
                                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_record_success,0,0,0)
                                    R.string.order_finish
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
