package com.zendetor.gui

/**
 * View model of the hidden token list; its rows and loaders hold it as their owner.
 */
class HiddenTokenViewModel : BaseViewModel()
