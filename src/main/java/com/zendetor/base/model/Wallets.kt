package com.zendetor.base.model

/** The kinds of wallet the app connects to; an adapter is named after its kind. */
enum class MobileWCWalletName {
    AuthCore,
    Particle,
    EVMConnect,
    SolanaConnect,
    Phantom,
    WalletConnect,
    MetaMask,
    Rainbow,
    Trust,
    ImToken,
    Bitget,
    BitKeep,
    OKX,
}

/** Wallet apps reached through WalletConnect, with the Android package that has to be installed. */
enum class MobileWCWallet(val packageName: String) {
    metaMask("io.metamask"),
    rainbow("me.rainbow"),
    particleWalletConnect(""),
    walletConnect(""),
}

enum class LoginPrompt(val value: String) {
    None("none"),
    Consent("consent"),
    SelectAccount("select_account"),
}
