package com.zendetor.gui

/** One NFT attribute as shown in the detail screen: its trait [key] and [value]. */
data class AttributeItem(val key: String?, val value: String?)
