/*
 * Bottom popup showing the invite rules as a two-column table, one row per pair of strings, with
 * two buttons that close it. RebateRateAdapter draws each cell's border itself. setBoard picks
 * insets from the row's place in the list, and generateLayer wraps a stroked GradientDrawable in a
 * LayerDrawable with those insets. ruleList must be filled through setRuleData before onCreate,
 * which gives it to the adapter once.
 */
package com.prinoren.app.account.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R

@SuppressLint("ViewConstructor")
class InviteRulePopup(context: Context) : BottomPopupView(context) {

    private val ruleList = arrayListOf<List<String>>()

    /**
     * Appends to what is already held, so repeat calls repeat rows.
     */
    fun setRuleData(dataList: List<List<String>>) {
        ruleList.addAll(dataList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_invite_rule
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rv_data).let {
            it.layoutManager = LinearLayoutManager(it.context)
            val adapter = RebateRateAdapter()
            adapter.setList(ruleList)
            it.adapter = adapter
        }
        // Each button's listener keeps its own lastClick, so the two are debounced separately; the
        // first tap always passes because lastClick starts at 0.
        findViewById<View>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {

            private var lastClick = 0L

            // Ignore repeated clicks within 2 seconds
            override fun onClick(v: View?) {
                val current = System.currentTimeMillis()
                if (current - lastClick < 2000) {
                    return
                }
                lastClick = current
                dismiss()
            }
        })
        findViewById<View>(R.id.tv_know).setOnClickListener(object : View.OnClickListener {

            private var lastClick = 0L

            // Ignore repeated clicks within 2 seconds
            override fun onClick(v: View?) {
                val current = System.currentTimeMillis()
                if (current - lastClick < 2000) {
                    return
                }
                lastClick = current
                dismiss()
            }
        })
    }

    /**
     * item[0] goes to the left count cell and item[1] to the right rate cell of the same row.
     */
    class RebateRateAdapter : BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_rebate_rate) {
        override fun convert(holder: BaseViewHolder, item: List<String>) {
            holder.getView<TextView>(R.id.tv_count).let {
                it.text = item[0]
                setBoard(it, holder.layoutPosition, true)
            }
            holder.getView<TextView>(R.id.tv_rate).let {
                it.text = item[1]
                setBoard(it, holder.layoutPosition, false)
            }
        }

        /**
         * Negative insets push an edge of the 2px stroke outside the cell: -2 hides it, -1 leaves
         * half, and 0 keeps it whole. Shared edges get -1 on both sides so they join into one 2px
         * line. The top row's top edge is hidden, and only the last row keeps its bottom edge.
         * Example: with 3 rows, the left cell at position 1 gets (0,-1,-1,-1).
         */
        private fun setBoard(view: TextView, position: Int, isLeft: Boolean) {
            // data.size is the adapter's whole list, so one row, two rows, and three or more rows
            // each choose a different set of edges.
            when(data.size) {
                1 -> {
                    view.background = if(isLeft) {
                        generateLayer(0, -2, -1, 0)
                    } else {
                        generateLayer(-1, -2, 0, 0)
                    }
                }
                2 -> {
                    if(position == 0) {
                        view.background = if(isLeft) {
                            generateLayer(0, -2, -1, -1)
                        } else {
                            generateLayer(-1, -2, 0, -1)
                        }
                    } else {
                        view.background = if(isLeft) {
                            generateLayer(0, -1, -1, 0)
                        } else {
                            generateLayer(-1, -1, 0, 0)
                        }
                    }
                }
                else -> {
                    if(position == 0) {
                        view.background = if(isLeft) {
                            generateLayer(0, -2, -1, -1)
                        } else {
                            generateLayer(-1, -2, 0, -1)
                        }
                    } else if(position == data.size - 1){
                        view.background = if(isLeft) {
                            generateLayer(0, -1, -1, 0)
                        } else {
                            generateLayer(-1, -1, 0, 0)
                        }
                    } else {
                        view.background = if(isLeft) {
                            generateLayer(0, -1, -1, -1)
                        } else {
                            generateLayer(-1, -1, 0, -1)
                        }
                    }
                }
            }
        }

        /**
         * Stroke only, 2 px wide, with no fill colour set.
         */
        private fun generateDrawer(color: Int): GradientDrawable {
            return GradientDrawable().apply {
                setStroke(2, context.getColor(color))
            }
        }

        /**
         * Insets are relative, so l and r follow start and end and swap in right-to-left layouts.
         */
        private fun generateLayer(l: Int, t: Int, r: Int, b: Int): LayerDrawable {
            val drawables = arrayOf(
                generateDrawer(R.color.df_CCCCCC)
            )
            return LayerDrawable(drawables).apply {
                setLayerInsetRelative(0, l, t, r, b)
            }
        }
    }

}
