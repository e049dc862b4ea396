/*
 * Offers SwapIntervalUtil.ALL_INTERVAL_LIST as a three-column grid where at most five intervals
 * can be selected, then returns the choice to the caller. The ShowIntervalAdapter created on first
 * use holds selectList. Its click handler and the reset button both mutate that list. Each one
 * then calls showSelectCount and repaints tvSave, so the counter and button stay in step. The save
 * click serialises the picked intervals to JSON under SHOW_INTERVAL_LIST, sets RESULT_OK and
 * closes the screen.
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
import com.prinoren.app.databinding.ActivitySwapIntervalBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toJson
import com.prinoren.app.kline.adapter.ShowIntervalAdapter
import com.prinoren.app.utils.SwapIntervalUtil

class SwapIntervalActivity: BaseBindActivity() {

    private val bind by lazy { ActivitySwapIntervalBinding.inflate(layoutInflater) }

    companion object{
        const val SHOW_INTERVAL_LIST = "show_interval_list"
        /**
         * The same limit gates adding in the click handler and picks the save colour in two
         * places.
         */
        private const val MAX_INTERVAL_COUNT = 5
    }

    private val intervalAdapter: ShowIntervalAdapter by lazy {
        ShowIntervalAdapter().apply {
            // Tapping a selected interval deselects it. An unselected one is added only if fewer
            // than five are held, and otherwise a popup appears and selectList stays unchanged.
            setOnItemClickListener { _, _, position ->
                data[position].run {
                    if (selectList.contains(this)){
                        selectList.remove(this)
                        notifyItemChanged(position)
                        showSelectCount()
                    }else if (selectList.size < MAX_INTERVAL_COUNT){
                        selectList.add(this)
                        notifyItemChanged(position)
                        showSelectCount()
                    }else{
                        showMessagePopup(getString(R.string.max_time_period_count))
                    }
                }
                // Orange marks a full selection of five; any smaller count gives the day or night
                // grey.
                bind.tvSave.background = if (selectList.size == MAX_INTERVAL_COUNT) generateBackground(getPx(5), getColor(R.color.df_FF6A1B))
                else generateBackground(getPx(5), getColor(if (isDay()) R.color.df_EDEDED else R.color.df_333333))
            }
            setList(SwapIntervalUtil.ALL_INTERVAL_LIST)
        }
    }

    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View  = bind.top

    override fun initView() {
        initHeadView()
        initRecyclerView()
        showSelectCount()
    }

    private fun initHeadView(){
        bind.headView.init(getString(R.string.time_period), getDefaultTitleColor(), getDefaultBackIcon())
    }

    private fun initRecyclerView(){
        bind.rvTab.apply {
            // The span count of 3 matches the first argument to GridSpacingItemDecoration, which
            // spaces cells by 10 converted through getPxi.
            val gridLayoutManager = GridLayoutManager(this@SwapIntervalActivity, 3)
            layoutManager = gridLayoutManager
            addItemDecoration(GridSpacingItemDecoration(3, getPxi(10), false))
            adapter = intervalAdapter

        }

    }

    private fun showSelectCount(){
        // The count comes from selectList on every call, so it reads correctly only if called
        // after each change.
        bind.tvSelect.text = SimplifySpanBuild()
            .append(getString(R.string.select_K_tab_time) + "(")
            .append(SpecialTextUnit(intervalAdapter.selectList.size.toString()).setTextColor(getColor(R.color.df_FF6A1B)))
            .append("/5)")
            .build()
    }

    override fun initListener() {
        bind.tvReset.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                // Debounce: lastClick begins at 0, so the first press runs, and presses under 2000
                // ms after an accepted one return early.
                if (currentTime - lastClick < 2000) return
                lastClick = currentTime
                intervalAdapter.reset()
                showSelectCount()
                // One colour lookup: five selected gives orange, otherwise isDay() chooses light
                // or dark grey.
                bind.tvSave.background = generateBackground(getPx(5), getColor(if (intervalAdapter.selectList.size == MAX_INTERVAL_COUNT) R.color.df_FF6A1B else if (isDay()) R.color.df_EDEDED else R.color.df_333333))
            }
        })

        bind.tvSave.setOnClickListener {

            //List顺序按照ALL_INTERVAL_LIST重新排序
            val showIntervalList = intervalAdapter.data.filter { intervalAdapter.selectList.contains(it) }

            val intent = Intent().apply {
                putExtra(SHOW_INTERVAL_LIST, showIntervalList.toJson())
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
