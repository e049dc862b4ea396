/*
 * Gives a search screen where the user types an address or picks one from history. The adapter
 * starts empty and is filled by SearchHistoryLoader in a coroutine. A row's delete icon runs
 * DeleteSearchHistoryCoroutine and a tap on the row runs SaveSearchHistoryAction. Submitting the
 * text field calls saveSearchHistory. Cancel and clear-all are handled by listener objects that
 * get this activity, and the search card's stroke follows the field's focus.
 */
package com.zendetor.gui.ui.browser

import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.ClearAllClickListener
import com.zendetor.gui.DAppSearchBinding
import com.zendetor.gui.DAppSearchCloseListener
import com.zendetor.gui.DeleteSearchHistoryCoroutine
import com.zendetor.gui.R
import com.zendetor.gui.SaveSearchHistoryAction
import com.zendetor.gui.SearchHistoryAdapter
import com.zendetor.gui.SearchHistoryLoader
import com.zendetor.gui.saveSearchHistory
import com.zendetor.gui.base.activity.BaseActivity
import kotlinx.coroutines.launch

class DAppBrowserSearchActivity :
    BaseActivity<DAppSearchBinding>(R.layout.pn_activity_browser_search) {
    /**
     * Starts empty; internal so the loader and delete helpers that get this activity can reach it.
     */
    internal val historyAdapter = SearchHistoryAdapter(arrayListOf())
    override fun initView() {
        super.initView()
        binding.rvHistory.adapter = historyAdapter
        lifecycleScope.launch { SearchHistoryLoader(this@DAppBrowserSearchActivity).load() }
        // Only the delete icon and the row container are handled; clicks on other child views are
        // ignored.
        historyAdapter.setOnItemChildClickListener { adapter, view, position ->
            LogUtils.d("onItemChildClick")
            val item = adapter.getItem(position) as KeyValue
            if (view.id == R.id.ivDel) {
                LogUtils.d("setOnItemChildClickListener ivDel")
                lifecycleScope.launch {
                    DeleteSearchHistoryCoroutine(item, adapter, position, this@DAppBrowserSearchActivity).execute()
                }
            } else if (view.id == R.id.llHistory) {
                LogUtils.d("setOnItemChildClickListener llHistory")
                lifecycleScope.launch {
                    SaveSearchHistoryAction(item, this@DAppBrowserSearchActivity)()
                }
            }
        }
        // Runs on the main thread's looper 200 ms after initView, opening the keyboard and
        // focusing the field.
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(binding.etSearch)
            binding.etSearch.requestFocus()
        }, 200)
    }

    override fun setListeners() {
        super.setListeners()
        // Reacts to any editor action whatever its id; whitespace-only input is ignored, and true
        // is returned either way so the action is consumed.
        binding.etSearch.setOnEditorActionListener { _, _, _ ->
            val key = binding.etSearch.text.toString()
            if (key.trim().isNotEmpty()) {
                KeyboardUtils.hideSoftInput(binding.etSearch)
                lifecycleScope.launch { saveSearchHistory(key, this@DAppBrowserSearchActivity) }
            }
            true
        }

        binding.cancel.setSafeOnClickListener(DAppSearchCloseListener(this@DAppBrowserSearchActivity))
        binding.clearAll.setSafeOnClickListener(ClearAllClickListener(this@DAppBrowserSearchActivity))
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The accent stroke marks focus; 0 removes the color on blur.
                binding.cardSearch.strokeColor = PnThemeUtils.getThemeColor(this@DAppBrowserSearchActivity, network.particle.theme.R.attr.pnAccent)
            } else {
                binding.cardSearch.strokeColor = 0
            }
        }
    }
}
