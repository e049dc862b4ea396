/*
 * Bubble popup attached to an anchor that lists invite rules, each a pair of strings that
 * RuleAdapter formats into one line. Rule data is copied into dataList before onCreate, which
 * hands it to the adapter once.
 */
package com.prinoren.app.account.custom

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.prinoren.app.R

@SuppressLint("ViewConstructor")
class InviteRuleBubblePopup(context: Context) : BubbleAttachPopupView(context) {

    private val dataList = arrayListOf<List<String>>()

    /**
     * Appends rather than replaces, so calling it twice shows the rules twice.
     */
    fun setRuleData(ruleList: List<List<String>>) {
        dataList.addAll(ruleList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bubble_invite_rule
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rv_rule).let {
            it.layoutManager = LinearLayoutManager(it.context)
            val adapter = RuleAdapter()
            adapter.setList(dataList)
            it.adapter = adapter
        }
    }

    class RuleAdapter : BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_bubble_rule) {
        /**
         * Each item must hold at least two strings, used as the two format arguments.
         */
        override fun convert(holder: BaseViewHolder, item: List<String>) {
            // A purely numeric count (after removing "人") uses the numeric rule text
            val text = item[0].replace("人", "")
            // Example: "10人" strips to "10", matches, and passes 10 as an Int; "10+" fails the
            // whole-string match and is passed as text.
            if (Regex("[0-9]+").matches(text)) {
                holder.setText(
                    R.id.tv_content,
                    String.format(
                        context.getString(R.string.rule_text),
                        item[0].replace("人", "").toInt(),
                        item[1]
                    ))
            } else {
                holder.setText(
                    R.id.tv_content,
                    String.format(
                        context.getString(R.string.rule_text_one),
                        item[0],
                        item[1]
                    ))
            }
        }
    }

}
