package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity

/**
 * Handles the loading state changes within a [HiddenTokenActivity].
 * Shows the empty view only when loading has finished and there are no hidden tokens.
 *
 * @param activity The activity whose views are updated.
 */
class HiddenTokenLoadStateListener(private val activity: HiddenTokenActivity) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        // NotLoading excludes both Loading and Error. While refreshing, failing or still able to
        // append, the empty view stays hidden.
        if (loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
            // The empty text is set again each time the view is shown.
            if (activity.hiddenTokenAdapter.itemCount < 1) {
                activity.binding.layoutEmpty.root.visibility = View.VISIBLE
                activity.binding.layoutEmpty.setTitle(activity.getString(R.string.pn_hidden_token_empty_text))
            } else {
                // INVISIBLE keeps the layout space, unlike GONE.
                activity.binding.layoutEmpty.root.visibility = View.INVISIBLE
            }
        } else {
            activity.binding.layoutEmpty.root.visibility = View.INVISIBLE
        }
    }
}
