package com.prinoren.app.information

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.prinoren.app.R
import org.junit.Assert.assertTrue
import com.prinoren.app.ext.getSpString
import com.prinoren.app.information.custom.CommentBottomPopup
import com.prinoren.app.information.response.CommunityNotifyResponse
import com.prinoren.app.information.adapter.FanOrFollowAdapter
import com.prinoren.app.information.adapter.MessageAdapter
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

    /** The feed's first page, the recommended posts, once its three posts are in, laid out. */
    private fun recommended(community: CommunityFragment): RecyclerView {
        val rv = community.requireActivity().fragment(RecommendPostFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvPost)
        waitFor { rv.adapter!!.itemCount == 3 }
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 3000)
        return rv
    }

    /** K1, K2: the feed lists the posts by category; a like counts and a second tap takes it back. */
    @Test
    fun feedListsPostsAndCountsLikes() {
        val rv = recommended(feed())
        val posts = rv.adapter as CommunityPostAdapter
        assertEquals(listOf("1", "11", "12"), posts.data.map { it.id })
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

    /** K12: the notices' fans row lists who follows me; following one back marks the row. */
    @Test
    fun fansListFollowsBack() {
        signIn(server, "7")
        for (fan in listOf("9", "5")) {
            server.row("users", """{"userId":"$fan","phone":"1390000000$fan","checkStatus":2}""")
            server.row("communityFollows", """{"userId":"$fan","followId":"7"}""")
        }
        val tab = communityTab()
        waitFor { tab.requireContext().getSpString("community_user_info").isNotEmpty() }
        tab.requireView().findViewById<View>(R.id.iv_bell).performClick()
        val info = Robolectric.buildActivity(CommunityInfoActivity::class.java, started(CommunityInfoActivity::class.java)).setup().get()
        info.findViewById<RecyclerView>(R.id.rv_item).tap(3)
        val fans = Robolectric.buildActivity(FanOrFollowActivity::class.java, started(FanOrFollowActivity::class.java)).setup().get()
        val rows = fans.findViewById<RecyclerView>(R.id.rv_data)
        val list = rows.adapter as FanOrFollowAdapter
        waitFor { list.data.size == 2 }
        assertEquals(listOf("9", "5"), list.data.map { it.user.id })
        assertEquals(listOf(0, 0), list.data.map { it.is_following })
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_operate).performClick()
        waitFor { list.data[0].is_following == 1 }
        assertTrue(server.store.table("communityFollows").any { it.get("userId").asString == "7" && it.get("followId").asString == "9" })
    }

    /** K5: a comment written under a post is stored under it and counted on the row; a blank one is refused before sending. */
    @Test
    fun commentIsStoredUnderThePost() {
        val community = feed()
        val rv = recommended(community)
        val posts = rv.adapter as CommunityPostAdapter
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llComment).performClick()
        val popup = community.requireActivity().popup(CommentBottomPopup::class.java)
        popup.findViewById<View>(R.id.tvSend).performClick()
        waitFor { latestToast() == community.getString(R.string.content_blank) }
        passTime(2100)
        popup.findViewById<EditText>(R.id.etComment).setText("Agreed")
        popup.findViewById<View>(R.id.tvSend).performClick()
        waitFor { posts.data[1].comment.total == 1 }
        val comment = server.store.table("communityTopics").first { it.get("parent_id").asString == "11" }
        assertEquals("Agreed", comment.get("content").asString)
        assertEquals("7", comment.get("user_id").asString)
    }

    /** K19: the bell shows the unread counts; the comments row lists them and marks them read; a deleted post says so. */
    @Test
    fun noticesCountListAndOpenTheirPosts() {
        signIn(server, "7")
        server.row("users", """{"userId":"9","phone":"13900000009","checkStatus":2}""")
        server.row("communityTopics", """{"id":"20","user_id":"7","category_id":"2","parent_id":"0","deep":0,"content":"My first post"}""")
        server.row("communityTopics", """{"id":"21","user_id":"9","category_id":"2","parent_id":"20","deep":1,"content":"Nice one"}""")
        server.row("communityNotices", """{"id":"2","userId":"7","type":0,"from_user_id":"9","topic_id":"21","created_at_timestamp":1767225700,"read":false}""")
        server.row("communityNotices", """{"id":"1","userId":"7","type":0,"from_user_id":"9","topic_id":"19","created_at_timestamp":1767225600,"read":false}""")
        server.row("communityNotices", """{"id":"3","userId":"7","type":2,"from_user_id":"9","topic_id":"20","created_at_timestamp":1767225800,"read":false}""")

        val tab = communityTab()
        // the app keeps the user's community profile, which the notices' rows compare with
        waitFor { tab.requireContext().getSpString("community_user_info").isNotEmpty() }
        tab.requireView().findViewById<View>(R.id.iv_bell).performClick()
        val info = Robolectric.buildActivity(CommunityInfoActivity::class.java, started(CommunityInfoActivity::class.java)).setup().get()
        val rows = info.findViewById<RecyclerView>(R.id.rv_item)
        waitFor { (rows.adapter as MessageAdapter).data[1].count == 2 }
        assertEquals(listOf(0, 2, 1, 0), (rows.adapter as MessageAdapter).data.take(4).map { it.count })

        rows.tap(1)
        val messages = Robolectric.buildActivity(CommunityMessageActivity::class.java, started(CommunityMessageActivity::class.java)).setup().get()
        waitFor { server.store.table("communityNotices").filter { it.get("type").asInt == 0 }.all { it.get("read").asBoolean } }
        val list = messages.findViewById<RecyclerView>(R.id.rv_data)
        waitFor { list.adapter!!.itemCount == 2 }
        val notices = (0 until 2).map { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).getItem(it) as CommunityNotifyResponse.CommunityNotify }
        assertEquals(listOf("21", "19"), notices.map { it.topic_id })

        list.tap(0)
        assertEquals("20", started(DynamicDetailActivity::class.java).getStringExtra("community_topic_id"))
        // the other comment's post is gone
        list.tap(1)
        waitFor { latestToast() == messages.getString(R.string.dynamic_delete) }
    }

    private fun RecyclerView.tap(position: Int) {
        measure(0, 0)
        layout(0, 0, 1000, 3000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
