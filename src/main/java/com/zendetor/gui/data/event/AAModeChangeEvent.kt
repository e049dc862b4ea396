/*
 * Stateless class with no fields; receivers can react to its type alone.
 */
package com.zendetor.gui.data.event

class AAModeChangeEvent
