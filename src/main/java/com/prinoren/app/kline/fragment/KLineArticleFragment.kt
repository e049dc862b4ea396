/*
 * Lists articles about one coin on the K-line community screen, using one presenter for tags and
 * one for articles. The presenters pull their query values through the getters, with the coin name
 * as the search key. lastId drives paging: when it is empty the result replaces the list,
 * otherwise it is appended. Clicking an article opens the detail activity and passes the tag list
 * as JSON with a "total" tag at the front.
 */
package com.prinoren.app.kline.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.databinding.FragmentKLineArticleBinding
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.ArticleNewsDetailActivity
import com.prinoren.app.information.adapter.ArticleNewsAdapter
import com.prinoren.app.information.presenter.ArticlePresenter
import com.prinoren.app.information.presenter.InfoTagPresenter
import com.prinoren.app.information.response.ArticleNewsResponse
import com.prinoren.app.information.response.TagResponse
import com.prinoren.app.information.view.IArticleView
import com.prinoren.app.information.view.IInfoTagView

class KLineArticleFragment : BaseKLineCommunityFragment(), IInfoTagView, IArticleView {

    private var bind: FragmentKLineArticleBinding? = null

    private val tagPresenter: InfoTagPresenter by lazy {
        InfoTagPresenter(this)
    }
    private val articlePresenter: ArticlePresenter by lazy {
        ArticlePresenter(this)
    }
    private val articleAdapter by lazy {
        ArticleNewsAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val info = data[position]
                // An empty tagList also gets the "total" tag; the id check
                // keeps the "total" tag from being added twice.
                if (tagList.firstOrNull()?.id != "0") {
                    tagList.add(0, TagResponse.Tag("0", getString(R.string.total)))
                }
                // tagList is changed in place, so the "total" tag stays at index 0 until
                // getTagListSuccess clears and refills the list.
                context.startActivity(
                    ArticleNewsDetailActivity::class.java,
                    bundleOf(
                        "article_news_id" to info.id,
                        "tag_list_data" to tagList.toJson(),
                        "news_type" to "article_news",
                        "article_title" to info.name,
                        "article_author" to info.authorName,
                        "article_release_time" to info.releaseTime
                    )
                )
            }
        }
    }
    private var search = ""
    /**
     * Empty means the next result replaces the list; set to the last shown id for load more.
     */
    private var lastId = ""
    /**
     * Filled only by getTagListSuccess; stays empty if the tag request fails.
     */
    private val tagList = mutableListOf<TagResponse.Tag>()

    companion object {
        fun create(coinName: String) = KLineArticleFragment().apply {
            arguments = bundleOf(
                "coin_name" to coinName
            )
        }
    }

    /**
     * A null coinName keeps the current search. search and lastId are updated even when the
     * fragment is not added, so initData later uses them.
     */
    override fun onRefresh(coinName: String?) {
        coinName?.let { search = it }
        lastId = ""
        if (isAdded) {
            articlePresenter.getArticleList(RequestState.STATE_REFRESH)
        }
    }

    /**
     * With an empty adapter lastId keeps its value, so a load more after a refresh still replaces
     * the list.
     */
    override fun onLoadMore() {
        if (!articleAdapter.isEmpty()) {
            lastId = articleAdapter.data.last().id
        }
        articlePresenter.getArticleList(RequestState.STATE_REFRESH)
    }

    override fun initBinding() {
        bind = FragmentKLineArticleBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        bind?.run {
            rvArticle.run {
                adapter = articleAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    override fun initData() {
        // A coin name set by onRefresh before initData takes precedence over the "coin_name"
        // argument.
        if (search.isEmpty()) {
            search = arguments?.getString("coin_name") ?: ""
        }
        tagPresenter.getTagList()
        articlePresenter.getArticleList()
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    override fun getInfoType() = "2"

    override fun getTagListSuccess(response: TagResponse) {
        response.data?.let {
            tagList.run {
                clear()
                addAll(it)
            }
        }
    }

    override fun getTagListFailure(msg: String) = showMessagePopup(msg)

    override fun getTagId() = ""

    /**
     * The page index is fixed at 1 and the page size at 20, so paging relies on lastId alone.
     */
    override fun getPageIndex() = "1"

    override fun getPageSize() = "20"

    override fun getLastId() = lastId

    override fun getKey() = search

    /**
     * Null data leaves the list as it was, but the empty view is updated anyway; e.g. a first page
     * with an empty list shows tvEmpty.
     */
    override fun getArticleSuccess(response: ArticleNewsResponse) {
        response.data?.let { data ->
            if (lastId.isEmpty()) {
                articleAdapter.setList(data.list)
            } else {
                articleAdapter.addData(data.list)
            }
        }
        bind?.run {
            tvEmpty.visibility = if (articleAdapter.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getArticleFailure(msg: String) = showMessagePopup(msg)
}
