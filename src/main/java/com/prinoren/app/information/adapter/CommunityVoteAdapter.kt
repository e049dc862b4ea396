/*
 * Binds a topic with a two-sided vote into one row: title, description, the names of both options,
 * a marker on any option the user picked, and two bars whose widths follow the options' rates. The
 * bars share space through ConstraintLayout horizontal weights, which are recomputed on every bind
 * so that recycled rows do not keep another topic's proportions.
 */
package com.prinoren.app.information.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.information.response.Topic

class CommunityVoteAdapter :
    BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_communit_vote) {

    override fun convert(holder: BaseViewHolder, item: Topic) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_description, item.content)
        val leftName = holder.getView<TextView>(R.id.tvVoteLeftName)
        val rightName = holder.getView<TextView>(R.id.tvVoteRightName)
        val ivVoteLeftBg = holder.getView<ImageView>(R.id.ivVoteLeftBg)
        val ivVoteRightBg = holder.getView<ImageView>(R.id.ivVoteRightBg)
        val ivVoteLeftName = holder.getView<ImageView>(R.id.ivBullish)
        val ivVoteRightName = holder.getView<ImageView>(R.id.ivBerish)
        // Only the first two options are used, and the topic must have at least two or indexing
        // throws.
        val leftOption = item.vote.options[0]
        val rightOption = item.vote.options[1]
        leftName.text = leftOption.name
        rightName.text = rightOption.name
        // An `is_selected` value of 0 hides the marker, and any other value shows it.
        ivVoteLeftName.visibility = if (leftOption.is_selected == 0) View.GONE else View.VISIBLE
        ivVoteRightName.visibility = if (rightOption.is_selected == 0) View.GONE else View.VISIBLE
        val leftLayoutParams = ivVoteLeftBg.layoutParams as ConstraintLayout.LayoutParams
        val rightLayoutParams = ivVoteRightBg.layoutParams as ConstraintLayout.LayoutParams
        // Equal rates, including both zero, give weights 1 and 1, so the bars split evenly;
        // otherwise, for example, rates 30 and 70 give a 30:70 split.
        if (leftOption.rate == rightOption.rate) {
            leftLayoutParams.horizontalWeight = 1f
            rightLayoutParams.horizontalWeight = 1f
        } else {
            leftLayoutParams.horizontalWeight = leftOption.rate.toFloat()
            rightLayoutParams.horizontalWeight = rightOption.rate.toFloat()
        }
        // Setting the params again makes the views lay out with the new weights.
        ivVoteLeftBg.layoutParams = leftLayoutParams
        ivVoteRightBg.layoutParams = rightLayoutParams
    }
}
