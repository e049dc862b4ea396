package com.prinoren.app.information

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.prinoren.app.R
import com.prinoren.app.information.adapter.ArticleNewsAdapter
import com.prinoren.app.information.adapter.TagAdapter
import com.prinoren.app.information.custom.NewsSharePopup
import com.prinoren.app.information.fragment.ArticleFragment
import com.prinoren.app.information.fragment.InfoFragment
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.ext.getSpString
import com.prinoren.app.main.MainActivity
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

/** L1-L4: the news list, an article, a flash news item and a tag's articles, from what the server holds. */
@RunWith(RobolectricTestRunner::class)
class NewsTest : StandInTest() {
    /** L1: tab 4 lists the articles; a search narrows them, one with no match shows the empty view, a tap opens one. */
    @Test
    fun newsTabListsSearchesAndOpensArticles() {
        val activity = openMain()
        activity.tapTab(4)
        val info = activity.fragment(InfoFragment::class.java)
        val page = activity.fragment(ArticleFragment::class.java).requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_article).adapter as ArticleNewsAdapter
        waitFor { list.data.size == 2 }
        assertEquals(listOf("Bitcoin holds above 60000", "What a stablecoin is"), list.data.map { it.name })

        val search = info.requireView().findViewById<EditText>(R.id.etSearch)
        search.setText("stablecoin")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.data.size == 1 }
        assertEquals("2", list.data[0].id)
        search.setText("no such words")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.data.isEmpty() }
        assertTrue(page.findViewById<TextView>(R.id.tv_empty).isVisible)

        search.setText("")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.data.size == 2 }
        page.findViewById<RecyclerView>(R.id.rv_article).let { rv ->
            rv.row(0).tap()
        }
        assertEquals("1", started(ArticleNewsDetailActivity::class.java).getStringExtra("article_news_id"))
    }

    /** L2: an article opened from the news list shows the body the server holds for its id. */
    @Test
    fun articleShowsTheServersBody() {
        server.store.table("newsArticles").add(JsonParser.parseString(
            """{"id":42,"name":"Rates","content":"<p>Rates held</p>","readCount":3,"releaseTime":"2026-01-01 00:00:00","authorName":"desk","type":1}"""
        ).asJsonObject)
        val article = Robolectric.buildActivity(ArticleNewsDetailActivity::class.java, article("42", "[]")).setup().get()
        val web = shadowOf(article.findViewById<WebView>(R.id.web_view))
        waitFor { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("<p>Rates held</p>"))
    }

    /** L3: a flash news item shows its title and text; an id the server doesn't hold shows its refusal. */
    @Test
    fun flashNewsShowsTheServersItem() {
        server.row("quickNews", """{"id":"2","name":"Rates cut","type":1,"releaseTime":"2026-01-03 10:00:00","content":"A quarter point.","goodCount":0,"badCount":0,"shareUrl":0,"isGood":0,"isBad":0}""")
        val detail = Robolectric.buildActivity(NewsLetterDetailActivity::class.java, quick("2")).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tv_news_title).text.toString() == "Rates cut" }
        assertEquals("A quarter point.", detail.findViewById<TextView>(R.id.tvContent).text.toString())

        Robolectric.buildActivity(NewsLetterDetailActivity::class.java, quick("99")).setup()
        waitFor { latestToast() == "no such flash news" }
    }

    /** L4: an article's tag chip opens the tag's articles; a tag with none shows the empty view. */
    @Test
    fun tagChipListsTheTagsArticles() {
        val tags = """[{"id":"1","name":"Markets"},{"id":"2","name":"Research"}]"""
        val article = Robolectric.buildActivity(ArticleNewsDetailActivity::class.java, article("1", tags)).setup().get()
        val chips = article.findViewById<RecyclerView>(R.id.rv_tag)
        waitFor { (chips.adapter as TagAdapter).data.map { it.name } == listOf("Markets") }
        chips.row(0).tap()
        val tag = Robolectric.buildActivity(TagActivity::class.java, started(TagActivity::class.java)).setup().get()
        val list = tag.findViewById<RecyclerView>(R.id.rv_article).adapter as ArticleNewsAdapter
        waitFor { list.data.isNotEmpty() }
        assertEquals(listOf("1"), list.data.map { it.id })

        val empty = Intent(RuntimeEnvironment.getApplication(), TagActivity::class.java)
            .putExtra("tag_data", """{"id":"9","name":"Events"}""").putExtra("tag_list_data", tags).putExtra("news_type", "article_news")
        val none = Robolectric.buildActivity(TagActivity::class.java, empty).setup().get()
        waitFor { none.findViewById<TextView>(R.id.tv_empty).isVisible }
    }

    /** L5: a guest's share asks for a login; a signed-in user's share sheet shows the article, and "friends" opens the chat picker with it. */
    @Test
    fun anArticleIsSharedToFriends() {
        server.store.table("newsArticles").add(JsonParser.parseString(
            """{"id":42,"name":"Rates","content":"<p>Rates held</p>","readCount":3,"releaseTime":"2026-01-01 00:00:00","authorName":"desk","type":1}"""
        ).asJsonObject)
        val guest = Robolectric.buildActivity(ArticleNewsDetailActivity::class.java, article("42", "[]")).setup().get()
        guest.findViewById<TextView>(R.id.tv_share).tap()
        started(LoginActivity::class.java)
        signIn(server, "7")
        openMain() // keeps the user's invite link, which the sheet's QR code carries
        waitFor { RuntimeEnvironment.getApplication().getSpString("invite_address").isNotEmpty() }
        val article = Robolectric.buildActivity(ArticleNewsDetailActivity::class.java, article("42", "[]")).setup().get()
        article.findViewById<TextView>(R.id.tv_share).tap()
        val sheet = article.popup(NewsSharePopup::class.java)
        assertEquals("Rates", sheet.findViewById<TextView>(R.id.tv_title).text.toString())
        sheet.findViewById<RecyclerView>(R.id.rv_share).row(0).tap()
        val pick = started(SelfShareActivity::class.java)
        assertEquals(listOf("share_type_article", "42", "Rates"), listOf("share_type", "article_id", "article_title").map { pick.getStringExtra(it) })
    }

    private fun article(id: String, tags: String) = Intent(RuntimeEnvironment.getApplication(), ArticleNewsDetailActivity::class.java)
        .putExtra("article_news_id", id)
        .putExtra("news_type", "article_news")
        .putExtra("article_title", "Rates")
        .putExtra("article_release_time", "2026-01-01 00:00:00")
        .putExtra("tag_list_data", tags)

    private fun quick(id: String) = Intent(RuntimeEnvironment.getApplication(), NewsLetterDetailActivity::class.java).putExtra("quick_news_id", id)
}
