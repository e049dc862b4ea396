/*
 * Click handler that shows the loading dialog and then launches FeeQuotesFetcher in the fragment's
 * lifecycle scope. Nothing here hides the dialog again.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class ShowLoadingOnClick(private val fragment: AADeployFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        LoadingDialog.show(fragment.requireContext())
        fragment.lifecycleScope.launch(block = FeeQuotesFetcher(fragment))
    }
}
