/*
 * Lists local files for picking. Each row shows a selection icon, a type icon that DocumentUtil
 * picks from the file name, the name, a formatted size and the last-modified time.
 */
package com.prinoren.app.chat.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.utils.DocumentUtil
import java.io.File

class FileAdapter : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_file) {
    /**
     * Keyed by File.path; convert only reads it.
     */
    val selectMap = mutableMapOf<String, File>()
    override fun convert(holder: BaseViewHolder, item: File) {
        holder.setImageResource(R.id.iv_select,
            if (selectMap.containsKey(item.path)) R.drawable.report_reason_select else R.drawable.report_reason_unselect)
        holder.setImageResource(R.id.iv_icon, DocumentUtil.getFileTypeIcon(item.name))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_size, DocumentUtil.sizeFormat(item.length()))
        // lastModified() and length() return 0 for a missing or unreadable file.
        holder.setText(R.id.tv_date, TimeUtils.millis2String(item.lastModified()))
    }
}
