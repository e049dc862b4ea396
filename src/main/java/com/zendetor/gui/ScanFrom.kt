package com.zendetor.gui

/**
 * Where the QR scanner was opened from: the home screen also accepts WalletConnect links.
 */
enum class ScanFrom {
    NORMAL, HOME
}
