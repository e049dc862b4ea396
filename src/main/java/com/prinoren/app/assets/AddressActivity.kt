/*
 * Shows a paged, pull-to-refresh list of saved addresses through AddressPresenter. The user can
 * delete an entry, tap an entry to return its address to the calling screen, or open
 * AddAddressActivity. The page index and the selected address id live in this activity and are
 * exposed through the IAddressView getters, so each is set before the matching presenter call.
 * Results come back through getAddressSuccess, getAddressFailure and deleteAddressResult.
 */
package com.prinoren.app.assets

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.assets.adapter.AddressAdapter
import com.prinoren.app.assets.entity.AddressResponse
import com.prinoren.app.assets.presenter.AddressPresenter
import com.prinoren.app.assets.view.IAddressView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityAddressBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.https.RequestState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class AddressActivity : BaseBindActivity(), IAddressView {
    private val bind by lazy { ActivityAddressBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    companion object {
        const val ADD_ADDRESS_SUCCESS = "add_address_success"
    }

    private val addressPresenter by lazy { AddressPresenter(this) }
    /**
     * Holds the id of the row whose delete icon was tapped last; getAddressId reports it as a
     * string.
     */
    private var addressId = 0

    //适配器
    private val addressAdapter by lazy {
        AddressAdapter().apply {
            addChildClickViewIds(R.id.iv_delete, R.id.content_layout)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_delete -> {
                        val address = data[position]
                        // Set before deleteAddress so that getAddressId reports this row when the
                        // presenter asks for it.
                        addressId = address.id
                        addressPresenter.deleteAddress()
                    }
                    R.id.content_layout -> {
                        val address = data[position]
                        val coinAddress = address.address
                        // Tapping a row hands its address back to the caller under the key
                        // coin_address with RESULT_OK, then closes this screen.
                        Intent().apply {
                            putExtra("coin_address", coinAddress)
                            setResult(RESULT_OK, this)
                        }
                        finish()
                    }
                }
            }
        }
    }

    override fun initView() {
        initRecyclerView()
        initRefresh()
        initHeadView()
        initClickListener()
    }

    override fun initData() {
        addressPresenter.getAddress()
    }

    private fun initHeadView() {
        bind.headView.apply {
            init(
                getString(R.string.my_address),
                defaultTitleColor,
                defaultBackIcon
            )
        }
    }

    private fun initRefresh() {
        bind.refresh.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to page 1 makes getAddressSuccess replace the list instead of
                    // appending to it.
                    index = 1
                    addressPresenter.getAddress(RequestState.STATE_REFRESH)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // With nothing loaded there is no next page to ask for, so only the loading
                    // indicator is stopped.
                    if (addressAdapter.isEmpty()) {
                        this@apply.finishAction()
                    } else {
                        // The index moves forward before the request. If the request fails,
                        // getAddressFailure moves it back, so a failed page 3 leaves the index at
                        // 2.
                        index += 1
                        addressPresenter.getAddress(RequestState.STATE_REFRESH)
                    }
                }
            })
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        bind.rvAddress.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(VerticalDecoration(12.pxi, false))
            adapter = addressAdapter
        }
    }

    private fun initClickListener() {
        // ignore clicks within 2 seconds of the last accepted one
        var lastClick = 0L
        bind.tvAdd.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClick changes only on an accepted tap. With an accepted tap at 0 ms, a tap at
            // 1500 ms is ignored and a tap at 2000 ms opens the add screen.
            if (currentTimeMillis - lastClick < 2000L) {
                return@setOnClickListener
            }
            lastClick = currentTimeMillis
            addAddressLauncher.launch(newIntent(AddAddressActivity::class.java).apply {
                // Passes on the coin_id this activity was started with, which is 0 when the extra
                // is absent.
                putExtra("coin_id", coinId)
            })
        }
    }

    /**分页索引*/
    private var index = 1

    /**币种ID集合*/
    override fun getCoinId(): String {
        return ""
    }

    /**地址ID*/
    override fun getAddressId(): String {
        return addressId.toString()
    }

    override fun getPageSize(): String {
        // Each request asks for a fixed page of 20 entries.
        return "20"
    }

    override fun getPageIndex(): String {
        return index.toString()
    }

    override fun getAddressSuccess(response: AddressResponse) {
        bind.apply {
            refresh.finishAction()
            response.data?.list?.let {
                // Page 1 replaces everything shown, and later pages are appended. A response with
                // a null data or list leaves the adapter unchanged.
                if (index == 1) {
                    addressAdapter.setList(it)
                } else {
                    addressAdapter.addData(it)
                }
            }
            // Shows the empty label whenever the adapter holds no rows after the update.
            tvEmpty.visibility = if (addressAdapter.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getAddressFailure(msg: String) {
        bind.refresh.finishAction()
        showMessagePopup(msg)
        // Undoes the increment made in onLoadMore. Page 1 is never decremented, so the index stays
        // at 1 or above.
        if (index != 1) {
            index -= 1
        }
    }

    override fun deleteAddressResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            // After a successful delete, the first page is reloaded so the removed row disappears.
            index = 1
            addressPresenter.getAddress()
        } else {
            showMessagePopup(msg)
        }
    }

    /**
     * Read lazily from the launching intent, with 0 when the extra is missing.
     */
    private val coinId by lazy { intent.getIntExtra("coin_id", 0) }

    /** 添加地址成功 */
    private val addAddressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The list is reloaded only when the add screen returns RESULT_OK with
                // ADD_ADDRESS_SUCCESS set to true. A cancelled or unflagged result leaves the list
                // as it is.
                if (result.data?.getBooleanExtra(ADD_ADDRESS_SUCCESS, false) == true) {
                    // 重新获取地址
                    index = 1
                    addressPresenter.getAddress(RequestState.STATE_REFRESH)
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        addAddressLauncher.unregister()
    }
}
