/*
 * Shows a full-screen example picture, either the positive or the negative sample, which the fork
 * icon dismisses. isDark returns false for this screen.
 */
package com.prinoren.app.account

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityAttestGuideBinding

class AttestGuideActivity : BaseBindActivity() {
    private val bind by lazy { ActivityAttestGuideBinding.inflate(layoutInflater) }

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun isDark(): Boolean {
        return false
    }

    override fun initView() {
        // A missing extra defaults to 0, so the positive example shows unless the caller passes
        // another value.
        val exampleType = intent.getIntExtra("example_type", 0)
        bind.ivFork.setOnClickListener { finish() }
        bind.ivPicture.setImageResource(if (exampleType == 0) R.drawable.positive_example else R.drawable.example_negative)
    }
}
