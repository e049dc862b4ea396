/*
 * Shows a token's swap pool as a list of pool entries plus a three-page pager of pool changes:
 * all, adds and removes. Chain and contract are read from the arguments set by createInstance and
 * returned through getChain and getContract. initData asks the presenter for data, and
 * getPoolDataSuccess fills the list and splits the change activity across the three pages. The
 * tabs are plain text views: onTabClick restyles the old and new tab and moves the pager, and
 * tabIndex records which page is shown.
 */
package com.prinoren.app.kline.fragment

import android.graphics.Typeface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseFragmentViewPagerAdapter
import com.prinoren.app.databinding.FragmentSwapPoolBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.kline.adapter.SwapPoolAdapter
import com.prinoren.app.kline.entity.SwapPoolChange
import com.prinoren.app.kline.entity.SwapPoolResponse
import com.prinoren.app.kline.presenter.SwapPoolPresenter
import com.prinoren.app.kline.view.ISwapPoolView

/*
Swap pool records
*/
class SwapPoolFragment : BaseBindFragment(), ISwapPoolView {

    private var bind: FragmentSwapPoolBinding? = null

    /**
     * Starts at the Total tab so that clicking Total first does nothing; it must match the pager's
     * current page, because onTabClick only acts when the index changes.
     */
    private var tabIndex = INDEX_TOTAL

    private val poolPresenter: SwapPoolPresenter by lazy { SwapPoolPresenter(this) }

    /**
     * Three separate instances whose positions match INDEX_TOTAL, INDEX_ADD and INDEX_REMOVE;
     * getChangeFragment relies on that order when it casts by index.
     */
    private val pagerAdapter: BaseFragmentViewPagerAdapter by lazy {
        BaseFragmentViewPagerAdapter(
            this,
            listOf(
                SwapPoolChangeFragment(),
                SwapPoolChangeFragment(),
                SwapPoolChangeFragment()
            )
        )
    }

    private val poolAdapter: SwapPoolAdapter by lazy {
        SwapPoolAdapter()
    }

    /**
     * Falls back to an empty string when no arguments or no key are present; the key must match
     * the one written in createInstance.
     */
    private val chainName: String by lazy {
        arguments?.getString("swap_chain") ?: ""
    }

    private val tokenContract: String by lazy {
        arguments?.getString("swap_contract") ?: ""
    }

    override fun initBinding() {
        bind = FragmentSwapPoolBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        initViewPager()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        bind?.rvPool?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = poolAdapter
        }
    }

    private fun initViewPager() {
        try {
            bind?.viewPager?.apply {
                // Swiping is turned off, so the page changes only through onTabClick, which keeps
                // the page and the tab styling in step with tabIndex.
                isUserInputEnabled = false
                adapter = pagerAdapter
            }
        } catch (e: Exception) {
            //ignore
        }
    }

    override fun initData() {
        poolPresenter.getSwapPoolData()
    }

    override fun initListener() {
        bind?.apply {
            tvTotal.setOnClickListener {
                onTabClick(INDEX_TOTAL)
            }
            // clicks within 2 seconds of the last handled one are ignored
            var lastAddClick = 0L
            tvAdd.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastAddClick >= 2000L) {
                    lastAddClick = now
                    onTabClick(INDEX_ADD)
                }
            }
            // Has its own timestamp, so a Remove click right after an Add click still goes
            // through. Because the value starts at 0, the first click always passes. With a click
            // at t=1000 ms, a click at 2500 ms gives 1500 and is ignored, while one at 3000 ms
            // gives 2000 and is accepted.
            var lastRemoveClick = 0L
            tvRemove.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastRemoveClick >= 2000L) {
                    lastRemoveClick = now
                    onTabClick(INDEX_REMOVE)
                }
            }
        }
    }

    /**
     * The old tab is unstyled before tabIndex changes, and the new one is styled after it changes,
     * because both helpers find their view through tabIndex.
     */
    private fun onTabClick(index: Int) {
        if (tabIndex != index) {
            tabUnSelect()
            tabIndex = index
            tabSelect()
            bind?.viewPager?.setCurrentItem(index)
        }
    }

    /**
     * Any index other than 0 or 1 falls to the Remove view. The selected background color depends
     * on isDay(). Nothing happens while the fragment has no context or binding.
     */
    private fun tabSelect() {
        context?.apply {
            bind?.apply {
                (when (tabIndex) {
                    INDEX_TOTAL -> tvTotal
                    INDEX_ADD -> tvAdd
                    else -> tvRemove
                }).apply {
                    setTextColor(getDefaultTitleColor())
                    setTypeface(Typeface.DEFAULT_BOLD)
                    background = generateBackground(
                        3.getPx(),
                        getColor(if (isDay()) R.color.df_EDEDED else R.color.df_262626)
                    )
                }
            }
        }
    }

    /**
     * Undoes tabSelect on the tab tabIndex currently points to, using a grey text color, no
     * background and a normal typeface.
     */
    private fun tabUnSelect() {
        context?.apply {
            bind?.apply {
                (when (tabIndex) {
                    INDEX_TOTAL -> tvTotal
                    INDEX_ADD -> tvAdd
                    else -> tvRemove
                }).apply {
                    setTextColor(getColor(R.color.df_808080))
                    background = null
                    setTypeface(Typeface.DEFAULT)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    override fun getChain(): String {
        return chainName
    }

    override fun getContract(): String {
        return tokenContract
    }

    /**
     * Changes are sorted by side while keeping their order; a side other than "add" or "remove"
     * appears only under Total.
     */
    override fun getPoolDataSuccess(response: SwapPoolResponse) {
        response.data.data.apply {
            //list of pool trading details
            poolAdapter.setList(list)

            val addList = mutableListOf<SwapPoolChange>()
            val removeList = mutableListOf<SwapPoolChange>()
            activityList.forEach {
                when (it.side) {
                    "add" -> addList.add(it)
                    "remove" -> removeList.add(it)
                }
            }
            //Total
            getChangeFragment(INDEX_TOTAL).updateData(activityList)
            //Add
            getChangeFragment(INDEX_ADD).updateData(addList)
            //Remove
            getChangeFragment(INDEX_REMOVE).updateData(removeList)
        }
    }

    /**
     * Expects an index from 0 to 2 that matches the order of the list passed to pagerAdapter.
     */
    private fun getChangeFragment(index: Int): SwapPoolChangeFragment {
        return pagerAdapter.fragmentList[index] as SwapPoolChangeFragment
    }

    /**
     * An empty message shows no popup.
     */
    override fun getPoolDataFailure(msg: String) {
        if (msg.isNotEmpty()) {
            showMessagePopup(msg)
        }
    }

    override fun onResume() {
        super.onResume()
        bind?.root?.requestLayout()
    }

    companion object {

        /**
         * Each index serves as both a pager position and an index into fragmentList.
         */
        private const val INDEX_TOTAL = 0

        private const val INDEX_ADD = 1

        private const val INDEX_REMOVE = 2

        /**
         * Stores chain and contract under the keys that the lazy chainName and tokenContract
         * fields read.
         */
        fun createInstance(chain: String, contract: String) = SwapPoolFragment().apply {
            arguments = bundleOf("swap_chain" to chain, "swap_contract" to contract)
        }
    }
}
