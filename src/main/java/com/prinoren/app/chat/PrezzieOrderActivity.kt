/*
 * Shows one prezzie order, picked by the "prezzie_code" intent extra. initData asks the presenter
 * for that code's status. The activity is handed to the presenter as its view: it supplies the
 * code through getPrezzieCode and receives the reply through getPrezzieOrderSuccess or
 * getPrezzieOrderFailure. A successful reply fills the header text, the picture, the name, the
 * count and a status text whose wording and color depend on the status number. The winner list is
 * shown only when the screen was opened with "from" equal to 2.
 */
package com.prinoren.app.chat

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.PrezzieWinnerAdapter
import com.prinoren.app.chat.entity.PrezzieOrderResponse
import com.prinoren.app.chat.presenter.PrezzieOrderPresenter
import com.prinoren.app.chat.view.IPrezzieOrderView
import com.prinoren.app.databinding.ActivityPrezzieOrderBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.utils.LanguageUtil

class PrezzieOrderActivity: BaseBindActivity() , IPrezzieOrderView {

    private val bind by lazy { ActivityPrezzieOrderBinding.inflate(layoutInflater) }
    private val orderPresenter by lazy { PrezzieOrderPresenter(this) }
    private val winnerAdapter by lazy { PrezzieWinnerAdapter() }
    /**
     * A missing extra defaults to 1, so the winner list stays hidden unless the caller passes 2
     * explicitly.
     */
    private val from by lazy { intent.getIntExtra("from",1) }
    /**
     * A missing code becomes an empty string, so getPrezzieCode never returns null.
     */
    private val codeStr by lazy { intent.getStringExtra("prezzie_code")?:"" }
    /**
     * Read once when the activity is constructed, so every later render uses the same choice
     * between the Chinese and the English fields.
     */
    private val isCn = LanguageUtil.isCn()

    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    override fun initView() {
        bind.apply {
            headView.init("", 0, defaultBackIcon)

            rvWinner.layoutManager = LinearLayoutManager(baseContext)
            rvWinner.adapter = winnerAdapter
        }


    }

    override fun initData() {
        orderPresenter.getPrezzieCodeStatus()
    }


    override fun getPrezzieCode(): String = codeStr

    override fun getPrezzieOrderSuccess(response: PrezzieOrderResponse) {
        val data = response.data
        bind.apply {
            tvTo.text = getString(R.string.prezzie_record_to, data.toName)

            // Status 1 is the only case rendered as a single line in the title color. Statuses 0,
            // 2, 3 and any other value get an orange first line followed by the tip line. Statuses
            // 0 and 3 format both giftQty and giftSuccessClaimCount into the text, the fallback
            // formats only giftQty, and status 2 formats neither.
            val statusText = when(data.status) {
                0 -> {
                    val status1 = getString(R.string.chat_prezzie_order_part_draw,data.giftQty,data.giftSuccessClaimCount)
                    val status2 = getString(R.string.chat_prezzie_order_tip)
                    getStatusText(status1,getColor(R.color.df_FF6A1B),status2)
                }
                1 -> {
                    val status1 = getString(R.string.chat_prezzie_order_all_draw)
                    getStatusText(status1,defaultTitleColor)
                }
                2 -> {
                    val status1 = getString(R.string.chat_prezzie_order_finish_no_draw)
                    val status2 = getString(R.string.chat_prezzie_order_tip)
                    getStatusText(status1,getColor(R.color.df_FF6A1B),status2)
                }
                3 -> {
                    val status1 = getString(R.string.chat_prezzie_order_finish_part_draw,data.giftQty,data.giftSuccessClaimCount)
                    val status2 = getString(R.string.chat_prezzie_order_tip)
                    getStatusText(status1,getColor(R.color.df_FF6A1B),status2)
                }
                else -> {
                    val status1 = getString(R.string.chat_prezzie_order_no_draw,data.giftQty)
                    val status2 = getString(R.string.chat_prezzie_order_tip)
                    getStatusText(status1,getColor(R.color.df_FF6A1B),status2)
                }
            }
            tvStatus.text = statusText

            loadPicture(ivPicture,data.image)

            // The first line is the name in bold 18sp title color, followed by a line break and
            // then the type name in the default style. The isCn flag picks name and typeName, or
            // nameEn and typeNameEn.
            tvName.text = SimplifySpanBuild()
                .append(SpecialTextUnit((if (isCn) data.name else data.nameEn)).setTextSize(18f).setTextColor(defaultTitleColor).useTextBold()).append("\n")
                .append(if (isCn) data.typeName else data.typeNameEn)
                .build()

            // For example, a giftQty of 3 shows as "x3".
            tvCount.text = "x${data.giftQty}"

            // If either condition fails, winnerLayout keeps the visibility set by the layout, and
            // the adapter keeps whatever list it had, because nothing here clears it.
            if(from == 2 && data.userList.isNotEmpty()) {
                winnerLayout.visibility = View.VISIBLE
                winnerAdapter.setList(data.userList)
            }
        }
    }

    /**
     * The first line is always 14sp in color1. The tip line and its line break are appended only
     * when content2 is non-null, which leaves status 1 as a single line.
     */
    private fun getStatusText(content1: String,color1: Int,content2: String? = null): SpannableStringBuilder {
        return SimplifySpanBuild()
            .append(SpecialTextUnit(content1).setTextSize(14f).setTextColor(color1))
            .apply {
                if(content2 != null) {
                    append("\n").append(content2)
                }
            }
            .build()
    }

    /**
     * On failure only the message popup is shown, and the views keep their inflated contents.
     */
    override fun getPrezzieOrderFailure(msg: String) {
        showMessagePopup(msg)
    }

}
