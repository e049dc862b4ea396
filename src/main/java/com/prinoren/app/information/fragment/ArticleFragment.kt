/*
 * Shows a list of articles loaded through ArticlePresenter and opens a detail screen when one is
 * tapped. The fragment keeps its own query state (lastId, tag filter and search key) and returns
 * it through the IArticleView getters. refresh, search and filter clear lastId, so the next
 * success replaces the list. loadMore sets lastId to the last shown item, so the next success is
 * appended.
 */
package com.prinoren.app.information.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.databinding.FragmentArticleBinding
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.ArticleNewsDetailActivity
import com.prinoren.app.information.adapter.ArticleNewsAdapter
import com.prinoren.app.information.presenter.ArticlePresenter
import com.prinoren.app.information.response.ArticleNewsResponse
import com.prinoren.app.information.response.TagResponse
import com.prinoren.app.information.view.IArticleView

/**文章*/
class ArticleFragment : BaseInfoFragment(), IArticleView {

    private var bind: FragmentArticleBinding? = null
    private val articlePresenter by lazy { ArticlePresenter(this) }
    /**
     * Each tap sends the tapped article's id, name, author and release time, plus tagList as JSON,
     * to ArticleNewsDetailActivity.
     */
    private val articleAdapter by lazy {
        ArticleNewsAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                // The id check keeps repeated clicks from stacking more than one "0" (total) entry
                // at the front.
                if (tagList.firstOrNull()?.id != "0")
                    // Example: tags [A, B] become [0/total, A, B] on the first tap and stay that
                    // way on later taps until setTagList replaces them.
                    tagList.add(0, TagResponse.Tag("0", getString(R.string.total)))
                startActivity(
                    context, ArticleNewsDetailActivity::class.java, bundleOf(
                        "article_news_id" to item.id,
                        "tag_list_data" to toJson(tagList),
                        "news_type" to "article_news",
                        "article_title" to item.name,
                        "article_author" to item.authorName,
                        "article_release_time" to item.releaseTime,
                    )
                )
            }
        }
    }
    /**
     * Filled by setTagList, and the click handler prepends the total entry to this same list.
     */
    private val tagList = mutableListOf<TagResponse.Tag>()

    /**
     * Replaces the whole list, so an earlier prepended total entry is dropped unless dataList has
     * one.
     */
    fun setTagList(dataList: List<TagResponse.Tag>) {
        tagList.clear()
        tagList.addAll(dataList)
    }

    override fun initBinding() {
        bind = FragmentArticleBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {
        articlePresenter.getArticleList()
    }

    private fun initRecyclerView() {
        bind?.rvArticle?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = articleAdapter
        }
    }

    override fun refresh() {
        lastId = ""
        articlePresenter.getArticleList(RequestState.STATE_REFRESH)
    }

    override fun loadMore() {
        // Nothing is requested while the adapter is empty, since there is no last item id to page
        // from.
        if (!articleAdapter.isEmpty()) {
            lastId = articleAdapter.data.last().id
            articlePresenter.getArticleList(RequestState.STATE_REFRESH)
        }
    }

    private var tagValue: String = ""
    private var search: String = ""
    override fun search(key: String) {
        // search keeps the current tagValue and filter keeps the current key, so the two apply
        // together.
        search = key
        lastId = ""
        articlePresenter.getArticleList()
    }

    override fun filter(tagId: String) {
        lastId = ""
        tagValue = tagId
        articlePresenter.getArticleList()
    }

    override fun scrollToTop() {
        if (!articleAdapter.isEmpty())
            bind?.rvArticle?.smoothScrollToPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    override fun getTagId(): String {
        return tagValue
    }


    override fun getKey(): String {
        return search
    }

    override fun getPageSize(): String {
        return "20"
    }

    /**
     * The page index is always "1"; loadMore moves through the list only by changing lastId.
     */
    override fun getPageIndex(): String {
        return "1"
    }

    /**
     * Empty means first page, and getArticleSuccess then replaces the adapter's data instead of
     * appending.
     */
    private var lastId: String = ""
    override fun getLastId(): String = lastId

    override fun getArticleSuccess(response: ArticleNewsResponse) {
        // A response with null data leaves both the list and the empty label unchanged.
        response.data?.let { data ->
            if (lastId.isEmpty())
                articleAdapter.setList(data.list)
            else
                articleAdapter.addData(data.list)
            // The empty label follows the adapter after either a replace or an append. For
            // example, a filter that returns no items clears the list and shows the label.
            bind?.tvEmpty?.isVisible = articleAdapter.isEmpty()
        }
    }

    override fun getArticleFailure(msg: String) {
        makeToast(msg)
    }

}
