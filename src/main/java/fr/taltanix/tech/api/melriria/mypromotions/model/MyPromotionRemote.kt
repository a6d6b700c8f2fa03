/*
 * Pairs the player-specific data with the promotion definition it belongs to.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class MyPromotionRemote(val data: PlayerRemote, val promotion: PlayerPromotionRemote)
