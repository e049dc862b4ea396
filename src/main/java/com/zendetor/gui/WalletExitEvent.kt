package com.zendetor.gui

/** Posted on the EventBus when the wallet in use logs out. */
class WalletExitEvent
