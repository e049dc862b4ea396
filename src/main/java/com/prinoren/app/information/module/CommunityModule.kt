/*
 * Wraps the community requests (feeds, posts, comments, likes, votes, follows, reports,
 * translation and notifications) behind one callback pattern. Each public method builds either a
 * query path or a body map and hands it, with the held Activity and the caller's RequestState, to
 * NetWork.getLangIdToken or NetWork.postLangIdToken, giving it an anonymous
 * OnBaseDataListener<String> for the raw reply. That inner listener turns the text into the
 * method's response type with toObject. It forwards the result to the caller's listener when
 * success is true, or passes result.message to onError when it is false, while error codes from
 * NetWork go to onError unchanged. The Activity is held only weakly, so once it has been collected
 * a call sends nothing and the caller's listener is never invoked. The methods share no other
 * state and need no particular call order.
 */
package com.prinoren.app.information.module

import android.app.Activity
import android.net.Uri
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.CommentDetailResponse
import com.prinoren.app.information.response.CommentResponse
import com.prinoren.app.information.response.CommunityFollowPostResponse
import com.prinoren.app.information.response.CommunityNotifyResponse
import com.prinoren.app.information.response.CommunityPostResponse
import com.prinoren.app.chat.entity.VoiceAndTranslateResponse
import com.prinoren.app.information.response.CommunityVoteResponse
import com.prinoren.app.information.response.DynamicDetailResponse
import com.prinoren.app.information.response.FollowPostResponse
import com.prinoren.app.information.response.FollowResponse
import com.prinoren.app.information.response.HotTopicResponse
import com.prinoren.app.information.response.LikeResponse
import com.prinoren.app.information.response.NotInterestResponse
import com.prinoren.app.information.response.PostDynamicResponse
import com.prinoren.app.information.response.ReportDynamicResponse
import com.prinoren.app.information.response.ReportReasonResponse
import com.prinoren.app.information.response.TopicTagResponse
import java.lang.ref.WeakReference

/**
 * Keeps the Activity only as a request context; nothing else from it is read, and every method
 * re-fetches it through the weak reference at call time.
 */
class CommunityModule(activity: Activity) {
    /**
     * A WeakReference lets the Activity be garbage collected while requests are pending; get()
     * then returns null, and the let blocks below skip the request entirely instead of failing.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * Builds the following-feed query from a fixed path plus optional filters. lastTopicId is
     * always sent, even when empty, while tagId and searchText are added only when non-empty.
     */
    fun getCommunityFollowPost(
        listener: OnBaseDataListener<CommunityFollowPostResponse>,
        state: RequestState,
        lastTopicId: String,
        tagId: String,
        searchText: String
    ) {
        activity.get()?.let {
            val query = StringBuilder()
            // Example: lastTopicId "12", tagId "3", searchText "" gives
            // "/community/topic/following?lastTopicId=12&tagId=3". With lastTopicId "" it still
            // starts "?lastTopicId=", so the first parameter always supplies the "?" the later "&"
            // parts rely on.
            query.append("/community/topic/following")
                .append("?lastTopicId=").append(lastTopicId)
            if (tagId.isNotEmpty()) {
                query.append("&tagId=").append(tagId)
            }
            if (searchText.isNotEmpty()) {
                // Only the search text is passed through Uri.encode, so a space becomes %20 and
                // "&" or "=" typed by the user cannot split the query. lastTopicId and tagId are
                // appended exactly as given.
                query.append("&search=").append(Uri.encode(searchText))
            }
            NetWork.getLangIdToken(
                query.toString(),
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(CommunityFollowPostResponse::class.java)
                        // A reply that parses but reports success false is turned into an error,
                        // so callers see result.message through the same onError used for NetWork
                        // error codes and cannot tell the two apart by type.
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    // Error codes from NetWork are passed on untouched, without parsing or
                    // mapping.
                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * Same query shape and same CommunityFollowPostResponse parsing as getCommunityFollowPost,
     * differing only in the "/community/topic/square" path. A change to one query format likely
     * needs the same change here.
     */
    fun getCommunitySquareList(
        listener: OnBaseDataListener<CommunityFollowPostResponse>,
        state: RequestState,
        lastTopicId: String,
        tagId: String,
        searchText: String
    ) {
        activity.get()?.let {
            val query = StringBuilder()
            query.append("/community/topic/square")
                .append("?lastTopicId=").append(lastTopicId)
            if (tagId.isNotEmpty()) {
                query.append("&tagId=").append(tagId)
            }
            if (searchText.isNotEmpty()) {
                query.append("&search=").append(Uri.encode(searchText))
            }
            NetWork.getLangIdToken(
                query.toString(),
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(CommunityFollowPostResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }


    /**
     * Unlike the two feeds above, this leaves out lastTopicId when it is empty, and it always
     * sends categoryId, possibly with an empty value.
     */
    fun getCommunityPostList(
        listener: OnBaseDataListener<CommunityPostResponse>,
        state: RequestState,
        categoryId: String,
        lastTopicId: String,
        tagId: String,
        searchText: String
    ) {
        activity.get()?.let {
            // Each optional part carries its own leading "&", or is empty, so the pieces can be
            // concatenated after categoryId in any combination.
            val param1: String = if (tagId.isEmpty()) "" else "&tagId=$tagId"
            val param2: String = if (searchText.isEmpty()) "" else "&search=${Uri.encode(searchText)}"
            // The category "0" is sent as an empty value, not as "0". Example: categoryId "0",
            // lastTopicId "", tagId "5", searchText "a b" yields
            // "/community/topic?categoryId=&tagId=5&search=a%20b".
            val categoryIdParam = if (categoryId == "0") "" else categoryId
            val lastTopicIdParam =
                if (lastTopicId.isEmpty()) "" else "&lastTopicId=$lastTopicId"
            val query =
                "/community/topic?categoryId=${categoryIdParam}${lastTopicIdParam}${param1}${param2}"
            NetWork.getLangIdToken(
                query,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(CommunityPostResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * Pages the followed-posts list by the last topic id seen, with no tag or search filters.
     */
    fun getCommunityFollowPostList(
        listener: OnBaseDataListener<FollowPostResponse>,
        state: RequestState,
        lastTopicId: String
    ) {
        activity.get()?.let {
            // The constant is joined straight to "lastTopicId=" with no separator added here, so
            // it has to end with the "?" or "&" the query needs.
            NetWork.getLangIdToken(
                Http.GET_COMMUNITY_FOLLOW_POST_LIST + "lastTopicId=" + lastTopicId,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(FollowPostResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 获取社区热门话题列表
     */
    fun getCommunityHotTopic(
        listener: OnBaseDataListener<HotTopicResponse>,
        state: RequestState,
        lastTopicId: String
    ) {
        activity.get()?.let {
            // Here the suffix begins with "&", unlike getCommunityFollowPostList, so this constant
            // must already contain the start of its query string for the URL to stay well formed.
            NetWork.getLangIdToken(
                Http.GET_COMMUNITY_HOT_TOPIC + "&lastTopicId=" + lastTopicId,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(HotTopicResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 点赞
     * @param p Array<String> var1 -> topicId : String
     * var2 -> view : String
     */
    fun getCommunityLike(
        listener: OnBaseDataListener<LikeResponse>,
        state: RequestState,
        vararg p: String
    ) {
        // The map is built before the Activity check, so calling with fewer than two strings
        // throws ArrayIndexOutOfBoundsException even when the Activity is gone. Order matters:
        // first the topic id, then the view value.
        val map = mapOf<String, Any>(
            "topicId" to p[0],
            "view" to p[1]
        )
        activity.get()?.let {
            NetWork.postLangIdToken(
                Http.COMMUNITY_POST_LIKE,
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(LikeResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 动态话题标签
     * @param pageIndex 页码
     * @param keyWord 标签一级文字匹配
     */
    fun getCommunityTopicTag(
        listener: OnBaseDataListener<TopicTagResponse>,
        state: RequestState,
        pageIndex: Int,
        keyWord: String,
    ) {
        activity.get()?.let {
            // pageIndex is appended right after the constant, so the constant must end with the
            // page parameter name. keyWord is always sent, encoded, even when empty; for example
            // pageIndex 2 with "" ends in "2&search=".
            NetWork.getLangIdToken(
                Http.GET_COMMUNITY_TOPIC_TAG_LIST + pageIndex + "&search=" + Uri.encode(keyWord),
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(TopicTagResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }

    }

    /**
     * 发布动态
     * @param  voteList 投票选项
     * @param  p Array<String> var1 -> 动态详情 : String
     * var2 -> 动态所属分类 : String
     * var3 proto: {
     *         "path":"",
     *         "originName":"1.jpg",
     *         "height":856,
     *         "width":525
     *     }
     * var4 -> isVote : String 是否投票
     * var5 -> voteEndAt : String 投票结束时间
     * var6 -> voteMaxChoice : String 最大投票数
     */
    fun postDynamic(
        listener: OnBaseDataListener<PostDynamicResponse>,
        state: RequestState,
        voteList: List<String>,
        vararg p: String
    ) {
        // Needs at least six strings in the documented order; fewer throws before any request.
        // Every vararg value is sent as a string, including the photos JSON and the vote count,
        // while voteList goes in as a List under voteOptionNames.
        val map = mapOf<String, Any>(
            "content" to p[0],
            "categoryId" to p[1],
            "photos" to p[2],
            "isVote" to p[3],
            "voteEndAt" to p[4],
            "voteMaxChoice" to p[5],
            "voteOptionNames" to voteList
        )
        activity.get()?.let {
            NetWork.postLangIdToken(
                Http.COMMUNITY_POST_DYNAMIC,
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(PostDynamicResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 评论
     * @param p Array<String> var1 -> 评论内容
     * var2 -> 评论的话题类型
     * var3 -> 父级Id (动态的评论Id，用于楼中楼)
     * var4 -> 楼中楼主体评论Id (回复楼中楼)
     */
    fun comment(
        listener: OnBaseDataListener<CommentResponse>,
        state: RequestState,
        vararg p: String
    ) {
        // Takes four strings, and a missing one throws before the Activity is checked.
        // parentTopicId and quoteTopicId are sent as given, so callers control what goes out for a
        // top-level comment.
        val map = mapOf<String, Any>(
            "content" to p[0],
            "categoryId" to p[1],
            "parentTopicId" to p[2],
            "quoteTopicId" to p[3],
        )
        activity.get()?.let {
            // Uses the same endpoint constant as postDynamic but sends only content, categoryId
            // and the two reply ids, with no vote fields.
            NetWork.postLangIdToken(
                Http.COMMUNITY_POST_DYNAMIC,
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(CommentResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 关注用户
     * @param followUserId 关注的用户id
     * */
    fun follow(
        listener: OnBaseDataListener<FollowResponse>,
        state: RequestState,
        followUserId: String
    ) {
        activity.get()?.let {
            // The body has the single key "userId", taken from followUserId.
            val map = mapOf<String, Any>(
                "userId" to followUserId,
            )
            NetWork.postLangIdToken(
                Http.COMMUNITY_FOLLOW,
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(FollowResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 不感兴趣
     * @param topicId 话题id
     * */
    fun notInterest(
        listener: OnBaseDataListener<NotInterestResponse>,
        state: RequestState,
        topicId: String
    ) {
        activity.get()?.let {
            // Sends only the topic id. The reply's success flag decides whether the caller sees
            // onNewData or onError.
            val map = mapOf<String, Any>(
                "topicId" to topicId,
            )
            NetWork.postLangIdToken(
                Http.COMMUNITY_NOT_INTERESTED,
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(NotInterestResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 举报该动态
     * @param p Array<String> var1 -> 举报标题
     * var2 -> 举报理由描述
     * var3 -> 动态Id
     * */
    fun reportDynamic(
        listener: OnBaseDataListener<ReportDynamicResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // Here the vararg access is inside the Activity check, so too few arguments throw only
            // while the Activity is still alive. The order is title, description, then topic id.
            val map = mapOf<String, Any>(
                "title" to p[0],
                "content" to p[1],
                "topicId" to p[2],
            )
            NetWork.postLangIdToken(
                Http.COMMUNITY_REPORT_DYNAMIC,
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(ReportDynamicResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 举报该动态原因列表
     * */
    fun getReportReasonList(
        listener: OnBaseDataListener<ReportReasonResponse>,
        state: RequestState
    ) {
        activity.get()?.let {
            // Fetches the reason list through getLangIdToken using the same constant that
            // reportDynamic posts to, with no parameters of its own.
            NetWork.getLangIdToken(
                Http.COMMUNITY_REPORT_DYNAMIC,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(ReportReasonResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }


    /**
     * 获取动态详情
     * @param topicId 动态id
     * */
    fun getDynamicDetail(
        listener: OnBaseDataListener<DynamicDetailResponse>,
        state: RequestState,
        topicId: String
    ) {
        activity.get()?.let {
            // topicId is interpolated without encoding, so it must already be safe to place in a
            // query string.
            NetWork.getLangIdToken(
                "/community/topic/detail?topicId=$topicId",
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(DynamicDetailResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 动态翻译
     * @param topicId 动态id
     * */
    fun dynamicTranslate(
        listener: OnBaseDataListener<VoiceAndTranslateResponse>,
        state: RequestState,
        topicId: String
    ) {
        activity.get()?.let {
            val map = mapOf<String, Any>(
                "topicId" to topicId,
            )
            // The path is written here as a literal, not taken from Http, so a change to the route
            // has to be made in this line.
            NetWork.postLangIdToken(
                "/community/topic/translate",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(VoiceAndTranslateResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 投票
     * @param p Array<String> var1 -> 投票动态Id
     * var2 -> 投票选项Id
     * */
    fun vote(
        listener: OnBaseDataListener<CommunityVoteResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // The order is topic id first, then the chosen option id; both are required, and fewer
            // than two throws.
            val map = mapOf<String, Any>(
                "topicId" to p[0],
                "optionId" to p[1],
            )
            NetWork.postLangIdToken(
                Http.COMMUNITY_VOTE,
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(CommunityVoteResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 拉取评论详情
     * @param parentTopicId 父评论id
     * @param lastTopicId 请求的最后一位评论id
     * */
    fun getCommentDetail(
        listener: OnBaseDataListener<CommentDetailResponse>,
        state: RequestState,
        parentTopicId: String,
        lastTopicId: String,
    ) {
        activity.get()?.let {
            // Page size is fixed at 10. Paging continues by passing the last comment id from the
            // previous page as lastTopicId; both ids go in unencoded.
            NetWork.getLangIdToken(
                "/community/topic/comment?parentTopicId=$parentTopicId&lastTopicId=$lastTopicId&size=10",
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(CommentDetailResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 动态消息列表
     * @param p Array<String> var1 -> 上一次请求返回的最后一条Id
     * var2 -> 消息类型
     * */
    fun getCommunityNotify(
        listener: OnBaseDataListener<CommunityNotifyResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // The query lists the arguments in reverse order: p[1] becomes type and p[0] becomes
            // lastMessageId. Example: p = ("99", "1") gives
            // "/community/topic/notify?type=1&lastMessageId=99".
            NetWork.getLangIdToken(
                "/community/topic/notify?" +
                        "type=" + p[1] + "&" +
                        "lastMessageId=" + p[0],
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(CommunityNotifyResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }
}
