package com.prinoren.app.information

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.information.adapter.ArticleNewsAdapter
import com.prinoren.app.information.adapter.QuickNewsAdapter
import com.prinoren.app.information.adapter.TagAdapter
import com.prinoren.app.information.custom.ArticleTypePopup
import com.prinoren.app.information.custom.TaskCompletePopup
import com.prinoren.app.information.custom.NewsSharePopup
import com.prinoren.app.information.fragment.ArticleFragment
import com.prinoren.app.information.fragment.InfoFragment
import com.prinoren.app.information.fragment.NewsLetterFragment
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.ext.getSpString
import com.prinoren.app.main.IntegralActivity
import com.prinoren.app.main.MainActivity
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.main.fragment.TaskFragment
import com.prinoren.app.findText
import com.prinoren.app.onFirstScreen
import com.prinoren.app.row
import com.prinoren.app.signIn
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The news list, an article, a flash news item and a tag's articles, from what the server holds. */
@RunWith(RobolectricTestRunner::class)
class NewsTest : StandInTest() {
    /** Tab 4 lists the articles; a search narrows them, one with no match shows the empty view; the filter keeps one tag's; a tap opens one. */
    @Test
    fun newsTabListsSearchesAndOpensArticles() {
        val activity = startApp()
        val (info, rv) = newsTab(activity)
        val page = activity.fragment(ArticleFragment::class.java).requireView()
        val list = rv.adapter as ArticleNewsAdapter
        assertEquals(listOf("Bitcoin holds above 60000", "What a stablecoin is"), list.data.map { it.name })

        val search = info.requireView().findViewById<EditText>(R.id.etSearch)
        search.setText("stablecoin")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.data.size == 1 }
        assertEquals("2", list.data[0].id)
        search.setText("no such words")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.data.isEmpty() }
        assertEquals(activity.getString(R.string.no_data), page.findViewById<TextView>(R.id.tv_empty).takeIf { it.isShown }?.text.toString())
        search.setText("")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.data.size == 2 }

        // the filter offers the articles' tags (type 2) after "all"; Research keeps its one article
        info.requireView().findViewById<View>(R.id.iv_filter).tap()
        val filter = activity.popup(ArticleTypePopup::class.java)
        val tags = filter.findViewById<RecyclerView>(R.id.rv_tag)
        waitFor { tags.adapter!!.itemCount == 3 }
        tags.row(2).tap()
        filter.findViewById<View>(R.id.tv_filter).tap()
        waitFor { list.data.map { it.id } == listOf("2") }
        rv.row(0).tap()
        assertEquals("2", started(ArticleNewsDetailActivity::class.java).getStringExtra("article_news_id"))
    }

    /** An article opened from the news list shows the body the server holds for its id; a guest's share asks for a login. */
    @Test
    fun articleShowsTheServersBody() {
        val article = openArticle(startApp(), 0)
        val web = shadowOf(article.findViewById<WebView>(R.id.web_view))
        waitFor { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("<p>Bitcoin held above 60000 USDT through the week.</p>"))
        // the tags take one row, not the room of the article's text
        val tags = article.findViewById<RecyclerView>(R.id.rv_tag)
        assertEquals(tags.row(0).height, tags.height)
        article.findViewById<TextView>(R.id.tv_share).tap()
        started(LoginActivity::class.java)
    }

    /** The reading task: the points page's "Read the news" opens the news tab with its countdown; when it runs out the task advances and a popup says so. */
    @Test
    fun readingTheNewsAdvancesItsTask() {
        val activity = startTheReadingTask()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        activity.popup(TaskCompletePopup::class.java)
        waitFor { server.store.table("missionProgress").any { it.get("missionId").asString == "2" && it.get("nowQty").asInt == 1 } }
    }

    /** The reading task run out while an article is open: the article shows the popup, and its "continue" leaves the article. */
    @Test
    fun readingTaskEndsOnAnOpenArticle() {
        val activity = startTheReadingTask()
        val rv = activity.fragment(ArticleFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_article)
        waitFor { rv.adapter!!.itemCount == 2 }
        rv.row(0).tap()
        val article = open(ArticleNewsDetailActivity::class.java)
        // the article covers the news tab
        main!!.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        article.popup(TaskCompletePopup::class.java).findViewById<View>(R.id.tv_continue).tap()
        assertTrue(article.isFinishing)
        main!!.resume()
    }

    /** Signed in, the app started and the points page's "Read the news" tapped: the news tab shows the task's countdown. */
    private fun startTheReadingTask(): MainActivity {
        signIn(server, "7")
        val activity = startApp()
        activity.fragment(IndexFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_activity_tab).row(0).tap()
        val points = open(IntegralActivity::class.java)
        // the tabs turn the pages once the tasks are in
        points.fragment(TaskFragment::class.java) { it.taskAdapter.data.isNotEmpty() }
        points.window.decorView.findText(points.getString(R.string.tab_daily_tasks))!!.tap()
        val tasks = points.fragment(TaskFragment::class.java, clock = true) { it.isResumed && it.taskAdapter.data.map { t -> t.enName } == listOf("Read the news") }
        val row = tasks.requireView().findViewById<RecyclerView>(R.id.rv_task).row(0)
        listOf(R.id.tv_status1, R.id.tv_status2).map { row.findViewById<View>(it) }.first { it.visibility == View.VISIBLE }.tap()
        val info = activity.fragment(InfoFragment::class.java)
        waitFor { info.requireView().findViewById<View>(R.id.tv_task).isShown }
        return activity
    }

    /** On a phone set to Korean the news tab opens on the flash news; a tapped item shows its title and text; an id the server doesn't hold shows its refusal. */
    @Test
    @Config(qualifiers = "+ko")
    fun flashNewsShowsTheServersItem() {
        server.row("quickNews", """{"id":"2","name":"Rates cut","type":1,"releaseTime":"2026-01-03 10:00:00","content":"A quarter point.","goodCount":0,"badCount":0,"shareUrl":0,"isGood":0,"isBad":0}""")
        val activity = startApp()
        activity.tapTab(4)
        val rv = activity.fragment(NewsLetterFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_news)
        waitFor { rv.adapter!!.itemCount == 2 }
        rv.row((rv.adapter as QuickNewsAdapter).data.indexOfFirst { it.name == "Rates cut" }).tap()
        val detail = open(NewsLetterDetailActivity::class.java)
        waitFor { detail.findViewById<TextView>(R.id.tv_news_title).text.toString() == "Rates cut" }
        assertEquals("A quarter point.", detail.findViewById<TextView>(R.id.tvContent).text.toString())

        Robolectric.buildActivity(NewsLetterDetailActivity::class.java, quick("99")).setup()
        waitFor { latestToast() == "no such flash news" }
    }

    /** An article's tag chip opens the tag's articles; a tag with none shows the empty view. */
    @Test
    fun tagChipListsTheTagsArticles() {
        val chips = openArticle(startApp(), 0).findViewById<RecyclerView>(R.id.rv_tag)
        waitFor { (chips.adapter as TagAdapter).data.map { it.name } == listOf("Markets") }
        chips.row(0).tap()
        val tag = open(TagActivity::class.java)
        val list = tag.findViewById<RecyclerView>(R.id.rv_article).adapter as ArticleNewsAdapter
        waitFor { list.data.isNotEmpty() }
        assertEquals(listOf("1"), list.data.map { it.id })
        // the tag's name heads the page, above its articles
        val name = tag.findViewById<TextView>(R.id.tv_tag)
        assertEquals("#Markets#", name.text.toString())
        assertTrue(name.onFirstScreen() && IntArray(2).also(name::getLocationInWindow)[1] < IntArray(2).also(tag.findViewById<View>(R.id.refresh)::getLocationInWindow)[1])

        val empty = Intent(RuntimeEnvironment.getApplication(), TagActivity::class.java)
            .putExtra("tag_data", """{"id":"9","name":"Events"}""").putExtra("tag_list_data", "[]").putExtra("news_type", "article_news")
        val none = Robolectric.buildActivity(TagActivity::class.java, empty).setup().get()
        waitFor { none.findViewById<TextView>(R.id.tv_empty).isVisible }
    }

    /** A signed-in user's share sheet shows the article, and "friends" opens the chat picker with it. */
    @Test
    fun anArticleIsSharedToFriends() {
        signIn(server, "7")
        val home = startApp()
        // the app keeps the user's invite link, which the sheet's QR code carries
        waitFor { RuntimeEnvironment.getApplication().getSpString("invite_address").isNotEmpty() }
        val article = openArticle(home, 0)
        article.findViewById<TextView>(R.id.tv_share).tap()
        val sheet = article.popup(NewsSharePopup::class.java)
        assertEquals("Bitcoin holds above 60000", sheet.findViewById<TextView>(R.id.tv_title).text.toString())
        // the card that "save picture" draws holds the article
        assertEquals(sheet.findViewById<View>(R.id.tv_title), sheet.findViewById<View>(R.id.scroll_view).findViewById<View>(R.id.tv_title))
        // each share option is its picture and word, once Glide has set each picture as its word's top drawable
        // (the grid's row takes its tallest option's height)
        val options = sheet.findViewById<RecyclerView>(R.id.rv_share)
        waitFor { (0 until options.adapter!!.itemCount).all { options.row(it).findViewById<TextView>(R.id.tv_text).compoundDrawables[1] != null } }
        val option = options.row(0)
        assertEquals(option.findViewById<View>(R.id.tv_text).height, option.height)
        option.tap()
        val pick = started(SelfShareActivity::class.java)
        assertEquals(listOf("share_type_article", "1", "Bitcoin holds above 60000"), listOf("share_type", "article_id", "article_title").map { pick.getStringExtra(it) })
    }

    /** The news tab (bottom tab 4) and its article list, once the list holds the server's two articles. */
    private fun newsTab(activity: MainActivity): Pair<InfoFragment, RecyclerView> {
        activity.tapTab(4)
        val info = activity.fragment(InfoFragment::class.java)
        val rv = activity.fragment(ArticleFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_article)
        // and its tags, which an opened article's chips come from
        waitFor { rv.adapter!!.itemCount == 2 && info.tagList.isNotEmpty() }
        return info to rv
    }

    /** The article of the news list's row, opened by its tap. */
    private fun openArticle(activity: MainActivity, row: Int): ArticleNewsDetailActivity {
        newsTab(activity).second.row(row).tap()
        return open(ArticleNewsDetailActivity::class.java)
    }

    private fun quick(id: String) = Intent(RuntimeEnvironment.getApplication(), NewsLetterDetailActivity::class.java).putExtra("quick_news_id", id)
}
