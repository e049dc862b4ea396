/*
 * Binds each prezzie item to a row of item_chat_prezzie. Its image goes to iv_image through
 * loadPicture. tv_name gets one spanned text: the bold 15f name, a blank line, then the coin
 * quantity after stripZeroString followed by the coin name.
 */
package com.prinoren.app.chat.adapter

import android.widget.ImageView
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.ChatPrezzieResponse
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.utils.LanguageUtil

class ChatPrezzieAdapter
    : BaseQuickAdapter<ChatPrezzieResponse.ChatPrezzie.Prezzie, BaseViewHolder>(R.layout.item_chat_prezzie) {
    // Read once when the adapter is built, so every row uses the same language choice until a new
    // adapter is created.
    private val isCn = LanguageUtil.isCn()
    override fun convert(holder: BaseViewHolder, item: ChatPrezzieResponse.ChatPrezzie.Prezzie) {
        holder.getView<ImageView>(R.id.iv_image).loadPicture(item.image)
        holder.getView<TextView>(R.id.tv_name).text =
            SimplifySpanBuild()
                .append(SpecialTextUnit(if (isCn) item.name else item.nameEn).setTextSize(15f).useTextBold())
                .append("\n\n")
                .append("${item.coinQty.stripZeroString()} ${item.coinName}")
                .build()
    }
}
