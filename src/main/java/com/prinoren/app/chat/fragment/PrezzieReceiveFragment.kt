/*
 * Shows a received gift and lets the user claim it or view its check code, choosing by the
 * record's status. Status 0 starts a claim through ReceivePrezziePresenter, which has this
 * fragment as its view. Status 1 opens PrezzieCodeActivity. The success callback updates status
 * and checkCode on the cached record, so the next click follows the new status. The record is
 * parsed lazily from the "prezzie_detail" argument and read through the non-null prezzieRecord
 * getter.
 */
package com.prinoren.app.chat.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.PrezzieCodeActivity
import com.prinoren.app.chat.entity.PrezzieRecord
import com.prinoren.app.chat.entity.ReceivePrezzieResponse
import com.prinoren.app.chat.presenter.ReceivePrezziePresenter
import com.prinoren.app.chat.view.IReceivePrezzieView
import com.prinoren.app.databinding.FragmentPrezzieReceiveBinding
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.utils.LanguageUtil

class PrezzieReceiveFragment : BaseBindFragment(), IReceivePrezzieView {

    companion object {
        fun instance(data: String): PrezzieReceiveFragment {
            val fragment = PrezzieReceiveFragment()
            fragment.arguments = bundleOf("prezzie_detail" to data)
            return fragment
        }
    }

    private var bind: FragmentPrezzieReceiveBinding? = null

    /**
     * Created on first use, which is the first claim click on a status-0 gift.
     */
    private val receivePresenter by lazy { ReceivePrezziePresenter(this) }

    private val isCn = LanguageUtil.isCn()

    private val prezzie by lazy {
        arguments?.getString("prezzie_detail")?.toObject(PrezzieRecord::class.java)
    }

    private val prezzieRecord: PrezzieRecord
        get() = prezzie!!

    override fun initBinding() {
        bind = FragmentPrezzieReceiveBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        bind?.run {
            if (prezzie != null) {
                ivImage.loadPicture(prezzieRecord.image)
                tvName.text = SimplifySpanBuild()
                    .append(
                        SpecialTextUnit(if (isCn) prezzieRecord.name else prezzieRecord.nameEn)
                            .setTextSize(16f)
                            .setTextColor(getDefaultTitleColor())
                            .useTextBold()
                    )
                    .append("\n")
                    .append(if (isCn) prezzieRecord.typeName else prezzieRecord.typeNameEn)
                    .build()
                // Any status other than 0, including 2, gets the view-code label here, even though
                // a status-2 click does nothing.
                tvConfirm.text =
                    getString(if (prezzieRecord.status == 0) R.string.chat_prezzie_receive else R.string.chat_prezzie_view_code)
            }
        }
    }

    override fun initListener() {
        bind?.run {
            var lastClick = 0L
            tvConfirm.setOnClickListener {
                // Ignore clicks within 2 seconds of the previous one
                val now = System.currentTimeMillis()
                if (now - lastClick < 2000L) return@setOnClickListener
                lastClick = now
                if (prezzie != null) {
                    // Status 2 (not won) and any other value match no branch, so the click is
                    // ignored.
                    when (prezzieRecord.status) {
                        0 -> {
                            receivePresenter.receivePrezzie()
                        }

                        1 -> {
                            // The record's checkCode, not its code, is sent under the
                            // "prezzie_code" key.
                            startActivity(
                                this@PrezzieReceiveFragment,
                                PrezzieCodeActivity::class.java,
                                bundleOf("prezzie_code" to prezzieRecord.checkCode)
                            )
                            // Only this branch reports action 0; claiming never does.
                            actionFromFragment?.onAction(0)
                        }
                    }
                }
            }
        }
    }

    override fun getPrezzieCode(): String {
        // Uses !!, so this throws if the record failed to parse. The listener starts a claim only
        // after checking prezzie.
        return prezzieRecord.code
    }

    override fun receivePrezzieSuccess(response: ReceivePrezzieResponse) {
        bind?.run {
            // Both branches are answered requests; data.success separates a win from a loss, while
            // a failed request goes to receivePrezzieFailure.
            if (response.data.success) {
                //中奖
                showMessagePopup(getString(R.string.receive_success))
                tvConfirm.text = getString(R.string.chat_prezzie_view_code)
                // Updates only the in-memory record, not the argument string. A later click then
                // takes the status 1 branch with the returned checkCode.
                prezzie?.status = 1
                prezzie?.checkCode = response.data.checkCode
            } else {
                //未中奖
                prezzie?.status = 2
                tvConfirm.text = getString(R.string.chat_prezzie_not_win)
                showMessagePopup(response.msg)
            }
        }
    }

    override fun receivePrezzieFailure(msg: String) {
        // Status is left unchanged, so the button still claims and the next click retries.
        showMessagePopup(msg)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The success callback runs inside bind?.run, so a reply arriving after this skips the
        // whole body, including the status update.
        bind = null
    }

}
