/*
 * Watches a bottom sheet's state and, once it becomes fully hidden, dismisses the fragment and
 * then calls its dialogSlideStateHidden hook; slide offsets are ignored.
 */
package com.zendetor.gui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

  class BottomSheetDismissCallback(private val dialog: BaseBindingFragment<*>) : BottomSheetBehavior.BottomSheetCallback() {

  override fun onStateChanged(bottomSheet: View, newState: Int) {
    if (BottomSheetBehavior.STATE_HIDDEN == newState) {
      dialog.dismiss()
      dialog.dialogSlideStateHidden()
    }
  }

  override fun onSlide(bottomSheet: View, slideOffset: Float) {

  }
}
