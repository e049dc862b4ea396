/*
 * Bottom sheet for choosing how many members take part in a prize draw, with a switch that decides
 * whether the sender is counted. The field is capped at count - 1 when attend is 0 (switch on) and
 * at count when attend is 1. A TextWatcher clamps typed values and refreshes the hint, and
 * toggling the switch rewrites the field so the watcher re-checks it under the new mode.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupPrezzieDrawMemberBinding
import com.prinoren.app.ext.moveIndexToLast
import com.prinoren.app.ext.showMessagePopup

class PrezzieDrawMemberPopup(context: Context) : BottomPopupView(context) {
    private val bind by lazy { PopupPrezzieDrawMemberBinding.bind(popupImplView) }

    lateinit var onConfirm: (count: Int) -> Unit
    /**
     * Gate for the TextWatcher: false means the next text change comes from changeMaxCount and
     * must not be clamped again.
     */
    private var isUserInput = false
    var prezzieCount = 1
    /**
     * Upper bound of selectable members; set it and attend before showing, because onCreate reads
     * them to seed the field.
     */
    var count = 0
    var attend = 0


    override fun getImplLayoutId(): Int {
        return R.layout.popup_prezzie_draw_member
    }

    override fun onCreate() {
        bind.run {
            if (attend == 0) {
                switchButton.isChecked = true
                // These setText calls run before the watcher is added, so they are not clamped;
                // isUserInput is armed only afterwards.
                etCount.setText((count - 1).toString())
                tvHint.text = context.getString(R.string.chat_prezzie_not_attend_draw_hint, count - 1)
            } else {
                switchButton.isChecked = false
                etCount.setText(count.toString())
                tvHint.text = context.getString(R.string.chat_prezzie_attend_all_draw_hint)
            }
            etCount.moveIndexToLast()
            isUserInput = true

            tvClose.setOnClickListener { dismiss() }
            switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    val value = etCount.text.toString().toIntOrNull()
                    if (isChecked) {
                        attend = 0
                        // With count 10, a field at 10 drops to 9 when the sender is excluded. Any
                        // other value is set again unchanged so the watcher clamps it and updates
                        // the hint for the new mode.
                        if (value == count) {
                            etCount.setText((count - 1).toString())
                            etCount.moveIndexToLast()
                        } else {
                            etCount.setText(etCount.text.toString())
                            etCount.moveIndexToLast()
                        }
                    } else {
                        attend = 1
                        if (value == count - 1) {
                            etCount.setText(count.toString())
                            etCount.moveIndexToLast()
                        } else {
                            etCount.setText(etCount.text.toString())
                            etCount.moveIndexToLast()
                        }
                    }
                }
            }
            tvConfirm.setOnClickListener {
                val value = etCount.text.toString().toIntOrNull()
                // Blank, non-numeric or zero input is rejected, as is a number below prezzieCount,
                // such as 2 members for 3 prizes; the sheet stays open in both cases.
                if (value == null || value == 0) {
                    showMessagePopup(context.getString(R.string.chat_prezzie_attend_count_empty))
                } else if (value < prezzieCount) {
                    showMessagePopup(context.getString(R.string.chat_prezzie_join_less_than_prezzie, prezzieCount))
                } else {
                    onConfirm(value)
                    dismiss()
                }
            }
            etCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (isUserInput) {
                        var value = s.toString().toIntOrNull()
                        if (value != null) {
                            // count is the class field here. With count 10 and attend 0, typing 15
                            // gives 9: changeMaxCount writes "9" and the hint uses 9.
                            if (attend == 0 && value > (count - 1)) {
                                value = count - 1
                                changeMaxCount(value)
                            } else if (attend == 1 && value > count) {
                                value = count
                                changeMaxCount(value)
                            }
                            // With attend 1 the full count shows the all-members hint; a lower
                            // number shows the partial hint with that number.
                            tvHint.text = when {
                                attend == 0 -> {
                                    context.getString(R.string.chat_prezzie_not_attend_draw_hint, value)
                                }

                                attend == 1 && value == count -> {
                                    context.getString(R.string.chat_prezzie_attend_all_draw_hint)
                                }

                                else -> {
                                    context.getString(R.string.chat_prezzie_attend_part_draw_hint, value)
                                }
                            }
                        }
                    } else {
                        // Skip the change made by changeMaxCount itself
                        isUserInput = true
                    }
                }

            })
        }
    }

    private fun changeMaxCount(count: Int) {
        // Cleared before setText because setText re-enters afterTextChanged at once, and that
        // call's else branch re-arms the flag.
        isUserInput = false
        val value = count.toString()
        bind.run {
            etCount.setText(value)
            etCount.setSelection(value.length)
        }
    }


}
