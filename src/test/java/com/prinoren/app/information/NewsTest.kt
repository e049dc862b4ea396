package com.prinoren.app.information

import android.content.Intent
import android.webkit.WebView
import com.google.gson.JsonParser
import com.prinoren.app.R
import com.prinoren.app.startServer
import com.prinoren.app.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** L2: an article opened from the news list shows the body the server holds for its id. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    @Test
    fun articleShowsTheServersBody() {
        val server = startServer()
        try {
            server.store.table("newsArticles").add(JsonParser.parseString(
                """{"id":42,"name":"Rates","content":"<p>Rates held</p>","readCount":3,"releaseTime":"2026-01-01 00:00:00","authorName":"desk","type":1}"""
            ).asJsonObject)
            val intent = Intent(RuntimeEnvironment.getApplication(), ArticleNewsDetailActivity::class.java)
                .putExtra("article_news_id", "42")
                .putExtra("news_type", "article_news")
                .putExtra("article_title", "Rates")
                .putExtra("article_release_time", "2026-01-01 00:00:00")
                .putExtra("tag_list_data", "[]")
            val article = Robolectric.buildActivity(ArticleNewsDetailActivity::class.java, intent).setup().get()
            val web = shadowOf(article.findViewById<WebView>(R.id.web_view))
            waitFor { web.lastLoadDataWithBaseURL != null }
            assertTrue(web.lastLoadDataWithBaseURL.data.contains("<p>Rates held</p>"))
        } finally {
            server.stop()
        }
    }
}
