/*
 * Shows the address book as a paged list and hands user actions to helper handlers. initView
 * builds the adapter from the activity-scoped AddressBookViewModel, and setListeners then attaches
 * a load-state listener to that adapter, so initView must run first. setObserver feeds pages from
 * AddressBookPagingSourceProvider, and the two companion event streams, into handlers that each
 * receive this fragment.
 */
package com.zendetor.gui.ui.setting.address_book.fragment

import android.content.Intent
import android.graphics.Point
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.liveData
import com.zendetor.gui.AddressBookAdapter
import com.zendetor.gui.AddressBookBinding
import com.zendetor.gui.AddressBookItemClickHandler
import com.zendetor.gui.AddressBookLoadStateListener
import com.zendetor.gui.AddressBookPagingObserver
import com.zendetor.gui.AddressBookPagingSourceProvider
import com.zendetor.gui.AddressBookViewModel
import com.zendetor.gui.AddressDeleteDialogListener
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.R
import com.zendetor.gui.SingleEventLiveData
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity

class AddressBookFragment : BaseBindingFragment2<AddressBookBinding>(R.layout.pn_fragment_address_book) {
    /**
     * Set in initView; reading it before then throws, because it is lateinit.
     */
    internal lateinit var addressInfoAdapter: AddressBookAdapter
    private val viewModel: AddressBookViewModel by activityViewModels()

    override fun initView() {
        // Copies the view model's selectMode into the shared companion flag each time the view is
        // built.
        isEmptyAddressBook = viewModel.selectMode
        addressInfoAdapter = AddressBookAdapter(viewModel)
        binding.c.adapter = addressInfoAdapter
    }

    override fun setListeners() {
        binding.a.setOnClickListener {
            startActivity(
                Intent(requireActivity(), NewOrEditAddressActivity::class.java).putExtra(
                    "ADDRESS_KEY", ""
                )
            )
        }
        addressInfoAdapter.addLoadStateListener(AddressBookLoadStateListener(this))
    }

    override fun setObserver() {
        // Address book pages of 1000 entries, without placeholders
        val pagerLiveData = Pager(
            config = PagingConfig(pageSize = 1000, enablePlaceholders = false),
            pagingSourceFactory = AddressBookPagingSourceProvider
        ).liveData
        pagerLiveData.observe(this, Observer(AddressBookPagingObserver(this)))
        // The fragment is the lifecycle owner here, so events reach the handlers only while it is
        // at least started.
        addEvent.observe(this, Observer(AddressDeleteDialogListener(this)))
        deleteEvent.observe(this, Observer(AddressBookItemClickHandler(this)))
    }

    companion object {
        /**
         * Companion members live for the whole process and are shared by every fragment instance;
         * touchPoint is one mutable Point reused by all callers.
         */
        var isEmptyAddressBook = false
        val addEvent = SingleEventLiveData<AddressInfo>()
        val deleteEvent = SingleEventLiveData<AddressInfo>()
        val touchPoint = Point()
    }
}
