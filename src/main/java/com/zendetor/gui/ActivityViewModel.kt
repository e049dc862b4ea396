package com.zendetor.gui

/**
 * View model of the wallet's activity tab; its rows and loaders hold it as their owner.
 */
class ActivityViewModel : BaseViewModel()
