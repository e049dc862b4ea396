package com.zendetor.gui

/**
 * Hands a tapped chain of [ChainListAdapter] on to [fragment], which returns it as its result.
 */
class ChainItemClickListener(val fragment: ChainChangeFragment)
