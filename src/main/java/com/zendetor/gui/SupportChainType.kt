/*
 * Chain kinds; each flag matches only its own constant, so EVMSOL isn't isEvm.
 */
package com.zendetor.gui

enum class SupportChainType {
    EVM, SOL, EVMSOL;

    val isEvm: Boolean
        get() = this == EVM
    val isSol: Boolean
        get() = this == SOL
    val isEvmSol: Boolean
        get() = this == EVMSOL
}
