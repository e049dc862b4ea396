/*
 * Shows the help picture for one QuestionEnum value, with a row of three dots for the two
 * questions that have three pictures. The question and position are read again from the arguments
 * on each access. initView either sets a single image and hides the dot row, or shows the row and
 * lets showPicture choose both the image and the solid dot by position. The binding is created in
 * initBinding and dropped in onDestroy.
 */
package com.prinoren.app.otc.fragment

import android.view.View
import android.widget.ScrollView
import androidx.core.os.bundleOf
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentTipBinding
import com.prinoren.app.otc.enums.QuestionEnum

/**
 * Without arguments, question is null and position 0. initView then shows no picture.
 */
class TipFragment() : BaseBindFragment() {

    private var bind: FragmentTipBinding? = null
    /**
     * The cast is to a nullable type, so a missing key gives null, and initView then takes its
     * else branch.
     */
    private val question get() = arguments?.getSerializable("question") as QuestionEnum?
    private val position get() = arguments?.getInt("position") ?: 0

    /**
     * The values are kept in the arguments, so they hold too for the instance that the system
     * makes again with the no-arg constructor after a rotation or a restore.
     */
    constructor(question: QuestionEnum, position: Int) : this() {
        arguments = bundleOf("question" to question, "position" to position)
    }

    override fun initBinding() {
        bind = FragmentTipBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ScrollView? = bind?.root

    override fun initView() {
        bind?.apply {
            ivPicture.run {
                // Every single-picture case hides llRound, and both three-picture cases show it; a
                // null question changes no view.
                when (question) {
                    QuestionEnum.BANKCARD -> {
                        llRound.visibility = View.GONE
                        setImageResource(R.drawable.question_bankcard)
                    }
                    QuestionEnum.WE_CHAT_ACCOUNT -> {
                        llRound.visibility = View.GONE
                        setImageResource(R.drawable.question_we_chat_account)
                    }
                    QuestionEnum.WE_CHAT_CODE -> {
                        llRound.visibility = View.VISIBLE
                        // The order of these drawables matters: index 0 to 2 is chosen by position
                        // 0 to 2 in showPicture.
                        showPicture(
                            R.drawable.question_we_chat_code_one,
                            R.drawable.question_we_chat_code_two,
                            R.drawable.question_we_chat_code_three
                        )
                    }
                    QuestionEnum.ALI_ACCOUNT -> {
                        llRound.visibility = View.GONE
                        setImageResource(R.drawable.question_ali_account)
                    }
                    QuestionEnum.ALI_CODE -> {
                        llRound.visibility = View.VISIBLE
                        showPicture(
                            R.drawable.question_ali_code_one,
                            R.drawable.question_ali_code_two,
                            R.drawable.question_ali_code_three
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * For example, position 1 shows pictures[1], makes ivRoundTow solid and the other two dots
     * hollow. Any position outside 0 to 2 matches no branch, so the image and dots keep what the
     * layout set while llRound stays visible. The call needs at least three pictures when position
     * is 2.
     */
    private fun showPicture(vararg pictures: Int) {
        bind?.apply {
            ivPicture.run {
                when (position) {
                    0 -> {
                        setImageResource(pictures[0])
                        ivRoundOne.setImageResource(R.drawable.round_solid)
                        ivRoundTow.setImageResource(R.drawable.round_hollow)
                        ivRoundThree.setImageResource(R.drawable.round_hollow)
                    }
                    1 -> {
                        setImageResource(pictures[1])
                        ivRoundOne.setImageResource(R.drawable.round_hollow)
                        ivRoundTow.setImageResource(R.drawable.round_solid)
                        ivRoundThree.setImageResource(R.drawable.round_hollow)
                    }
                    2 -> {
                        setImageResource(pictures[2])
                        ivRoundOne.setImageResource(R.drawable.round_hollow)
                        ivRoundTow.setImageResource(R.drawable.round_hollow)
                        ivRoundThree.setImageResource(R.drawable.round_solid)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the binding makes later calls skip their null-safe bind blocks.
        bind = null
    }
}
