/*
 * Supplies the ViewPager2 pages of TipFragment for a single QuestionEnum. Bank card, WeChat
 * account and Alipay account questions get one page, and every other question gets three.
 */
package com.prinoren.app.otc.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prinoren.app.otc.enums.QuestionEnum
import com.prinoren.app.otc.fragment.TipFragment

class TipViewPagerAdapter(
    activity: FragmentActivity,
    private val question: QuestionEnum
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return when (question) {
            QuestionEnum.BANKCARD, QuestionEnum.WE_CHAT_ACCOUNT, QuestionEnum.ALI_ACCOUNT -> 1
            else -> 3
        }
    }

    /**
     * Each page index from 0 to getItemCount minus 1 gets a fresh fragment holding the question
     * and that index.
     */
    override fun createFragment(position: Int): TipFragment {
        return TipFragment(question, position)
    }
}
