/*
 * Pairs an id with a drawable and a string resource for a check option. The companion constants
 * define ids 1 through 6 for verification types.
 */
package com.prinoren.app.gift

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class CheckType {

    val logo: Int
    val name: Int

    val id: Int

    /**
     * The constructor takes id, logo and name in that order, which differs from the order the
     * fields are declared.
     */
    constructor(id: Int, @DrawableRes logo: Int, @StringRes name: Int) {
        this.id = id
        this.name = name
        this.logo = logo
    }

    companion object {
        const val LOGIN_PASSWORD = 1
        const val GOOGLE_CODE = 2
        const val DEAL_PASSWORD = 3
        const val PHONE_CODE = 4
        const val EMAIL_CODE = 5
        const val PAY_PASSWORD = 6
    }
}
