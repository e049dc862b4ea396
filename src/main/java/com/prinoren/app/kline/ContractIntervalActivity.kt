/*
 * Lets the user choose up to five time periods from ContractIntervalUtil.ALL_INTERVAL_LIST, shown
 * in a three-column grid. The adapter's selectList is the only selection state. Item clicks and
 * reset change it, and each change is followed by refreshing the "(n/5)" counter and the save
 * button background. Saving returns the chosen items as JSON under "show_interval_list" with
 * RESULT_OK and then closes the screen.
 */
package com.prinoren.app.kline

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.GridSpacingItemDecoration
import com.prinoren.app.databinding.ActivityContractIntervalBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.px
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toJson
import com.prinoren.app.kline.adapter.ShowContractIntervalAdapter
import com.prinoren.app.utils.ContractIntervalUtil

class ContractIntervalActivity : BaseBindActivity() {
    companion object {
        /**
         * This is the selection cap. The save colour check and the "/5)" label use the literal 5,
         * so change them together with this value.
         */
        private const val MAX_INTERVAL_COUNT = 5
    }

    private val bind by lazy { ActivityContractIntervalBinding.inflate(layoutInflater) }

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        initHeadView()
        initRecyclerView()
        // The counter is drawn after the grid is set up; the lazy adapter is created on first
        // access.
        showSelectCount()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.time_period), defaultTitleColor, defaultBackIcon)
    }

    private val intervalAdapter by lazy {
        ShowContractIntervalAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                // Deselecting always succeeds. Selecting succeeds only below the cap, so with five
                // picked, a sixth tap shows a popup and changes nothing.
                if (selectList.contains(item)) {
                    selectList.remove(item)
                    notifyItemChanged(position)
                    showSelectCount()
                } else {
                    if (selectList.size < MAX_INTERVAL_COUNT) {
                        selectList.add(item)
                        notifyItemChanged(position)
                        showSelectCount()
                    } else {
                        showMessagePopup(getString(R.string.max_time_period_count))
                    }
                }
                // This runs after every click, rejected ones included. The df_FF6A1B background
                // appears only at exactly five picks; otherwise it uses the day or night colour.
                bind.tvSave.background =
                    if (selectList.size == 5) generateBackground(5.px, getColor(R.color.df_FF6A1B)) else
                        generateBackground(
                            5.px,
                            getColor(if (this@ContractIntervalActivity.isDay()) R.color.df_EDEDED else R.color.df_333333)

                        )
            }
            // Membership in selectList is checked with contains, so the items' equality decides
            // which items match.
            setList(ContractIntervalUtil.ALL_INTERVAL_LIST)
        }
    }

    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(this, 3)
        bind.rvTab.layoutManager = layoutManager
        bind.rvTab.addItemDecoration(GridSpacingItemDecoration(3, 10.pxi, false))
        bind.rvTab.adapter = intervalAdapter
    }

    private fun showSelectCount() {
        bind.tvSelect.text = SimplifySpanBuild()
            .append("${getString(R.string.select_K_tab_time)}(")
            .append(
                SpecialTextUnit(
                    intervalAdapter.selectList.size.toString()
                ).setTextColor(getColor(R.color.df_FF6A1B))
            )
            .append("/5)")
            .build()
    }

    override fun initListener() {
        // ignore clicks within 2 seconds of the last handled one
        var lastClick = 0L
        bind.tvReset.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) {
                return@setOnClickListener
            }
            lastClick = currentTimeMillis
            // After the adapter resets, the counter and save background are recomputed from
            // whatever selectList then holds.
            intervalAdapter.reset()
            showSelectCount()
            bind.tvSave.background = generateBackground(5.px, getColor(if (intervalAdapter.selectList.size == 5) R.color.df_FF6A1B else if (isDay()) R.color.df_EDEDED else R.color.df_333333))
        }
        bind.tvSave.setOnClickListener {
            val intent = Intent()
            intent.putExtra(
                "show_interval_list",
                intervalAdapter.data.filter {
                    intervalAdapter.selectList.contains(it)
                }.toJson()
            )
            // There is no count check here, so any number of picks, including none, is returned.
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
