/*
 * Process-wide, reassignable list of token address strings, empty by default.
 */
package com.zendetor.api

object ParticleNetworkApi {
    var priorityTokenAddresses: List<String> = ArrayList()
}
