/*
 * Empty class whose type alone is the signal, carrying no fields.
 */
package com.zendetor.gui.data.event

class TokenRefreshEvent
