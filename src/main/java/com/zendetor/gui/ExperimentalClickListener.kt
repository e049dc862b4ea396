/*
 * Click handler that runs a new ExperimentalActivityCoroutine load in the activity's lifecycle
 * scope, so the work is cancelled when the activity is destroyed.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import kotlinx.coroutines.launch

class ExperimentalClickListener(private val activity: ExperimentalActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch {
            ExperimentalActivityCoroutine(activity).load()
        }
    }
}
