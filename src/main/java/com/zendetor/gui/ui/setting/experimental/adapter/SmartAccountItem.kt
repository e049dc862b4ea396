/*
 * One row of the smart-account list, holding its service and selection flags.
 */
package com.zendetor.gui.ui.setting.experimental.adapter

import com.zendetor.base.iaa.IAAService

data class SmartAccountItem(
    var selected: Boolean,
    val canSelect: Boolean,
    val iaaService: IAAService
)
