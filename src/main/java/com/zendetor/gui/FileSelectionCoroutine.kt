/*
 * Publishes the given file as the owner view model's addressEvent value.
 */
package com.zendetor.gui

import java.io.File

class FileSelectionCoroutine(private val owner: SendAddressViewModel2) {

    suspend operator fun invoke(file: File) {
        owner.addressEvent.value = file
    }
}
