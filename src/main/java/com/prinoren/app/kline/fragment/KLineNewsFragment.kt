/*
 * Shows quick news items filtered by a coin name in a list. NewsLetterPresenter sends each request
 * and reads its parameters back through this fragment's INewsLetterView getters. It then reports
 * to getNewsSuccess or getNewsFailure. Paging is by cursor: an empty lastId makes the response
 * replace the list, while a non-empty one appends to it. The search key comes from the "coin_name"
 * argument or from onRefresh, and tapping an item's share view opens a share popup.
 */
package com.prinoren.app.kline.fragment

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.databinding.FragmentKLineNewsBinding
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.QuickNewsAdapter
import com.prinoren.app.information.custom.NewsSharePopup
import com.prinoren.app.information.presenter.NewsLetterPresenter
import com.prinoren.app.information.response.QuickNews
import com.prinoren.app.information.response.QuickNewsResponse
import com.prinoren.app.information.view.INewsLetterView
import com.prinoren.app.utils.Share2AppUtil
import androidx.constraintlayout.widget.ConstraintLayout

class KLineNewsFragment : BaseKLineCommunityFragment(), INewsLetterView {

    companion object {
        /**
         * Stores the coin name under "coin_name", which initData uses as the search key if
         * onRefresh has not already set one.
         */
        fun create(coinName: String): KLineNewsFragment {
            val fragment = KLineNewsFragment()
            fragment.arguments = bundleOf("coin_name" to coinName)
            return fragment
        }
    }

    private var bind: FragmentKLineNewsBinding? = null
    private val newsPresenter by lazy { NewsLetterPresenter(this) }

    /**
     * Registered when the fragment is constructed so it can be handed to the Twitter share call;
     * its result is ignored.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }
    private val newsAdapter: QuickNewsAdapter by lazy {
        QuickNewsAdapter().apply {
            addChildClickViewIds(R.id.tv_share)
            // Only R.id.tv_share is registered for child clicks, and the popup is built inside the
            // block passed to loginActionOrLogin.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tv_share) {
                    requireContext().loginActionOrLogin {
                        XPopup.Builder(requireContext())
                            .asCustom(NewsSharePopup(requireContext()).apply {
                                type = "share_type_quick"
                                // The clicked row is read from the adapter's data by position and
                                // cast to QuickNews.
                                news = adapter.data[position] as QuickNews
                                onShareToTwitter = {
                                    Share2AppUtil.share2Twitter(launcher, it)
                                }
                            }).show()
                    }
                }
            }
        }
    }

    /**
     * Cursor sent as getLastId: empty means the next response replaces the list, and otherwise it
     * holds the id of the last loaded item so the response is appended.
     */
    private var lastId = ""
    private var search = ""

    override fun onRefresh(coinName: String?) {
        // A null coinName keeps the current key; clearing lastId makes the result replace the
        // list, and the request is sent only while the fragment is added.
        coinName?.let { this.search = it }
        lastId = ""
        if (isAdded) newsPresenter.getNews(RequestState.STATE_REFRESH)
    }

    override fun onLoadMore() {
        if (!newsAdapter.isEmpty()) {
            // With loaded items whose ids are a, b, c, the cursor becomes "c"; on an empty adapter
            // lastId keeps its current value.
            lastId = newsAdapter.data.last().id
        }
        newsPresenter.getNews(RequestState.STATE_REFRESH)
    }

    override fun initBinding() {
        bind = FragmentKLineNewsBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    override fun initView() {
        bind?.rvNews?.apply {
            adapter = newsAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun initData() {
        // The argument is used only when no key exists yet, and a missing argument gives an empty
        // key.
        if (search.isEmpty()) search = arguments?.getString("coin_name") ?: ""
        newsPresenter.getNews()
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    /**
     * Request parameters are fixed: no tag id, page index "1" and page size "20", so paging moves
     * only through lastId.
     */
    override fun getTagId() = ""

    override fun getPageIndex() = "1"

    override fun getPageSize() = "20"

    override fun getLastId() = lastId

    override fun getKey() = search

    override fun getNewsSuccess(response: QuickNewsResponse) {
        response.data?.let {
            if (lastId.isEmpty()) {
                newsAdapter.setList(it.list)
            } else {
                newsAdapter.addData(it.list)
            }
        }
        // The empty label follows the adapter's contents, so it also shows when response.data is
        // null and nothing was loaded before.
        bind?.tvEmpty?.isVisible = newsAdapter.isEmpty()
    }

    override fun getNewsFailure(msg: String) {
        // On failure the list is left as it was and only a message popup is shown.
        showMessagePopup(msg)
    }

}
