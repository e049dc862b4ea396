package com.zendetor.gui

/**
 * Publishes the progress as a percentage; a non-positive progress is reported as 100.
 */
suspend fun updateProgress(
    viewModel: SendAddressViewModel2,
    progress: Float,
) {
    if (progress <= 0) {
        viewModel.sendEvent.value = 100
    } else {
        // toInt truncates rather than rounds: 0.426 becomes 42, and 0.999 becomes 99.
        viewModel.sendEvent.value = (progress * 100).toInt()
    }
}
