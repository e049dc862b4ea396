/*
 * Shows a paged list of quick news fed by NewsLetterPresenter, which reads the key, tag, page size
 * and lastId back through the view methods. refresh, search and filter clear lastId, so the answer
 * replaces the list. loadMore sets lastId to the last shown item's id, so the answer is appended.
 * A tap opens the item's detail.
 */
package com.prinoren.app.information.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.databinding.FragmentNewsLetterBinding
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.NewsLetterDetailActivity
import com.prinoren.app.information.adapter.QuickNewsAdapter
import com.prinoren.app.information.presenter.NewsLetterPresenter
import com.prinoren.app.information.response.QuickNewsResponse
import com.prinoren.app.information.view.INewsLetterView

/**快讯*/
class NewsLetterFragment : BaseInfoFragment(), INewsLetterView {

    /**
     * Set in initBinding and cleared in onDestroy. Every use goes through bind?., so an answer
     * arriving after destruction touches no view.
     */
    private var bind: FragmentNewsLetterBinding? = null
    private val newsPresenter by lazy { NewsLetterPresenter(this) }
    private val newsAdapter by lazy {
        QuickNewsAdapter().apply {
            setOnItemClickListener { _, _, position ->
                requireContext().startActivity("quick_news_id", data[position].id, NewsLetterDetailActivity::class.java)
            }
        }
    }

    override fun initBinding() {
        bind = FragmentNewsLetterBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    override fun initView() {
        bind?.rvNews?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = newsAdapter
        }
    }

    override fun initData() {
        newsPresenter.getNews()
    }

    override fun refresh() {
        // An empty lastId asks for the first page, which replaces the list.
        lastId = ""
        newsPresenter.getNews(RequestState.STATE_REFRESH)
    }

    override fun loadMore() {
        // With no items there is no id to page from, so nothing is requested.
        if (!newsAdapter.isEmpty()) {
            lastId = newsAdapter.data.last().id
            newsPresenter.getNews(RequestState.STATE_REFRESH)
        }
    }

    private var tagValue: String = ""
    private var search: String = ""
    /**
     * search keeps the chosen tag and filter keeps the typed key, so the two narrow the list
     * together; each one starts again from the first page.
     */
    override fun search(key: String) {
        search = key
        lastId = ""
        newsPresenter.getNews()
    }

    override fun filter(tagId: String) {
        lastId = ""
        tagValue = tagId
        newsPresenter.getNews()
    }

    override fun scrollToTop() {
        if (!newsAdapter.isEmpty())
            bind?.rvNews?.smoothScrollToPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    override fun getTagId(): String = tagValue

    override fun getKey(): String = search

    override fun getPageSize(): String = "20"

    /**
     * Paging moves through lastId; the page index stays "1".
     */
    override fun getPageIndex(): String = "1"

    private var lastId: String = ""
    override fun getLastId(): String = lastId

    override fun getNewsSuccess(newsResponse: QuickNewsResponse) {
        newsResponse.data?.let { data ->
            if (lastId.isEmpty())
                // An empty lastId marks a first-page answer, which replaces the rows. Otherwise
                // the page is added below, e.g. 20 rows plus a page of 15 gives 35.
                newsAdapter.setList(data.list)
            else
                newsAdapter.addData(data.list)
            // Recomputed after either path, so the label shows only when the resulting list is
            // empty.
            bind?.tvEmpty?.isVisible = newsAdapter.isEmpty()
        }
    }

    override fun getNewsFailure(msg: String) {
        makeToast(msg)
    }
}
