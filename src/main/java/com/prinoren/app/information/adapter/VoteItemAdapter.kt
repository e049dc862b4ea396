/*
 * Edits vote options in recycled EditText rows and writes each change back into data at the row's
 * position. One watcher is kept per EditText in its tag, so a recycled view drops the previous
 * row's watcher before it gets a new one.
 */
package com.prinoren.app.information.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R

class VoteItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vote_option) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val editText = holder.getView<EditText>(R.id.et_item)
        (editText.getTag(R.id.et_item) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // Runs after the old watcher is removed and before the new one is added, so filling the
        // field does not write back into data.
        editText.setText(item)
        val str = editText.context.getString(R.string.vote_item_hint)
        // Hints number options from 1, so position 0 formats the hint with 1.
        editText.hint = String.format(str, holder.layoutPosition + 1)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    data[holder.layoutPosition] = it.toString()
                }
            }
        }
        editText.addTextChangedListener(watcher)
        editText.setTag(R.id.et_item, watcher)
    }


}
