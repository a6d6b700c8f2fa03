package login

import com.soywiz.klock.DateTime

/**
 * Date and time of the player's previous login.
 */
typealias LastLoginDate = DateTime
