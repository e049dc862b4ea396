/*
 * Binds each news article to an item_article_news row, showing its title, author, release time and
 * an optional thumbnail.
 */
package com.prinoren.app.information.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.timeTypeConvert
import com.prinoren.app.information.response.ArticleNewsResponse

class ArticleNewsAdapter :
    BaseQuickAdapter<ArticleNewsResponse.NewsArticleData.NewsArticle, BaseViewHolder>(R.layout.item_article_news) {

    override fun convert(holder: BaseViewHolder, item: ArticleNewsResponse.NewsArticleData.NewsArticle) {
        context
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_author, item.authorName)
        // The releaseTime string is parsed to milliseconds with TimeUtils.string2Millis and then
        // passed to timeTypeConvert for display.
        holder.setText(R.id.tv_time, TimeUtils.string2Millis(item.releaseTime).timeTypeConvert())
        val picture = item.thumbnail
        val view = holder.getView<ImageView>(R.id.iv_picture)
        // Visibility is set in both branches because holders are reused. A row hidden for one
        // article must be shown again for the next article that has a thumbnail.
        if (picture == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.loadPicture(picture)
        }
    }
}
