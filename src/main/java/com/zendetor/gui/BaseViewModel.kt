package com.zendetor.gui

import androidx.lifecycle.ViewModel

/** Base of the wallet's view models. */
open class BaseViewModel : ViewModel()
