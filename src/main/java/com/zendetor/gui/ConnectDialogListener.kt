package com.zendetor.gui

/** The wallet options sheet whose wallet a DeletePrivateKeyConfirmFragment deletes once confirmed. */
class ConnectDialogListener(val listener: ParentFragment)
