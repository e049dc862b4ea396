/*
 * Binds one community notification into an item_community_message row. The constructor's infoType
 * ("0", "1" or "2") picks a layout scheme, and inside each one item.deep decides which of topic,
 * parent_topic and reply_topic fill the first text line, the optional second line with its
 * divider, and the post card at the bottom. The card is filled by handleDynamicNotDelete, or by
 * handleDynamicDelete when the chosen topic is null. Reply texts go through
 * CommunityTextUtil.handleText, and getSpan can add a clickable orange "@name" that opens
 * UserDetailActivity. The signed-in user is parsed lazily from the stored "community_user_info"
 * string, while isDay is read once when the adapter is built.
 */
package com.prinoren.app.information.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.timeTypeConvert
import com.prinoren.app.ext.toObject
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.response.CommunityNotifyResponse
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.Theme

/**
 * infoType is compared only against the literal strings "0", "1" and "2" in convert; it is fixed
 * for the adapter's lifetime.
 */
class CommunityMessageAdapter(private val infoType: String) :
    BaseQuickAdapter<CommunityNotifyResponse.CommunityNotify, BaseViewHolder>(R.layout.item_community_message) {

    /**
     * Parsed on first access only, and only the "0" branch with deep other than 2 and the "2"
     * branch with deep other than 1 touch it. Rows that never reach those branches never read the
     * stored string.
     */
    private val user by lazy {
        context.getSpString("community_user_info")
            .toObject(CommunityUserResponse.CommunityUser::class.java)
    }
    /**
     * Captured when the adapter is constructed, so a theme switch while it lives keeps the old day
     * or night icons until a new adapter is made.
     */
    private val isDay = Theme.isDay()

    override fun convert(holder: BaseViewHolder, item: CommunityNotifyResponse.CommunityNotify) {
        val mContext = context
        holder.getView<ImageView>(R.id.iv_head).loadRoundPicture(item.from_user.avatar)
        holder.setText(R.id.tv_name, item.from_user.name)
        // The stored timestamp is multiplied by 1000 before formatting, so a seconds value of 1500
        // becomes 1500000 milliseconds.
        holder.setText(R.id.tv_time, (item.created_at_timestamp * 1000).timeTypeConvert())
        val tvFirst = holder.getView<TextView>(R.id.tv_first)
        val tvSecond = holder.getView<TextView>(R.id.tv_second)
        val line = holder.getView<View>(R.id.line)
        val tvDynamicName = holder.getView<TextView>(R.id.tv_dynamic_user)
        val tvDynamicContent = holder.getView<TextView>(R.id.tv_dynamic_content)
        val tvDelete = holder.getView<TextView>(R.id.tv_delete)
        val ivPicture = holder.getView<ImageView>(R.id.iv_picture)
        // Any infoType other than the three below sets only the avatar, name and time above.
        when (infoType) {
            "0" -> {
                // A deep of 2 uses a single line: topic becomes the card, and reply_topic's text
                // goes into the first line with no @name prefix.
                if (item.deep == 2) {
                    tvSecond.visibility = View.GONE
                    line.visibility = View.GONE
                    if (item.topic == null) {
                        handleDynamicDelete(tvDynamicName, tvDynamicContent, tvDelete, ivPicture)
                    } else {
                        handleDynamicNotDelete(
                            item.topic,
                            tvDynamicName,
                            tvDynamicContent,
                            tvDelete,
                            ivPicture
                        )
                    }
                    if (item.reply_topic == null) {
                        tvFirst.text = mContext.getString(R.string.reply_delete)
                    } else {
                        CommunityTextUtil.handleText(
                            tvFirst,
                            item.reply_topic.content,
                            item.reply_topic.at,
                            emptyList()
                        )
                    }
                } else {
                    // Every other deep uses two lines: parent_topic is the card, the second line
                    // holds topic prefixed by its author's @name, and the first line holds
                    // reply_topic prefixed by the reply string and the signed-in user's @name.
                    tvSecond.visibility = View.VISIBLE
                    line.visibility = View.VISIBLE
                    if (item.parent_topic == null) {
                        handleDynamicDelete(tvDynamicName, tvDynamicContent, tvDelete, ivPicture)
                    } else {
                        handleDynamicNotDelete(
                            item.parent_topic,
                            tvDynamicName,
                            tvDynamicContent,
                            tvDelete,
                            ivPicture
                        )
                    }
                    if (item.topic == null) {
                        tvSecond.text = mContext.getString(R.string.reply_delete)
                    } else {
                        // The leading colon separates the content from the @name span that getSpan
                        // builds for topic's author.
                        CommunityTextUtil.handleText(
                            tvSecond,
                            ":${item.topic.content}",
                            item.topic.at,
                            emptyList(),
                            getSpan(mContext, item.topic.user.id to item.topic.user.name, tvSecond)
                        )
                    }
                    if (item.reply_topic == null) {
                        tvFirst.text = mContext.getString(R.string.reply_delete)
                    } else {
                        CommunityTextUtil.handleText(
                            tvFirst,
                            ":${item.reply_topic.content}",
                            item.reply_topic.at,
                            emptyList(),
                            getSpan(
                                mContext,
                                user.id to user.name,
                                tvFirst,
                                mContext.getString(R.string.reply)
                            )
                        )
                    }
                }
            }
            "1" -> {
                // Mentions always show the fixed "mentioned you" text in the first line, whatever
                // deep is.
                tvFirst.text = mContext.getString(R.string.mentioned_you)
                // Deep 3 and 2 both show reply_topic in the second line and differ only in the
                // card: parent_topic for 3, topic for 2. Deep 1 makes reply_topic itself the card.
                // Any other deep leaves the second line and the card as the recycled view had
                // them.
                when (item.deep) {
                    3 -> {
                        tvSecond.visibility = View.VISIBLE
                        line.visibility = View.VISIBLE
                        if (item.reply_topic == null) {
                            tvSecond.text = mContext.getString(R.string.reply_delete)
                        } else {
                            CommunityTextUtil.handleText(
                                tvSecond,
                                ":${item.reply_topic.content}",
                                item.reply_topic.at,
                                emptyList(),
                                getSpan(
                                    mContext,
                                    item.reply_topic.user.id to item.reply_topic.user.name,
                                    tvSecond
                                )
                            )
                        }
                        if (item.parent_topic == null) {
                            handleDynamicDelete(tvDynamicName, tvDynamicContent, tvDelete, ivPicture)
                        } else {
                            handleDynamicNotDelete(
                                item.parent_topic,
                                tvDynamicName,
                                tvDynamicContent,
                                tvDelete,
                                ivPicture
                            )
                        }
                    }
                    2 -> {
                        tvSecond.visibility = View.VISIBLE
                        line.visibility = View.VISIBLE
                        if (item.reply_topic == null) {
                            tvSecond.text = mContext.getString(R.string.reply_delete)
                        } else {
                            CommunityTextUtil.handleText(
                                tvSecond,
                                ":${item.reply_topic.content}",
                                item.reply_topic.at,
                                emptyList(),
                                getSpan(
                                    mContext,
                                    item.reply_topic.user.id to item.reply_topic.user.name,
                                    tvSecond
                                )
                            )
                        }
                        if (item.topic == null) {
                            handleDynamicDelete(
                                tvDynamicName,
                                tvDynamicContent,
                                tvDelete,
                                ivPicture
                            )
                        } else {
                            handleDynamicNotDelete(
                                item.topic,
                                tvDynamicName,
                                tvDynamicContent,
                                tvDelete,
                                ivPicture
                            )
                        }
                    }
                    1 -> {
                        tvSecond.visibility = View.GONE
                        line.visibility = View.GONE
                        if (item.reply_topic == null) {
                            handleDynamicDelete(
                                tvDynamicName,
                                tvDynamicContent,
                                tvDelete,
                                ivPicture
                            )
                        } else {
                            handleDynamicNotDelete(
                                item.reply_topic,
                                tvDynamicName,
                                tvDynamicContent,
                                tvDelete,
                                ivPicture
                            )
                        }
                    }
                }
            }
            "2" -> {
                // Likes always show the fixed like text in the first line.
                tvFirst.text = mContext.getString(R.string.like_dynamic)
                // At deep 1 the liked topic itself is the card. At other depths the second line
                // shows topic's content with the signed-in user's @name, and parent_topic becomes
                // the card.
                if (item.deep == 1) {
                    tvSecond.visibility = View.GONE
                    line.visibility = View.GONE
                    if (item.topic == null) {
                        handleDynamicDelete(tvDynamicName, tvDynamicContent, tvDelete, ivPicture)
                    } else {
                        handleDynamicNotDelete(
                            item.topic,
                            tvDynamicName,
                            tvDynamicContent,
                            tvDelete,
                            ivPicture
                        )
                    }
                } else {
                    tvSecond.visibility = View.VISIBLE
                    line.visibility = View.VISIBLE
                    if (item.topic == null) {
                        tvSecond.text = mContext.getString(R.string.reply_delete)
                    } else {
                        // There is no colon here, unlike the reply branches, so the content
                        // follows the @name directly.
                        CommunityTextUtil.handleText(
                            tvSecond,
                            item.topic.content,
                            item.topic.at,
                            emptyList(),
                            getSpan(mContext, user.id to user.name, tvSecond)
                        )
                    }
                    if (item.parent_topic == null) {
                        handleDynamicDelete(tvDynamicName, tvDynamicContent, tvDelete, ivPicture)
                    } else {
                        handleDynamicNotDelete(
                            item.parent_topic,
                            tvDynamicName,
                            tvDynamicContent,
                            tvDelete,
                            ivPicture
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the card's author and content and hides the deleted label, which is the reverse of
     * what handleDynamicDelete sets.
     */
    private fun handleDynamicNotDelete(
        data: CommunityNotifyResponse.CommunityNotify.NotifyTopic,
        tvDynamicName: TextView,
        tvDynamicContent: TextView,
        tvDelete: TextView,
        ivPicture: ImageView
    ) {
        tvDynamicName.visibility = View.VISIBLE
        tvDynamicContent.visibility = View.VISIBLE
        tvDelete.visibility = View.GONE
        tvDynamicName.text = "@${data.user.name}"
        var content = data.content
        // Each "@id" in the content is replaced by "@name", longest id first. The result is then
        // passed with an empty at list, so the card shows plain names with no clickable mentions.
        data.at.sortedByDescending { "@${it.id}".length }.forEach {
            // Longest first keeps a short id from matching inside a longer one. With ids 12 and
            // 123, replacing "@12" first would turn "@123" into "@<name of 12>3"; replacing "@123"
            // first avoids that.
            content = content.replace("@${it.id}", "@${it.name}")
        }
        CommunityTextUtil.handleText(tvDynamicContent, content, emptyList(), emptyList())
        // Any nonzero is_vote shows the vote icon, whether or not there are photos.
        if (data.is_vote == 0) {
            if (data.photos.isEmpty()) {
                ivPicture.setImageResource(
                    if (isDay) R.drawable.icon_community_dynamic else R.drawable.icon_community_dynamic_night
                )
            } else {
                // Only the first photo is shown as the card thumbnail.
                ivPicture.loadPicture(data.photos[0].path)
            }
        } else {
            ivPicture.setImageResource(
                if (isDay) R.drawable.icon_community_vote else R.drawable.icon_community_vote_night
            )
        }
    }

    /**
     * Used whenever the referenced topic is null. It hides the name and content lines, shows the
     * deleted label and falls back to the plain dynamic icon.
     */
    private fun handleDynamicDelete(
        tvDynamicName: TextView,
        tvDynamicContent: TextView,
        tvDelete: TextView,
        ivPicture: ImageView
    ) {
        tvDynamicName.visibility = View.GONE
        tvDynamicContent.visibility = View.GONE
        tvDelete.visibility = View.VISIBLE
        ivPicture.setImageResource(
            if (isDay) R.drawable.icon_community_dynamic else R.drawable.icon_community_dynamic_night
        )
    }

    private fun getSpan(
        context: Context,
        idName: Pair<String, String>,
        textView: TextView,
        first: String = ""
    ) = SimplifySpanBuild(first)
        .append(SpecialTextUnit("@${idName.second}")
            .setTextColor(context.getColor(R.color.df_FF6A1B))
            .setClickableUnit(SpecialClickableUnit(textView) { _, _ ->
                context.startActivity(
                    "community_user_id",
                    idName.first,
                    UserDetailActivity::class.java
                )
            })
        )

}
