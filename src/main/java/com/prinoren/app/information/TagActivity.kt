/*
 * Shows a paged list of articles for the tag passed in the intent and lets the user pull to
 * refresh or load more. Each request goes through ArticlePresenter, which reads the tag id, page
 * index, page size, last id and key back from this activity's IArticleView getters. Results arrive
 * in getArticleSuccess or getArticleFailure. Refresh and load-more only change pageIndex and last
 * before asking again, so those two fields are the paging state the presenter sees.
 */
package com.prinoren.app.information

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityTagBinding
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.information.adapter.ArticleNewsAdapter
import com.prinoren.app.information.presenter.ArticlePresenter
import com.prinoren.app.information.response.ArticleNewsResponse
import com.prinoren.app.information.response.TagResponse
import com.prinoren.app.information.view.IArticleView

class TagActivity : BaseBindActivity(), IArticleView {
    private val bind by lazy { ActivityTagBinding.inflate(layoutInflater) }
    private val articlePresenter by lazy { ArticlePresenter(this) }
    private val articleAdapter by lazy {
        ArticleNewsAdapter().apply {
            // Tapping an item opens its detail screen and passes along the tag list and news type
            // strings this screen received.
            setOnItemClickListener { _, _, position ->
                val article = data[position]
                startActivity(
                    ArticleNewsDetailActivity::class.java,
                    bundleOf(
                        "article_news_id" to article.id,
                        "tag_list_data" to tagList,
                        "news_type" to newsType,
                        "article_title" to article.name,
                        "article_author" to article.authorName,
                        "article_release_time" to article.releaseTime
                    )
                )
                // Closing here means the detail screen replaces this one rather than stacking on
                // top of it.
                finish()
            }
        }
    }
    /**
     * Page numbers start at 1; page 1 means a fresh list, and any higher page appends.
     */
    private var pageIndex = 1
    private val tagList by lazy { intent.getStringExtra("tag_list_data") }
    private val newsType by lazy { intent.getStringExtra("news_type") }

    /**
     * The tag_data extra must be present, since the !! throws when it is missing; it is converted
     * with toObject into a TagResponse.Tag.
     */
    private val tag by lazy { intent.getStringExtra("tag_data")!!.toObject(TagResponse.Tag::class.java) }
    /**
     * Empty for the first page, otherwise the id of the last article already shown.
     */
    private var last = ""
    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        initHeadView()
        initRecyclerView()
        // For a tag named music this shows #music#.
        bind.tvTag.text = "#${tag.name}#"
    }

    override fun initData() {
        articlePresenter.getArticleList()
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh starts paging over from an empty cursor.
                pageIndex = 1
                last = ""
                articlePresenter.getArticleList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no items there is nothing to page after, so only the load-more animation is
                // stopped.
                if (!articleAdapter.isEmpty()) {
                    //取最后一个作为last
                    pageIndex++
                    last = articleAdapter.data.last().id
                    articlePresenter.getArticleList()
                } else {
                    bind.refresh.finishAction()
                }
            }
        })
    }

    private fun initHeadView() {
        bind.headView.init("", defaultTitleColor, R.drawable.back_white)
    }

    private fun initRecyclerView() {
        bind.rvArticle.layoutManager = LinearLayoutManager(this)
        bind.rvArticle.adapter = articleAdapter
    }

    override fun isDark(): Boolean = false
    override fun getTagId(): String = tag.id
    override fun getPageIndex(): String = pageIndex.toString()
    /**
     * Pages are a fixed 20 articles.
     */
    override fun getPageSize(): String = 20.toString()
    override fun getLastId(): String = last
    override fun getKey(): String = ""
    override fun getArticleSuccess(response: ArticleNewsResponse) {
        response.data?.let { data ->
            bind.refresh.finishAction()
            // Page 1 replaces the list and later pages append to it.
            if (pageIndex == 1) {
                articleAdapter.setList(data.list)
            } else {
                articleAdapter.addData(data.list)
            }
            // The empty label shows only when no articles remain after the update.
            bind.tvEmpty.visibility = if (articleAdapter.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getArticleFailure(msg: String) {
        bind.refresh.finishAction()
        makeToast(msg)
        // This undoes the increment from load-more, so a failed request for page 3 leaves
        // pageIndex at 2.
        if (pageIndex != 1) pageIndex--
    }
}
