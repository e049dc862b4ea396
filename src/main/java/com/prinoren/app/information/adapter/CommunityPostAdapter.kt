/*
 * Binds community posts in a list, one topic per row: author avatar and name, time, comment and
 * like counts, rich text content, a grid of photos and an optional vote. Each bind builds new
 * child adapters for the photo grid and the vote list, then wires their clicks. Photo taps open a
 * full-screen viewer, while taps on the grid's empty area are passed to this adapter's own item
 * click listener. Vote taps are checked against the deadline and the choice limit, then handed to
 * the listener set through setVoteListener, which receives the row position, topic id and option
 * id.
 */
package com.prinoren.app.information.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.chat.custom.GifImageLoader
import com.prinoren.app.customView.GridSpacingItemDecoration
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.makeToast
import com.prinoren.app.information.response.Option
import com.prinoren.app.information.response.Topic
import com.prinoren.app.utils.CommunityTextUtil

class CommunityPostAdapter :
    BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_community_post) {


    /**
     * Stays null until setVoteListener is called; vote taps are forwarded with ?.invoke, so they
     * do nothing before then.
     */
    private var voteListener: ((position: Int, topicId: String, optionId: String) -> Unit)? = null

    fun setVoteListener(listener: (position: Int, topicId: String, optionId: String) -> Unit) {
        voteListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: Topic) {
        Glide.with(context).load(item.user.avatar).transform(CircleCrop()).dontAnimate()
            .into(holder.getView<ImageView>(R.id.ivUserImg))
        holder.setText(R.id.tvUserName, item.user.name)
        holder.setText(R.id.tvTime, item.created_at)
        // A total of zero shows the plain comment label instead of "0"; any other total shows the
        // number.
        holder.setText(
            R.id.tv_comment,
            if (item.comment.total == 0) context.getString(R.string.comment) else item.comment.total.toString()
        )
        val tvLike = holder.getView<TextView>(R.id.tvLike)
        // is_like 0 selects the unselected icon and grey text; any other value selects the
        // selected icon and orange text.
        tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (item.is_like == 0) R.drawable.like_unselect else R.drawable.like_select,
            0,
            0,
            0
        )
        // like is a string, so it is parsed to compare with zero; "0" shows the like label and
        // anything else shows the count as given.
        tvLike.text = if (item.like.toLong() == 0L) context.getString(R.string.like) else item.like
        tvLike.setTextColor(context.getColor(if (item.is_like == 0) R.color.df_808080 else R.color.df_FF6A1B))

        CommunityTextUtil.handleText(
            holder.getView(R.id.tvContent),
            item.content, item.at, item.tags
        )

        val rvImg = holder.getView<RecyclerView>(R.id.rvImg)
        rvImg.isNestedScrollingEnabled = false
        // One tall or square photo, such as 300 high by 200 wide, gives 3 columns. One wide photo,
        // such as 200 high by 300 wide, gives 2. No photos or several photos give 3.
        val spanCount = when {
            item.photos.size == 1 && item.photos[0].thumbHeight >= item.photos[0].thumbWidth -> 3
            item.photos.size == 1 && item.photos[0].thumbHeight < item.photos[0].thumbWidth -> 2
            else -> 3
        }
        rvImg.layoutManager = GridLayoutManager(context, spanCount)
        // Row views are recycled, so the spacing decoration is added only the first time; adding
        // it on every bind would stack the spacing.
        if (rvImg.itemDecorationCount == 0) {
            rvImg.addItemDecoration(GridSpacingItemDecoration(3, 5.getPxi(), false))
        }
        rvImg.itemAnimator?.changeDuration = 0
        val communityPhotoAdapter = CommunityPhotoAdapter()
        communityPhotoAdapter.setHasStableIds(true)
        communityPhotoAdapter.setList(item.photos)
        // Collects every photo path so the viewer can page through the whole set. It opens on the
        // tapped index and uses the tapped thumbnail as its source view.
        communityPhotoAdapter.setOnItemClickListener { _, _, position ->
            val list = ArrayList<String>()
            for (photo in item.photos) {
                list.add(photo.path)
            }
            XPopup.Builder(communityPhotoAdapter.context).asImageViewer(
                communityPhotoAdapter.getViewByPosition(position, R.id.ivPhoto) as ImageView,
                position,
                list,
                { popupView, pos ->
                    popupView.updateSrcView(
                        communityPhotoAdapter.getViewByPosition(
                            pos,
                            R.id.ivPhoto
                        ) as ImageView
                    )
                },
                GifImageLoader(R.drawable.banner_error, true)
            )
                .show()
        }
        rvImg.adapter = communityPhotoAdapter
        // Detects single taps on the photo grid, so a tap there counts as a click on the whole
        // post.
        val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // layoutPosition is read at tap time, so the reported position matches the row's
                // current place even if the list has changed since the bind.
                getOnItemClickListener()?.onItemClick(
                    this@CommunityPostAdapter,
                    rvImg, holder.layoutPosition
                )
                return false
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }

        })
        // Only touches on the RecyclerView itself reach the detector. Every callback above returns
        // false, so the touch is still handled by the grid and its photos.
        rvImg.setOnTouchListener { v, event ->
            if (v is RecyclerView) {
                return@setOnTouchListener gestureDetector.onTouchEvent(event)
            }
            false
        }

        val rvVote = holder.getView<RecyclerView>(R.id.rv_vote)
        // Only is_vote 1 shows the vote list. Any other value hides it with GONE, so it takes no
        // space.
        if (item.is_vote == 1) {
            rvVote.visibility = View.VISIBLE
            rvVote.layoutManager = LinearLayoutManager(rvVote.context)
            if (rvVote.itemDecorationCount == 0) {
                rvVote.addItemDecoration(VerticalDecoration(7.getPxi()))
            }
            val adapter = DynamicVoteAdapter()
            adapter.setOnItemClickListener { voteAdapter, _, position ->
                val option = voteAdapter.data[position] as Option
                // Dividing milliseconds by 1000 gives epoch seconds, so vote_end_at is compared as
                // seconds. For example, 1700000000500 ms becomes 1700000000, and a tap is accepted
                // only while that is below vote_end_at.
                if (System.currentTimeMillis() / 1000 < item.vote_end_at) {
                    val userSelected = item.vote.user_selected
                    // In single choice, a tap is forwarded only when nothing is chosen yet or the
                    // tapped option is already among the user's choices.
                    if (item.vote_max_choice == 1) {
                        if (userSelected.isEmpty() || userSelected.contains(option.id)) {
                            voteListener?.invoke(holder.layoutPosition, item.id, option.id)
                        }
                    } else {
                        // For multiple choice, a tap is forwarded while fewer than vote_max_choice
                        // are chosen or when the tapped option is already selected.
                        if (userSelected.size < item.vote_max_choice) {
                            voteListener?.invoke(holder.layoutPosition, item.id, option.id)
                        } else if (option.is_selected == 1) {
                            voteListener?.invoke(holder.layoutPosition, item.id, option.id)
                        }
                    }
                } else {
                    // Once the deadline has passed, every tap only shows the expired message and
                    // nothing is forwarded.
                    adapter.context.makeToast(R.string.vote_expired)
                }
            }
            adapter.setList(item.vote.options)
            rvVote.adapter = adapter
        } else {
            rvVote.visibility = View.GONE
        }
    }

    /**
     * Uses the hash of the topic id string, so the same topic always maps to the same id across
     * rebinds.
     */
    override fun getItemId(position: Int): Long {
        return data[position].id.hashCode().toLong()
    }
}
