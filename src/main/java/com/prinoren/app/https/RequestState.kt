/*
 * Five request states as plain constants, with no fields or behaviour.
 */
package com.prinoren.app.https

enum class RequestState {
    STATE_DIALOG, STATE_REFRESH, STATE_LOAD_MORE, STATE_ALL_SCREEN_AND_DIALOG, STATE_ALL_SCREEN

}
