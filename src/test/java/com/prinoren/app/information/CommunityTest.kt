package com.prinoren.app.information

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.prinoren.app.R
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.app.Activity
import android.view.ViewGroup
import android.widget.CompoundButton
import com.prinoren.app.information.adapter.CommunityUserLabelAdapter
import com.prinoren.app.information.adapter.CommunityUserAdapter
import com.prinoren.app.information.fragment.CommunityUserFragment
import org.robolectric.Shadows.shadowOf
import com.prinoren.app.ext.getSpString
import com.prinoren.app.information.custom.CommentBottomPopup
import com.prinoren.app.chat.custom.GroupSharePopup
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import com.prinoren.app.findText
import com.prinoren.app.findHint
import com.prinoren.app.chat.ShowGroupActivity
import com.prinoren.app.chat.custom.JoinGroupReasonPopup
import com.prinoren.app.information.custom.CustomAttachListCommunityPopup
import com.prinoren.app.information.custom.DynamicDeletePopup
import com.prinoren.app.information.adapter.CommentAdapter
import com.prinoren.app.information.adapter.PostPhotoAdapter
import android.widget.TextView
import com.prinoren.app.information.response.CommunityNotifyResponse
import com.prinoren.app.information.adapter.FanOrFollowAdapter
import com.prinoren.app.information.adapter.MessageAdapter
import com.prinoren.app.information.adapter.CommunityPostAdapter
import com.prinoren.app.information.fragment.CommunityFragment
import com.prinoren.app.information.fragment.RecommendPostFragment
import com.prinoren.app.information.fragment.CommunicationFragment
import com.prinoren.app.main.MainActivity
import com.prinoren.app.markOnline
import com.prinoren.app.onFirstScreen
import com.prinoren.app.row
import com.prinoren.app.signIn
import com.prinoren.app.swipe
import com.prinoren.app.tap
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
    private fun communityTab(start: () -> MainActivity = ::startApp): CommunicationFragment {
        val activity = start()
        activity.tapTab(3)
        return activity.fragment(CommunicationFragment::class.java)
    }

    /** User 7 signed in, two posts of user 9 beside the seed's, and the community tab's feed: its tabs are up. */
    private fun feed(): CommunityFragment {
        signIn(server, "7")
        server.row("users", """{"userId":"9","phone":"13900000009","checkStatus":2,"avatar":"$AVATAR"}""")
        server.row("communityTopics", """{"id":"11","user_id":"9","category_id":"2","parent_id":"0","deep":0,"content":"BTC to the moon"}""")
        server.row("communityTopics", """{"id":"12","user_id":"9","category_id":"3","parent_id":"0","deep":0,"content":"ETH notes"}""")
        val tab = communityTab()
        // the app keeps the user's community profile, which the posts' menus compare with
        waitFor { tab.requireContext().getSpString("community_user_info").isNotEmpty() }
        tab.requireView().findViewById<View>(R.id.tv_explore).tap()
        val community = tab.requireActivity().fragment(CommunityFragment::class.java)
        // the three fixed tabs and the two categories marked is_top
        waitFor { community.requireView().findViewById<DslTabLayout>(R.id.tabLayout).childCount == 5 }
        return community
    }

    /** The feed's first page, the recommended posts, once its posts are in (the seed's and feed()'s three), laid out. */
    private fun recommended(community: CommunityFragment, count: Int = 3): RecyclerView {
        val rv = community.requireActivity().fragment(RecommendPostFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvPost)
        waitFor { rv.adapter!!.itemCount == count }
        return rv
    }

    /** The feed lists the posts by category; a like counts and a second tap takes it back. */
    @Test
    fun feedListsPostsAndCountsLikes() {
        val community = feed()
        val rv = recommended(community)
        val posts = rv.adapter as CommunityPostAdapter
        assertEquals(listOf("1", "11", "12"), posts.data.map { it.id })
        rv.row(1).findViewById<View>(R.id.llLike).tap()
        waitFor { posts.data[1].is_like == 1 }
        assertEquals("1", posts.data[1].like)
        assertEquals("11", server.store.table("communityLikes").single().get("topicId").asString)
        rv.row(1).findViewById<View>(R.id.llLike).tap()
        waitFor { posts.data[1].is_like == 0 }
        assertEquals("0", posts.data[1].like)
        // the categories' tabs: Altcoins, then Bitcoin beside it
        val altcoins = community.category(4, "3")
        waitFor { altcoins.data.map { it.id } == listOf("12") }
        val bitcoin = community.category(3, "2")
        waitFor { bitcoin.data.map { it.id } == listOf("1", "11") }
    }

    /** The search screen's square page finds the posts holding the words, words no post holds find none; its users' page finds users. */
    @Test
    fun searchFindsPostsHoldingTheWords() {
        val community = feed()
        community.requireView().findViewById<View>(R.id.ivSearch).tap()
        val search = open(CommunityTopicSearchActivity::class.java)
        val square = search.fragment(RecommendPostFragment::class.java) { it.arguments?.getString("community_category_id") == "-1" }
        val posts = square.requireView().findViewById<RecyclerView>(R.id.rvPost).adapter as CommunityPostAdapter
        waitFor { posts.data.size == 3 }
        // the field says it searches, beside the search icon's picture
        assertTrue(search.findViewById<ImageView>(R.id.iv_search).drawable != null)
        search.window.decorView.findHint(search.getString(R.string.search))!!.setText("ETH")
        passTime(600)
        waitFor { posts.data.map { it.id } == listOf("12") }
        search.findViewById<EditText>(R.id.et_search).setText("no such words")
        passTime(600)
        waitFor { posts.data.isEmpty() }

        // the users' page, beside the square's, finds users by name; one is followed
        search.findViewById<DslTabLayout>(R.id.tabLayout).getChildAt(2).tap()
        val page = search.fragment(CommunityUserFragment::class.java, clock = true) { it.isResumed }
        // another tab starts afresh: the box is emptied and the square lists all its posts again
        assertEquals("", search.findViewById<EditText>(R.id.et_search).text.toString())
        waitFor { posts.data.size == 3 }
        search.findViewById<EditText>(R.id.et_search).setText("Des")
        passTime(600)
        val users = page.requireView().findViewById<RecyclerView>(R.id.rv_user)
        waitFor { (users.adapter as CommunityUserAdapter).data.map { it.name } == listOf("Desk") }
        // the found user's Follow stands under the avatar on the first screen
        waitFor { users.row(0).findViewById<ImageView>(R.id.iv_head).drawable != null }
        assertTrue(users.row(0).findViewById<View>(R.id.tv_state).onFirstScreen())
        users.row(0).findViewById<View>(R.id.tv_state).tap()
        waitFor { server.store.table("communityFollows").any { it.get("userId").asString == "7" && it.get("followId").asString == "1" } }
    }

    /** The notices' fans row lists who follows me; following one back marks the row. */
    @Test
    fun fansListFollowsBack() {
        signIn(server, "7")
        for (fan in listOf("9", "5")) {
            server.row("users", """{"userId":"$fan","phone":"1390000000$fan","checkStatus":2}""")
            server.row("communityFollows", """{"userId":"$fan","followId":"7"}""")
        }
        val tab = communityTab()
        waitFor { tab.requireContext().getSpString("community_user_info").isNotEmpty() }
        tab.requireView().findViewById<View>(R.id.iv_bell).tap()
        val info = open(CommunityInfoActivity::class.java)
        info.findViewById<RecyclerView>(R.id.rv_item).tap(3)
        val fans = open(FanOrFollowActivity::class.java)
        val rows = fans.findViewById<RecyclerView>(R.id.rv_data)
        val list = rows.adapter as FanOrFollowAdapter
        waitFor { list.data.size == 2 }
        assertEquals(listOf("9", "5"), list.data.map { it.user.id })
        assertEquals(listOf(0, 0), list.data.map { it.is_following })
        rows.row(0).findViewById<View>(R.id.tv_operate).tap()
        waitFor { list.data[0].is_following == 1 }
        assertTrue(server.store.table("communityFollows").any { it.get("userId").asString == "7" && it.get("followId").asString == "9" })
    }

    /** A comment written under a post is stored under it and counted on the row; a blank one is refused before sending. */
    @Test
    fun commentIsStoredUnderThePost() {
        val community = feed()
        val rv = recommended(community)
        val posts = rv.adapter as CommunityPostAdapter
        rv.row(1).findViewById<View>(R.id.llComment).tap()
        val popup = community.requireActivity().popup(CommentBottomPopup::class.java)
        assertFalse(popup.findViewById<View>(R.id.view_pager).isShown) // the faces open with their button
        popup.findViewById<View>(R.id.tvSend).tap()
        waitFor { latestToast() == community.getString(R.string.content_blank) }
        passTime(2100)
        popup.findViewById<EditText>(R.id.etComment).setText("Agreed")
        popup.findViewById<View>(R.id.tvSend).tap()
        waitFor { posts.data[1].comment.total == 1 }
        val comment = server.store.table("communityTopics").first { it.get("parent_id").asString == "11" }
        assertEquals("Agreed", comment.get("content").asString)
        assertEquals("7", comment.get("user_id").asString)
    }

    /** A reply quoting a reply on a post's page stands among its comment's replies, which the page then lists. */
    @Test
    fun replyQuotingAReplyIsListedUnderItsComment() {
        server.row("users", """{"userId":"5","phone":"13900000005","checkStatus":2}""")
        server.row("communityTopics", """{"id":"21","user_id":"5","category_id":"2","parent_id":"11","deep":1,"content":"Sure?"}""")
        server.row("communityTopics", """{"id":"22","user_id":"9","category_id":"2","parent_id":"11","deep":1,"content":"Sure."}""")
        server.row("communityTopics", """{"id":"23","user_id":"9","category_id":"2","parent_id":"21","deep":2,"content":"Yes."}""")
        recommended(feed()).row(1).findViewById<View>(R.id.tvContent).tap()
        val detail = open(DynamicDetailActivity::class.java)
        val list = detail.findViewById<RecyclerView>(R.id.rv_comment)
        val comments = list.adapter as CommentAdapter
        waitFor { comments.data.size == 2 && comments.data[0].comment.data.size == 1 }
        list.row(0).findViewById<RecyclerView>(R.id.rv_comment).row(0).findViewById<View>(R.id.tv_community_content).tap()
        val popup = detail.popup(CommentBottomPopup::class.java)
        popup.findViewById<EditText>(R.id.etComment).setText("Really?")
        popup.findViewById<View>(R.id.tvSend).tap()
        waitFor { comments.data[0].comment.data.size == 2 }
        assertEquals(listOf("Really?", "Yes."), comments.data[0].comment.data.map { it.content })
        assertEquals("23", server.store.table("communityTopics").first { it.get("content").asString == "Really?" }.get("quote_id").asString)
    }

    /** The bell shows the unread counts; the comments row lists them and marks them read; a deleted post says so. */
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
        tab.requireView().findViewById<View>(R.id.iv_bell).tap()
        val info = open(CommunityInfoActivity::class.java)
        val rows = info.findViewById<RecyclerView>(R.id.rv_item)
        waitFor { (rows.adapter as MessageAdapter).data[1].count == 2 }
        assertEquals(listOf(0, 2, 1, 0), (rows.adapter as MessageAdapter).data.take(4).map { it.count })

        rows.tap(1)
        val messages = open(CommunityMessageActivity::class.java)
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

    /** Photos picked from the album for a new post are uploaded; the post holds the one kept, at its address, not the one deleted before sending. */
    @Test
    fun deletedPhotoLeavesTheNewPost() {
        val post = feed().newPost()
        val grid = post.findViewById<RecyclerView>(R.id.photoRv)
        val png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
        for ((count, name) in listOf("first.png", "second.png").withIndex()) {
            // two pictures of other bytes (a byte past the picture's end), so the server keeps both
            val photo = java.io.File(post.cacheDir, name).apply { writeBytes(png + ByteArray(count + 1)) }
            grid.tap(count)
            ShadowDialog.getLatestDialog().window!!.decorView.findText(post.getString(R.string.choose_photos))!!.tap()
            var pick: Intent? = null
            waitFor { shadowOf(post).nextStartedActivityForResult?.intent?.also { pick = it } != null }
            shadowOf(post).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            waitFor { grid.adapter!!.itemCount == count + 2 }
        }
        val uploaded = server.store.table("files").map { it.get("id").asString }
        assertEquals(2, uploaded.size)
        // the newest photo stands first: the first one picked is deleted
        grid.tap(1, R.id.ivDel)
        val kept = (grid.adapter as PostPhotoAdapter).data[0]
        post.findViewById<EditText>(R.id.etContent).setText("One shot")
        post.findViewById<View>(R.id.tv_right_text).tap()
        waitFor { post.isFinishing }
        val sent = server.store.table("communityTopics").first()
        assertEquals("One shot", sent.get("content").asString)
        assertEquals(listOf(uploaded[1] to kept), sent.getAsJsonArray("photos").map { it.asJsonObject.let { p -> p.get("id").asString to p.get("path").asString } })
    }

    /** A poll taking two of three options takes two, refuses a third before sending, and an ended poll refuses a vote. */
    @Test
    fun pollTakesUpToItsMaximumChoices() {
        val options = """[{"id":"13-1","name":"Up"},{"id":"13-2","name":"Down"},{"id":"13-3","name":"Flat"}]"""
        val end = System.currentTimeMillis() / 1000 + 3600
        server.row("communityTopics", """{"id":"13","user_id":"1","category_id":"2","parent_id":"0","content":"Where next?","is_vote":1,"vote_end_at":$end,"vote_max_choice":2,"options":$options}""")
        server.row("communityTopics", """{"id":"14","user_id":"1","category_id":"2","parent_id":"0","content":"Last week","is_vote":1,"vote_end_at":1767225600,"vote_max_choice":1,"options":[{"id":"14-1","name":"Yes"},{"id":"14-2","name":"No"}]}""")
        val community = feed()
        val rv = recommended(community, 5)
        val posts = rv.adapter as CommunityPostAdapter
        fun tapOption(row: Int, option: Int) {
            val choices = rv.row(row).findViewById<RecyclerView>(R.id.rv_vote)
            choices.row(option).tap()
        }
        tapOption(1, 0)
        waitFor { posts.data[1].vote.user_selected == listOf("13-1") }
        tapOption(1, 1)
        waitFor { posts.data[1].vote.user_selected == listOf("13-1", "13-2") }
        assertEquals(listOf("1", "1", "0"), posts.data[1].vote.options.map { it.count })
        tapOption(1, 2)
        passTime(500)
        assertEquals(2, server.store.table("communityVotes").size)
        tapOption(2, 0)
        waitFor { latestToast() == community.getString(R.string.vote_expired) }
        assertEquals(2, server.store.table("communityVotes").size)
    }

    /** A tapped post opens with its comments and their count, and shows its translation; a post deleted since the feed loaded says so. */
    @Test
    fun postOpensWithItsComments() {
        server.row("users", """{"userId":"5","phone":"13900000005","checkStatus":2}""")
        server.row("communityTopics", """{"id":"21","user_id":"5","category_id":"2","parent_id":"11","deep":1,"content":"Sure?"}""")
        server.row("communityTopics", """{"id":"22","user_id":"9","category_id":"2","parent_id":"11","deep":1,"content":"Sure."}""")
        val community = feed()
        val rv = recommended(community)
        rv.row(1).findViewById<View>(R.id.tvContent).tap()
        val detail = open(DynamicDetailActivity::class.java)
        val comments = detail.findViewById<RecyclerView>(R.id.rv_comment).adapter as CommentAdapter
        waitFor { comments.data.size == 2 }
        assertEquals(listOf("Sure?", "Sure."), comments.data.map { it.content })
        // the first comment's words stand under its avatar on the first screen, once the avatar is in
        val first = detail.findViewById<RecyclerView>(R.id.rv_comment).row(0)
        waitFor { first.findViewById<ImageView>(R.id.iv_head).drawable != null }
        assertTrue(first.findViewById<View>(R.id.tv_community_content).onFirstScreen())
        assertEquals(detail.getString(R.string.total_comment, "2"), detail.findViewById<TextView>(R.id.tv_total).text.toString())
        assertEquals("BTC to the moon", detail.findViewById<TextView>(R.id.tv_content).text.toString())
        val translate = detail.findViewById<TextView>(R.id.tv_translate)
        // the link is a span of the text, which a finger taps where its words stand (tap() clicks a view at its centre)
        (translate.text as Spanned).getSpans(0, translate.text.length, ClickableSpan::class.java).single().onClick(translate)
        waitFor { translate.text.toString().endsWith("\n\nBTC to the moon") }
        server.store.table("communityTopics").removeIf { it.get("id").asString == "12" }
        rv.row(2).findViewById<View>(R.id.tvContent).tap()
        open(DynamicDetailActivity::class.java).showsMessage("the post was deleted")
    }

    /** My own post's menu deletes it from the feed and the server; another's post offers no delete. */
    @Test
    fun ownPostIsDeleted() {
        server.row("communityTopics", """{"id":"13","user_id":"7","category_id":"2","parent_id":"0","content":"Oops"}""")
        server.row("communityTopics", """{"id":"14","user_id":"9","category_id":"2","parent_id":"13","deep":1,"content":"Why?"}""")
        val community = feed()
        val rv = recommended(community, 4)
        val posts = rv.adapter as CommunityPostAdapter
        rv.option(1)
        community.requireActivity().popup(DynamicDeletePopup::class.java).findViewById<View>(R.id.tv_delete).tap()
        waitFor { posts.data.size == 3 }
        assertEquals(listOf("1", "11", "12"), posts.data.map { it.id })
        assertEquals("success", latestToast())
        assertTrue(server.store.table("communityTopics").none { it.get("id").asString in listOf("13", "14") })
        rv.option(1)
        assertEquals(listOf(R.string.follow, R.string.not_interested_information, R.string.report_this_dynamic).map { community.getString(it) }, community.menu())
    }

    /** "Not interested" takes the post off the feed, now and at the next load. */
    @Test
    fun notInterestedPostLeavesTheFeed() {
        val community = feed()
        val rv = recommended(community)
        val posts = rv.adapter as CommunityPostAdapter
        rv.option(1)
        community.pick(1)
        waitFor { posts.data.map { it.id } == listOf("1", "12") }
        assertEquals("success", latestToast())
        community.requireActivity().fragment(RecommendPostFragment::class.java).refresh()
        passTime(500)
        waitFor { posts.data.map { it.id } == listOf("1", "12") }
        assertEquals("11", server.store.table("communityHidden").single().get("topicId").asString)
    }

    /** A report needs a reason (the server refuses one without), then stores the reason and the text. */
    @Test
    fun reportNeedsAReason() {
        val community = feed()
        val rv = recommended(community)
        rv.option(2)
        community.pick(2)
        val report = open(ReportDynamicActivity::class.java)
        val reasons = report.findViewById<RecyclerView>(R.id.rv_reason)
        waitFor { reasons.adapter!!.itemCount == 4 }
        report.findViewById<View>(R.id.tvSubmit).tap()
        waitFor { latestToast() == "choose a reason" }
        assertFalse(report.findViewById<View>(R.id.etContent).isShown) // the text is asked only for "other"
        reasons.row(3).tap()
        report.findViewById<EditText>(R.id.etContent).setText("Copies another post")
        passTime(2100)
        report.findViewById<View>(R.id.tvSubmit).tap()
        waitFor { report.isFinishing }
        assertEquals("success", latestToast())
        val stored = server.store.table("communityReports").single()
        assertEquals(listOf("12", report.getString(R.string.other_reason), "Copies another post"), listOf("topicId", "title", "content").map { stored.get(it).asString })
    }

    /** Following from a post's page marks every feed row of its author; the feed's menu then unfollows. */
    @Test
    fun followMarksTheAuthorsRows() {
        val community = feed()
        val rv = recommended(community)
        val posts = rv.adapter as CommunityPostAdapter
        rv.row(1).findViewById<View>(R.id.tvContent).tap()
        val detail = open(DynamicDetailActivity::class.java)
        waitFor { detail.findViewById<TextView>(R.id.tv_user_name).text.isNotEmpty() }
        detail.findViewById<View>(R.id.tv_follow).tap()
        waitFor { posts.data.map { it.user.is_following } == listOf("0", "1", "1") }
        assertTrue(server.store.table("communityFollows").any { it.get("userId").asString == "7" && it.get("followId").asString == "9" })
        rv.option(2)
        assertEquals(community.getString(R.string.unfollow), community.menu()[0])
        community.pick(0)
        // the author's other row follows too (the menu's follow posts "community_follow")
        waitFor { posts.data.map { it.user.is_following } == listOf("0", "0", "0") }
        assertTrue(server.store.table("communityFollows").none { it.get("userId").asString == "7" })
    }

    /** A post's author opens on their page with their posts; following them there offers the chat button. */
    @Test
    fun authorPageListsPostsAndFollows() {
        // an author with labels
        server.row("communityUsers", """{"id":"9","name":"Nine","avatar":"$AVATAR","description":"","banner":"","tags":[{"id":"1","name":"Trader"},{"id":"2","name":"Miner"}]}""")
        val page = authorPage()
        val posts = page.findViewById<RecyclerView>(R.id.rv_dynamic).adapter as CommunityPostAdapter
        waitFor { posts.data.size == 2 }
        assertEquals(listOf("11", "12"), posts.data.map { it.id })
        val operate = page.findViewById<TextView>(R.id.tv_operate)
        waitFor { operate.text.toString() == page.getString(R.string.add_follow) }
        // named as the feed's rows name the author (not by the account's phone)
        assertEquals(posts.data[0].user.name, page.findViewById<TextView>(R.id.tv_name).text.toString())
        // the banner behind the header keeps its size under the labels, frame after frame: the name and Follow stay on the first screen
        val labels = page.findViewById<RecyclerView>(R.id.rv_label)
        waitFor { labels.adapter!!.itemCount == 2 }
        repeat(10) { assertTrue(page.findViewById<View>(R.id.tv_name).onFirstScreen() && operate.onFirstScreen()) }
        assertEquals(View.GONE, page.findViewById<View>(R.id.iv_chat).visibility)
        operate.tap()
        waitFor { operate.text.toString() == page.getString(R.string.followed) }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.iv_chat).visibility)
        assertTrue(server.store.table("communityFollows").any { it.get("userId").asString == "7" && it.get("followId").asString == "9" })
    }

    /** A follow on an author's page counts one more fan of theirs, and leaves the count they follow. */
    @Test
    fun followingAnAuthorAddsAFan() {
        val page = authorPage()
        val operate = page.findViewById<TextView>(R.id.tv_operate)
        waitFor { operate.text.toString() == page.getString(R.string.add_follow) }
        val fans = page.findViewById<TextView>(R.id.tv_fan)
        val follows = page.findViewById<TextView>(R.id.tv_follow)
        val before = fans.text.toString().substringBefore(" ").toLong() to follows.text.toString()
        operate.tap()
        waitFor { operate.text.toString() == page.getString(R.string.followed) }
        assertEquals(before.first + 1 to before.second, fans.text.toString().substringBefore(" ").toLong() to follows.text.toString())
    }

    /** My page's labels: two of the offered ones and one of my own (a too long one refused) are saved and shown. */
    @Test
    fun labelsArePickedAndSaved() {
        signIn(server, "7")
        server.store.table("users").single().addProperty("avatar", AVATAR)
        val tab = communityTab()
        waitFor { tab.requireContext().getSpString("community_user_info").isNotEmpty() }
        val avatar = tab.requireView().findViewById<ImageView>(R.id.ivUserImg)
        waitFor { avatar.drawable != null }
        avatar.tap()
        val page = open(UserDetailActivity::class.java)
        waitFor { page.findViewById<View>(R.id.tv_label).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.tv_label).tap()
        val labels = open(CommunityUserLabelActivity::class.java)
        val offered = labels.findViewById<RecyclerView>(R.id.rv_recommend)
        waitFor { offered.adapter!!.itemCount == 7 }
        // the heading and its tip come first, above the list
        val heading = labels.findViewById<TextView>(R.id.tv_label_count)
        assertEquals(labels.getString(R.string.community_user_add_label, "0", "5"), heading.text.toString())
        assertTrue(heading.onFirstScreen() && labels.findViewById<View>(R.id.tv_label_tip).bottom <= labels.findViewById<View>(R.id.rv_label).top)
        offered.tap(0)
        offered.tap(2)
        offered.tap(6)
        val asked = started(CustomLabelActivity::class.java)
        val custom = Robolectric.buildActivity(CustomLabelActivity::class.java, asked).setup().get()
        custom.findViewById<EditText>(R.id.et_label).setText("Long-term holder")
        custom.findViewById<View>(R.id.tv_confirm).tap()
        assertFalse(custom.isFinishing)
        assertEquals(custom.getString(R.string.community_user_custom_label_max_tip, "8"), custom.findViewById<TextView>(R.id.tv_tip).text.toString())
        passTime(2100)
        custom.findViewById<EditText>(R.id.et_label).setText("Scalper")
        custom.findViewById<View>(R.id.tv_confirm).tap()
        assertTrue(custom.isFinishing)
        shadowOf(labels).receiveResult(asked, Activity.RESULT_OK, shadowOf(custom).resultIntent)
        labels.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { labels.isFinishing }
        val mine = server.store.table("communityUsers").first { it.get("id").asString == "7" }
        assertEquals(listOf("Trader", "Miner", "Scalper"), mine.getAsJsonArray("tags").map { it.asJsonObject.get("name").asString })
        assertEquals(listOf("Trader", "Miner", "Scalper"), (page.findViewById<RecyclerView>(R.id.rv_label).adapter as CommunityUserLabelAdapter).data)
    }

    /** My card's QR holds my profile's link; sharing it hands the card to the chat picker. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profileCardCarriesMyLink() {
        signIn(server, "7")
        // the avatar the card draws in the QR's middle
        server.row("communityUsers", """{"id":"7","name":"Me","avatar":"$AVATAR"}""")
        // MainActivity opened directly: started from the launcher, the home's notice marquee, which the seed leaves empty,
        // divides by zero at its first flip (3 s) while the card is drawn
        val tab = communityTab(::openMain)
        waitFor { tab.requireContext().getSpString("community_user_info").isNotEmpty() }
        tab.requireView().findViewById<View>(R.id.ivUserImg).tap()
        val page = open(UserDetailActivity::class.java)
        waitFor { page.showUser != null }
        page.findViewById<View>(R.id.iv_code).tap()
        val card = open(CommunityCodeActivity::class.java)
        assertEquals("Me", card.findViewById<TextView>(R.id.tv_name).text.toString())
        val code = card.findViewById<ImageView>(R.id.iv_code)
        waitFor { code.drawable != null }
        val bitmap = (code.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val link = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals(card.getString(R.string.server_root) + "/h5/user/7", link)
        card.findViewById<View>(R.id.tv_share).tap()
        card.popup(GroupSharePopup::class.java).findViewById<RecyclerView>(R.id.rv_share).tap(0)
        assertEquals("share_type_qr", started(SelfShareActivity::class.java).getStringExtra("share_type"))
    }

    /** The hot topics page lists the hashtags; one opens its page with only the posts that carry it; another hashtag picked there takes its place. */
    @Test
    fun hashtagPageListsItsPosts() {
        server.row("communityTopics", """{"id":"13","user_id":"9","category_id":"2","parent_id":"0","content":"#ETH gas","tags":[{"id":"2","name":"ETH"}]}""")
        val community = feed()
        community.requireActivity().fragment(RecommendPostFragment::class.java).requireView().findViewById<View>(R.id.tvMore).tap()
        val hot = open(HotTopicActivity::class.java).findViewById<RecyclerView>(R.id.rv_topic)
        waitFor { hot.adapter!!.itemCount == 2 }
        hot.tap(0)
        val page = open(TagDetailActivity::class.java)
        waitFor { page.findViewById<TextView>(R.id.tv_tag).text.toString() == "#BTC" }
        assertEquals("Bitcoin talk", page.findViewById<TextView>(R.id.tv_msg).text.toString())
        val square = page.fragment(RecommendPostFragment::class.java) { it.arguments?.getString("community_category_id") == "-1" }
        val posts = square.requireView().findViewById<RecyclerView>(R.id.rvPost).adapter as CommunityPostAdapter
        waitFor { posts.data.map { it.id } == listOf("1") }
        assertFalse(square.requireView().findViewById<View>(R.id.tvMore).isShown) // the hot topics head only the recommended feed
        page.findViewById<View>(R.id.tv_search).tap()
        val picker = open(TopicTagActivity::class.java)
        val tags = picker.findViewById<RecyclerView>(R.id.rv_tag)
        waitFor { tags.adapter!!.itemCount == 2 }
        tags.tap(1)
        waitFor { page.findViewById<TextView>(R.id.tv_tag).text.toString() == "#ETH" }
        waitFor { posts.data.map { it.id } == listOf("13") }
    }

    /** The @ picker lists whom I follow, narrowed by a search; the picked user is named in the comment and told of it. */
    @Test
    fun mentionNamesAFollowedUser() {
        for ((id, name) in listOf("9" to "Alice", "5" to "Bob")) {
            server.row("communityUsers", """{"id":"$id","name":"$name","avatar":""}""")
            server.row("communityFollows", """{"userId":"7","followId":"$id"}""")
        }
        val (popup, picker) = pickerOfComment(R.id.iv_at, AtActivity::class.java)
        val rows = picker.findViewById<RecyclerView>(R.id.rv_follow)
        waitFor { rows.adapter!!.itemCount == 2 }
        picker.findViewById<EditText>(R.id.et_search).setText("ali")
        waitFor { rows.adapter!!.itemCount == 1 }
        rows.tap(0)
        picker.findViewById<View>(R.id.tv_finish).tap()
        val text = popup.findViewById<EditText>(R.id.etComment)
        waitFor { text.text.toString() == "@Alice " }
        text.append("look")
        val comment = popup.sendComment()
        assertEquals(listOf("9"), comment.getAsJsonArray("at").map { it.asJsonObject.get("id").asString })
        assertTrue(server.store.table("communityNotices").any { it.get("userId").asString == "9" && it.get("type").asInt == 1 })
    }

    /** An "@" typed within the comment opens the picker; the picked user takes the "@"'s place, the text after it kept. */
    @Test
    fun mentionTypedMidCommentTakesTheAtsPlace() {
        server.row("communityUsers", """{"id":"9","name":"Alice","avatar":""}""")
        server.row("communityFollows", """{"userId":"7","followId":"9"}""")
        val community = feed()
        recommended(community).row(1).findViewById<View>(R.id.llComment).tap()
        val text = community.requireActivity().popup(CommentBottomPopup::class.java).findViewById<EditText>(R.id.etComment)
        text.setText("hi there")
        text.setSelection(3)
        text.text.insert(3, "@")
        val picker = open(AtActivity::class.java)
        val rows = picker.findViewById<RecyclerView>(R.id.rv_follow)
        waitFor { rows.adapter!!.itemCount == 1 }
        rows.tap(0)
        picker.findViewById<View>(R.id.tv_finish).tap()
        waitFor { text.text.toString().contains("Alice") }
        assertEquals("hi @Alice there", text.text.toString())
    }

    /** A user picked in a search stays picked on the list's next page, where a tap unpicks them. */
    @Test
    fun mentionPickedInASearchStaysPickedOnTheNextPage() {
        markOnline()
        for (id in 20..39) {
            server.row("communityUsers", """{"id":"$id","name":"User $id","avatar":""}""")
            server.row("communityFollows", """{"userId":"7","followId":"$id"}""")
        }
        server.row("communityUsers", """{"id":"9","name":"Alice","avatar":""}""")
        server.row("communityFollows", """{"userId":"7","followId":"9"}""")
        val (popup, picker) = pickerOfComment(R.id.iv_at, AtActivity::class.java)
        val rows = picker.findViewById<RecyclerView>(R.id.rv_follow)
        waitFor { rows.adapter!!.itemCount == 20 }
        picker.findViewById<EditText>(R.id.et_search).setText("ali")
        waitFor { rows.adapter!!.itemCount == 1 }
        rows.tap(0)
        picker.findViewById<EditText>(R.id.et_search).setText("")
        waitFor { rows.adapter!!.itemCount == 20 }
        rows.row(19)
        rows.swipe(0.8f, 0.2f)
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); rows.adapter!!.itemCount == 21 }
        rows.tap(20)
        picker.findViewById<View>(R.id.tv_finish).tap()
        waitFor { picker.isFinishing }
        assertEquals("", popup.findViewById<EditText>(R.id.etComment).text.toString())
    }

    /** The # picker finds hashtags by name (blank words ask nothing); the picked one stands in the comment and is stored with it. */
    @Test
    fun hashtagPickedIntoAComment() {
        val (popup, picker) = pickerOfComment(R.id.iv_tag, TopicTagActivity::class.java)
        val rows = picker.findViewById<RecyclerView>(R.id.rv_tag)
        waitFor { rows.adapter!!.itemCount == 2 }
        picker.findViewById<EditText>(R.id.et_search).setText("  ")
        passTime(600)
        assertEquals(2, rows.adapter!!.itemCount)
        picker.findViewById<EditText>(R.id.et_search).setText("et")
        passTime(600)
        waitFor { rows.adapter!!.itemCount == 1 }
        rows.tap(0)
        val text = popup.findViewById<EditText>(R.id.etComment)
        waitFor { text.text.toString() == "#ETH " }
        val comment = popup.sendComment()
        assertEquals(listOf("ETH"), comment.getAsJsonArray("tags").map { it.asJsonObject.get("name").asString })
    }

    /** A new post with a poll tops the feed, its blank option left out; an empty post, and a poll with no option written, are refused. */
    @Test
    fun newPostWithAPollTopsTheFeed() {
        val community = feed()
        val posts = recommended(community).adapter as CommunityPostAdapter
        val post = community.newPost()
        val send = post.findViewById<View>(R.id.tv_right_text)
        send.tap()
        waitFor { latestToast() == post.getString(R.string.post_content_cannot_be_empty) }
        post.findViewById<EditText>(R.id.etContent).setText("Up or down?")
        assertFalse(post.findViewById<View>(R.id.tv_add).isShown) // the poll's options come with its switch
        post.findViewById<CompoundButton>(R.id.btn_switch).tap()
        send.tap()
        post.showsMessage(post.getString(R.string.input_vote_content))
        post.findViewById<View>(R.id.tv_add).tap()
        val options = post.findViewById<RecyclerView>(R.id.rv_item)
        for ((row, name) in listOf("Up", "Down").withIndex()) options.row(row).findViewById<EditText>(R.id.et_item).setText(name)
        send.tap()
        waitFor { post.isFinishing }
        waitFor { posts.data.size == 4 }
        assertEquals("Up or down?", posts.data[0].content)
        assertEquals(listOf("Up", "Down"), posts.data[0].vote.options.map { it.name })
    }

    /** A user's page lists the groups they show, not the hidden one; asking to join follows them and leaves the reason with the admins, a too long one refused. */
    @Test
    fun shownGroupTakesAJoinRequest() {
        for ((room, shown) in listOf("31" to 1, "32" to 0)) {
            server.row("chatRooms", """{"id":"$room","peer_id":"g$room","name":"Desk $room","avatar":"","invite_confirm":"1","is_display":"$shown"}""")
            server.row("chatMembers", """{"room_id":"$room","user_id":"9","name":"","is_admin":1,"is_master":1}""")
        }
        val page = authorPage()
        page.findViewById<View>(R.id.tv_group).tap()
        val groups = open(ShowGroupActivity::class.java)
        val rows = groups.findViewById<RecyclerView>(R.id.rv_group)
        waitFor { rows.adapter!!.itemCount == 1 }
        val operate = rows.row(0).findViewById<TextView>(R.id.tv_operate)
        assertEquals(groups.getString(R.string.follow_and_join), operate.text.toString())
        operate.tap()
        val popup = groups.popup(JoinGroupReasonPopup::class.java)
        popup.findViewById<EditText>(R.id.et_reason).setText("x".repeat(201))
        popup.findViewById<View>(R.id.tv_confirm).tap()
        groups.showsMessage(groups.getString(R.string.join_reason_length))
        popup.findViewById<EditText>(R.id.et_reason).setText("I trade BTC")
        popup.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { server.store.table("chatJoinRequests").isNotEmpty() }
        val asked = server.store.table("chatJoinRequests").single()
        assertEquals(listOf("31", "7", "I trade BTC"), listOf("room_id", "user_id", "reason").map { asked.get(it).asString })
        assertTrue(server.store.table("communityFollows").any { it.get("userId").asString == "7" && it.get("followId").asString == "9" })
        waitFor { rows.row(0).findViewById<TextView>(R.id.tv_operate).text.toString() == groups.getString(R.string.apply_for_membership) }
    }

    /** The page of the feed's second post's author (user 9), opened from the post's page. */
    private fun authorPage(): UserDetailActivity {
        recommended(feed()).row(1).findViewById<View>(R.id.tvContent).tap()
        val detail = open(DynamicDetailActivity::class.java)
        val avatar = detail.findViewById<ImageView>(R.id.iv_avatar)
        waitFor { detail.findViewById<TextView>(R.id.tv_user_name).text.isNotEmpty() && avatar.drawable != null }
        avatar.tap()
        return open(UserDetailActivity::class.java)
    }

    /** Sends the comment popup's text: the comment the server then holds under post 11. */
    private fun View.sendComment(): com.google.gson.JsonObject {
        findViewById<View>(R.id.tvSend).tap()
        waitFor { server.store.table("communityTopics").any { it.get("parent_id").asString == "11" } }
        return server.store.table("communityTopics").first { it.get("parent_id").asString == "11" }
    }

    /** The comment popup of the feed's second post, and the picker its button opens. */
    private fun <T : Activity> pickerOfComment(button: Int, picker: Class<T>): Pair<View, T> {
        val community = feed()
        recommended(community).row(1).findViewById<View>(R.id.llComment).tap()
        val popup = community.requireActivity().popup(CommentBottomPopup::class.java)
        popup.findViewById<View>(button).tap()
        return popup to open(picker)
    }

    /** The new post screen, opened by the feed's floating button. */
    private fun CommunityFragment.newPost(): PostDynamicActivity {
        (requireView() as ViewGroup).let { it.getChildAt(it.childCount - 1) }.tap()
        return open(PostDynamicActivity::class.java)
    }

    /** The posts of the feed's tab, once a tap on it has brought its page. */
    private fun CommunityFragment.category(tab: Int, category: String): CommunityPostAdapter {
        requireView().findViewById<DslTabLayout>(R.id.tabLayout).getChildAt(tab).tap()
        val page = requireActivity().fragment(RecommendPostFragment::class.java, clock = true) { it.isResumed && it.arguments?.getString("community_category_id") == category }
        return page.requireView().findViewById<RecyclerView>(R.id.rvPost).adapter as CommunityPostAdapter
    }

    /** Opens the "⋯" menu of the feed's row. */
    private fun RecyclerView.option(position: Int) {
        row(position).findViewById<View>(R.id.ivOption).tap()
    }

    /** The entries of the open "⋯" menu. */
    private fun CommunityFragment.menu(): List<String> {
        val rows = requireActivity().popup(CustomAttachListCommunityPopup::class.java).findViewById<RecyclerView>(R.id.rv)
        waitFor { rows.adapter!!.itemCount > 0 }
        return (rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as Pair<*, *>).first as String }
    }

    /** Picks the entry of the open "⋯" menu. */
    private fun CommunityFragment.pick(entry: Int) {
        menu()
        requireActivity().popup(CustomAttachListCommunityPopup::class.java).findViewById<RecyclerView>(R.id.rv).tap(entry)
    }

    private fun RecyclerView.tap(position: Int, view: Int = 0) {
        row(position).let { if (view == 0) it else it.findViewById(view) }.tap()
    }

    private companion object {
        /** A user's picture: a 1x1 PNG. */
        const val AVATAR = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
    }
}
