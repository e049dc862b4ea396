/*
 * Shows one of the user's own gifts, rebuilt from a string argument with toObject. It draws the
 * gift image and a two-line label, and opens PrezzieOrderActivity for that gift's code. The
 * nullable prezzie holds the parsed record, while prezzieRecord gives non-null access to it. Every
 * read of prezzieRecord is placed inside a prezzie != null check, so a missing or unparsable
 * argument leaves the view empty and the button inert.
 */
package com.prinoren.app.chat.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.PrezzieOrderActivity
import com.prinoren.app.chat.entity.PrezzieRecord
import com.prinoren.app.databinding.FragmentPrezzieMineBinding
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.utils.LanguageUtil

class PrezzieMineFragment : BaseBindFragment() {
    companion object {
        fun instance(from: Int, data: String): PrezzieMineFragment {
            val fragment = PrezzieMineFragment()
            fragment.arguments = bundleOf("from" to from, "prezzie_detail" to data)
            return fragment
        }
    }

    private var bind: FragmentPrezzieMineBinding? = null

    /**
     * Read once when the fragment is constructed, so a language change afterwards is not reflected
     * in this instance.
     */
    private val isCn = LanguageUtil.isCn()

    private val prezzie by lazy {
        // If the argument is absent, the safe-call chain yields null without calling toObject.
        arguments?.getString("prezzie_detail")?.toObject(PrezzieRecord::class.java)
    }

    /**
     * The !! throws when prezzie is null, so callers must check prezzie first.
     */
    private val prezzieRecord: PrezzieRecord
        get() = prezzie!!

    /**
     * As with getInt elsewhere, a missing "from" key gives 0; only null arguments give 1.
     */
    private val from by lazy { arguments?.getInt("from") ?: 1 }

    override fun initBinding() {
        bind = FragmentPrezzieMineBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        bind?.run {
            if (prezzie != null) {
                ivImage.loadPicture(prezzieRecord.image)
                val type = if (isCn) prezzieRecord.typeName else prezzieRecord.typeNameEn
                // Builds two lines: the localized name in 16sp bold, then the type, a comma with
                // no space, and the total-count string. For a type "A" and giftQty 3, the second
                // line is "A," followed by chat_prezzie_detail_total_count formatted with 3.
                tvName.text = SimplifySpanBuild()
                    .append(
                        SpecialTextUnit(if (isCn)prezzieRecord.name else prezzieRecord.nameEn)
                            .setTextSize(16f)
                            .useTextBold()
                    )
                    .append("\n")
                    .append(type + "," + getString(R.string.chat_prezzie_detail_total_count, prezzieRecord.giftQty))
                    .build()
            }
        }
    }

    override fun initListener() {
        var lastClick = 0L
        bind?.tvDetail?.setOnClickListener {
            // Ignore clicks within 2 seconds of the previous one
            val now = System.currentTimeMillis()
            if (now - lastClick < 2000L) return@setOnClickListener
            lastClick = now
            // Only the record's code is forwarded to the order screen, not the whole record.
            if (prezzie != null) {
                context?.let { ctx ->
                    startActivity(
                        ctx,
                        PrezzieOrderActivity::class.java,
                        bundleOf("from" to from, "prezzie_code" to prezzieRecord.code)
                    )
                }
                // Reported after the launch attempt, even if the fragment had no context.
                actionFromFragment?.onAction(0)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

}
