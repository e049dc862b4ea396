package com.prinoren.app.information

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.prinoren.app.R
import com.prinoren.app.information.adapter.CommunityPostAdapter
import com.prinoren.app.information.fragment.CommunityFragment
import com.prinoren.app.information.fragment.RecommendPostFragment
import com.prinoren.app.information.fragment.CommunicationFragment
import com.prinoren.app.main.MainActivity
import com.prinoren.app.signIn
import com.prinoren.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** K: the community feed, posts, follows and notices, against what the server holds. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest : StandInTest() {
    /** MainActivity's tab 3, the community tab. */
    private fun communityTab(): CommunicationFragment {
        val activity = openMain()
        activity.tapTab(3)
        return activity.fragment(CommunicationFragment::class.java)
    }

    /** User 7 signed in, two posts of user 9 beside the seed's, and the community tab's feed: its tabs are up. */
    private fun feed(): CommunityFragment {
        signIn(server, "7")
        server.row("users", """{"userId":"9","phone":"13900000009","checkStatus":2}""")
        server.row("communityTopics", """{"id":"11","user_id":"9","category_id":"2","parent_id":"0","deep":0,"content":"BTC to the moon"}""")
        server.row("communityTopics", """{"id":"12","user_id":"9","category_id":"3","parent_id":"0","deep":0,"content":"ETH notes"}""")
        val tab = communityTab()
        tab.requireView().findViewById<View>(R.id.tv_explore).performClick()
        val community = tab.requireActivity().fragment(CommunityFragment::class.java)
        // the three fixed tabs and the two categories marked is_top
        waitFor { community.requireView().findViewById<DslTabLayout>(R.id.tabLayout).childCount == 5 }
        return community
    }

    /** K1, K2: the feed lists the posts by category; a like counts and a second tap takes it back. */
    @Test
    fun feedListsPostsAndCountsLikes() {
        val community = feed()
        val page = community.requireActivity().fragment(RecommendPostFragment::class.java).requireView()
        val rv = page.findViewById<RecyclerView>(R.id.rvPost)
        val posts = rv.adapter as CommunityPostAdapter
        waitFor { posts.data.size == 3 }
        assertEquals(listOf("1", "11", "12"), posts.data.map { it.id })

        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 3000)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llLike).performClick()
        waitFor { posts.data[1].is_like == 1 }
        assertEquals("1", posts.data[1].like)
        assertEquals("11", server.store.table("communityLikes").single().get("topicId").asString)
        rv.layout(0, 0, 1000, 3000)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llLike).performClick()
        waitFor { posts.data[1].is_like == 0 }
        assertEquals("0", posts.data[1].like)
    }

    /** K16: the search screen's square page finds the posts holding the words; words no post holds find none. */
    @Test
    fun searchFindsPostsHoldingTheWords() {
        val community = feed()
        community.requireView().findViewById<View>(R.id.ivSearch).performClick()
        val search = Robolectric.buildActivity(CommunityTopicSearchActivity::class.java, started(CommunityTopicSearchActivity::class.java)).setup().get()
        val square = search.fragment(RecommendPostFragment::class.java) { it.arguments?.getString("community_category_id") == "-1" }
        val posts = square.requireView().findViewById<RecyclerView>(R.id.rvPost).adapter as CommunityPostAdapter
        waitFor { posts.data.size == 3 }
        search.findViewById<EditText>(R.id.et_search).setText("ETH")
        passTime(600)
        waitFor { posts.data.map { it.id } == listOf("12") }
        search.findViewById<EditText>(R.id.et_search).setText("no such words")
        passTime(600)
        waitFor { posts.data.isEmpty() }
    }
}
