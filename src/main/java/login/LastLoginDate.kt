package login

import wo0.h_2

/**
 * Date and time of the player's previous login.
 */
typealias LastLoginDate = h_2
