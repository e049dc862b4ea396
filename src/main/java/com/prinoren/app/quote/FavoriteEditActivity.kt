/*
 * Lets the user reorder or delete favorite spot markets or contracts, held as (id, label) pairs in
 * an adapter, and sends the resulting id list through the presenter. initData fills both the
 * adapter and originalList. The finish button submits the current order, while the delete button
 * first removes the selected rows locally and then submits. editResult then either persists the
 * list and posts an EventBus event, or restores originalList on failure. editType tells editResult
 * whether to close the screen after a successful edit.
 */
package com.prinoren.app.quote

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityFavoriteEditBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.main.entity.Param
import com.prinoren.app.quote.adapter.FavoriteEditAdapter
import com.prinoren.app.quote.adapter.ItemTouchCallBack
import com.prinoren.app.quote.presenter.FavoriteEditPresenter
import com.prinoren.app.quote.view.IFavoriteEditView
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/*************************************************
 * Describe :收藏编辑
 *
 *
 *************************************************/
class FavoriteEditActivity : BaseBindActivity(), IFavoriteEditView {
    private val bind by lazy { ActivityFavoriteEditBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top
    internal lateinit var editAdapter: FavoriteEditAdapter
    internal val editPresenter by lazy { FavoriteEditPresenter(this) }
    private var isAllSelect = false
    private lateinit var helper: ItemTouchHelper
    /**
     * Lazy, so editAdapter is only read once initRecyclerView has assigned it; the adapter
     * receives the item move callbacks.
     */
    private val callBack by lazy {
        ItemTouchCallBack().apply {
            setOnItemMoveListener(editAdapter)
        }
    }
    /**
     * Snapshot of the last confirmed list, restored when the edit request fails.
     */
    internal var originalList = mutableListOf<Pair<Int, String>>() //编辑前的原始列表
    internal var editType = 0 // 0排序，1删除
    /**
     * A missing extra falls back to spot favorites; any other value takes the contract branches
     * below.
     */
    private val dataType by lazy {
        intent.getStringExtra("market_edit_type") ?: "type_spot_optional"
    }
    private val eventBus: EventBus = EventBus.getDefault()

    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {
        // Spot entries become marketId to "coin/marketCoin"; contract entries become id (converted
        // with toInt) to symbol.
        val data = if (dataType == "type_spot_optional") {
            MarketUtil.getCollectList().map { it.marketId to "${it.coinName}/${it.marketCoinName}" }
        } else {
            ContractUtil.getCollectMap().values.map { it.id.toInt() to it.symbol }
        }
        editAdapter.setList(data)
        // Copying into originalList gives a failed first edit a baseline to roll back to.
        originalList.clear()
        originalList.addAll(data)
    }

    override fun initListener() {
        // Each debounced button keeps its own last click time
        var finishLastClick = 0L
        bind.tvFinish.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks within 2000 ms of the last accepted one are ignored, e.g. accepted at 5000,
            // then 6500 ignored and 7000 accepted.
            if (currentTimeMillis - finishLastClick < 2000L) return@setOnClickListener
            finishLastClick = currentTimeMillis
            editType = 0
            editPresenter.edit()
        }
        //全选/全不选
        bind.tvAll.setOnClickListener {
            if (isAllSelect) {
                editAdapter.selectMap.clear()//清空全部选择
                bind.tvAll.text = getString(R.string.select_all)
                bind.tvAll.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.report_reason_unselect, 0, 0, 0
                )
            } else {
                // Selection is keyed by id, so it is refilled only when its size differs from the
                // row count; each id is also written to originalSelectMap.
                if (editAdapter.selectMap.size != editAdapter.data.size) {
                    editAdapter.data.forEach {
                        editAdapter.selectMap[it.first] = it.second
                        editAdapter.originalSelectMap[it.first] = it.second
                    }
                }
                bind.tvAll.text = getString(R.string.cancel_select_all)
                bind.tvAll.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.report_reason_select, 0, 0, 0
                )
            }
            editAdapter.notifyDataSetChanged()
            // The flag flips after the UI is updated, so the next click takes the opposite branch.
            isAllSelect = !isAllSelect
        }
        var deleteLastClick = 0L
        bind.tvDelete.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - deleteLastClick < 2000L) return@setOnClickListener
            deleteLastClick = currentTimeMillis
            // With nothing selected, no list change and no request are made.
            if (editAdapter.selectMap.isEmpty()) return@setOnClickListener //没有选择不予删除
            editType = 1
            // The snapshot is taken before rows are removed, so a failed request can bring the
            // deleted rows back.
            originalList.clear()
            originalList.addAll(editAdapter.data)
            // When every row is selected, the list is cleared at once; otherwise rows are removed
            // through the iterator, which avoids modifying the list while looping over it.
            if (editAdapter.data.size == editAdapter.selectMap.size) {
                editAdapter.data.clear()
            } else {
                val iterator = editAdapter.data.iterator()
                while (iterator.hasNext()) {
                    val pair = iterator.next()
                    if (editAdapter.selectMap.containsKey(pair.first)) {
                        iterator.remove()
                    }
                }
            }
            editAdapter.notifyDataSetChanged()
            // From here on, marketIdList reports only the ids that remain.
            editPresenter.edit()
        }
        bind.tvAdd.setOnClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        editAdapter = FavoriteEditAdapter().apply {
            onItemDrag = (object : FavoriteEditAdapter.OnItemDragListener {
                override fun onItemDrag(pos: Int, holder: RecyclerView.ViewHolder) {
                    // editable is set before startDrag so the callback is primed for this drag.
                    callBack.editable = true
                    helper.startDrag(holder)
                }
            })
            addChildClickViewIds(R.id.iv_top, R.id.iv_drag)
            setOnItemChildClickListener { _, view, i ->
                if (view.id == R.id.iv_top) {
                    this.moveToTop(i)
                }
            }
            setOnItemClickListener { _, _, i -> itemClick(i) }
        }
        bind.rvItem.apply {
            setLayoutManager(layoutManager)
            adapter = editAdapter
        }
        // Built after the adapter exists; this first access creates callBack.
        helper = ItemTouchHelper(callBack).apply { attachToRecyclerView(bind.rvItem) }
    }

    override val type: String
        get() = dataType

    /**
     * Ids in current adapter order, so both sorting and deletion are expressed by this list.
     */
    override val marketIdList: List<Int>
        get() = editAdapter.data.map { it.first }

    override fun editResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            // On success, the edited list becomes the new baseline and the selection and
            // select-all state are reset.
            originalList.clear()
            originalList.addAll(editAdapter.data)
            editAdapter.clearSelectMap()
            isAllSelect = false
            bind.tvAll.text = getString(R.string.select_all)
            bind.tvAll.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.report_reason_unselect, 0, 0, 0
            )
            if (dataType == "type_spot_optional") {
                // Spot favorites are saved by marketId, while contracts are updated by their
                // symbol labels.
                MarketUtil.saveCollectById(editAdapter.data.map { it.first })//保存当前收藏列表marketId
                eventBus.post(Event("market_collect", Param(0, true, true)))
            } else {
                ContractUtil.updateCollect(editAdapter.data.map { it.second })
                eventBus.post(Event("contract_edit"))
            }
            // Only a sort closes the screen; after a delete the user stays to keep editing.
            if (editType == 0) finish()
        } else {
            makeToast(msg)
            // On failure, the pre-edit list and selection come back, undoing the local deletion.
            editAdapter.setList(originalList) //接口调用失败时恢复数据
            editAdapter.recoverSelectMap()
        }
    }
}
