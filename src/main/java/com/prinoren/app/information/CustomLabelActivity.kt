/*
 * Screen for typing one custom label of at most LABEL_MAX_LENGTH characters and returning it to
 * the caller under CUSTOM_LABEL. A text watcher keeps the tip in step with the length, and the
 * confirm button, throttled to one accepted tap per 2 seconds, returns the text only when it fits.
 */
package com.prinoren.app.information

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityCustomLabelBinding
import com.prinoren.app.ext.getDefaultTitleColor

class CustomLabelActivity : BaseBindActivity() {

    private val bind by lazy { ActivityCustomLabelBinding.inflate(layoutInflater) }

    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initListener() {
        bind.etLabel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Within the limit the tip shows the default text in the title color; past it, the tip
            // turns red and shows the excess, so 10 characters show 2.
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString()
                if (length.length <= LABEL_MAX_LENGTH) {
                    bind.tvTip.setTextColor(getDefaultTitleColor())
                    bind.tvTip.text = getString(R.string.community_user_custom_label_max)
                } else {
                    bind.tvTip.setTextColor(getColor(R.color.df_E35461))
                    bind.tvTip.text =
                        getString(
                            R.string.community_user_custom_label_max_tip,
                            (length.length - LABEL_MAX_LENGTH).toString()
                        )
                }

            }

        })
        bind.ivBack.setOnClickListener { finish() }
        // Ignore clicks within 2 seconds of the previous one
        var lastClick = 0L
        bind.tvConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) {
                return@setOnClickListener
            }
            // Updated before the length check, so a rejected over-long tap also starts the
            // 2-second window.
            lastClick = currentTimeMillis
            val etStr = bind.etLabel.text.toString()
            // Text that is too long is not returned. Empty text is returned as an empty string,
            // which CommunityUserLabelActivity ignores as blank.
            if (etStr.length <= LABEL_MAX_LENGTH) {
                val intent = Intent()
                intent.putExtra(CUSTOM_LABEL, etStr)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    }

    companion object {
        const val CUSTOM_LABEL = "custom_label"
        private const val LABEL_MAX_LENGTH = 8
    }

}
