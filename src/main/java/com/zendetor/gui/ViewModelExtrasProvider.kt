/*
 * Gives a fragment's view models the creation extras of its host activity; throws when detached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(
    private val fragment: Fragment
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
