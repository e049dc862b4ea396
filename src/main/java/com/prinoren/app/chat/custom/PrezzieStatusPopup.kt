/*
 * Shows a centered popup for one gift record. On creation it picks one of three child fragments
 * from the record's status and error code, and hosts only that fragment in a view pager. It also
 * colors the card and the sender/comment title to match. The caller must set data, and optionally
 * from, before the popup is created, because onCreate and the lazily built fragments read them at
 * that point. Each fragment gets this popup as its action listener, so a DISMISS action sent from
 * the fragment closes the popup.
 */
package com.prinoren.app.chat.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.chat.entity.PrezzieRecord
import com.prinoren.app.chat.fragment.PrezzieFinishFragment
import com.prinoren.app.chat.fragment.PrezzieMineFragment
import com.prinoren.app.chat.fragment.PrezzieReceiveFragment
import com.prinoren.app.databinding.PopupPrezzieStatusBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.px
import com.prinoren.app.ext.toJson
import com.prinoren.app.utils.Theme
import kotlin.collections.listOf

@SuppressLint("ViewConstructor")
class PrezzieStatusPopup(
    context: Context
) : CenterPopupView(context), BaseBindFragment.OnActionListener {

    companion object {
        const val PREZZIE_DETAIL = "prezzie_detail"

        /**
         * onAction compares against this value; any other action code is ignored.
         */
        const val DISMISS = 0
    }

    private val bind by lazy { PopupPrezzieStatusBinding.bind(popupImplView) }

    var data: PrezzieRecord? = null

    /**
     * Throws if data is null. It is read only inside onCreate's null check and by the lazy
     * fragments created there, so data must be set first.
     */
    private val requireData get() = data!!

    /**
     * Passed unchanged to the finish and mine fragments; it defaults to 1.
     */
    var from = 1

    override fun getImplLayoutId(): Int {
        return R.layout.popup_prezzie_status
    }

    override fun onCreate() {
        data?.let {
            var background = if (Theme.isDay()) Color.WHITE else context.getColor(R.color.df_262626)
            var subColor = context.getColor(R.color.df_808080)
            var titleColor = getDefaultTitleColor()
            // Status 0 or 1 shows the receive fragment. Otherwise, errorId 2 or 3 shows the mine
            // fragment on a dark card with white text, and every other errorId shows the finish
            // fragment. Example: status 2 with errorId 3 gives the mine fragment with a white
            // title.
            var popupFragment: BaseBindFragment =
                if (requireData.status == 0) {
                    receiveFragment
                } else if (requireData.status == 1) {
                    receiveFragment
                } else if (requireData.errorId == 3
                    || requireData.errorId == 2
                ) {
                    background = context.getColor(R.color.df_1B4584)
                    titleColor = Color.WHITE
                    subColor = Color.WHITE
                    mineFragment
                } else if (requireData.errorId == 4
                    || requireData.errorId == 1
                ) {
                    finishFragment
                } else {
                    finishFragment
                }
            // The cast requires the popup to be built with a FragmentActivity context.
            bind.viewPager.adapter =
                BaseViewPagerAdapter(context as FragmentActivity, listOf(popupFragment))
            bind.popupLayout.background = generateBackground(25.px, background)
            // The sender line uses subColor; the gift comment goes on the next line, in bold 18sp
            // titleColor, only when it is non-empty.
            bind.tvTitle.text =
                SimplifySpanBuild()
                    .append(
                        SpecialTextUnit(context.getString(R.string.prezzie_record_from, requireData.fromName))
                            .setTextColor(subColor)
                    )
                    .append("\n")
                    .also { builder ->
                        if (!requireData.giftComment.isNullOrEmpty()) {
                            builder.append(
                                SpecialTextUnit(requireData.giftComment)
                                    .setTextSize(18f)
                                    .setTextColor(titleColor)
                                    .useTextBold()
                            )
                        }
                    }
                    .build()
        }
        // This is wired even when data is null, so an empty popup can still be closed.
        bind.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Lazy, so only the fragment chosen in onCreate is ever created, and the record is serialized
     * at that point.
     */
    private val receiveFragment: PrezzieReceiveFragment by lazy {
        PrezzieReceiveFragment.instance(requireData.toJson()).apply {
            actionFromFragment = this@PrezzieStatusPopup
        }
    }

    private val finishFragment: PrezzieFinishFragment by lazy {
        PrezzieFinishFragment.instance(from, requireData.code).apply {
            actionFromFragment = this@PrezzieStatusPopup
        }
    }

    private val mineFragment: PrezzieMineFragment by lazy {
        PrezzieMineFragment.instance(from, requireData.toJson()).apply {
            actionFromFragment = this@PrezzieStatusPopup
        }
    }

    override fun onAction(action: Int, data: Any?) {
        if (action == DISMISS) {
            dismiss()
        }
    }
}
