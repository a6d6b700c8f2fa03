/*
 * Derives status flags from a Bet2's codes and statuses, and picks a contact link from them. The
 * open, closed and stopped checks require falconStatus and engineStatus to hold the same letter,
 * so a bet whose two statuses differ is none of these.
 */
package app.bet.convert

import app.game.model.Bet2
import app.util5.isNullOrZero

/**
 * The first match wins: the VUV check gives a tel link, then the JO3 check gives a mailto link,
 * then stopped codes or a closed draw give customer service, and anything else gives null.
 */
fun Bet2.contactLink(customerService: String, serviceDrawTVPhoneNumber: String, mailMonTicketPourParis: String): String? {
    return when {
        isVuvDraw -> "tel:$serviceDrawTVPhoneNumber"
        isJo3Draw -> "mailto:$mailMonTicketPourParis"
        isCustomerServiceContactable -> customerService
        else -> null
    }
}

val Bet2.isJo3Draw: Boolean
    get() = exsCode == "JO3" && profit == 760000L

val Bet2.isClosedDraw: Boolean
    get() = falconStatus == "C" && engineStatus == "C"

val Bet2.isOpenDraw: Boolean
    get() = (isOrvMetro || collection) && isOpenCodes

val Bet2.isVuvDraw: Boolean
    get() = currency == "VUV" && profit == 1L

val Bet2.isOrvMetro: Boolean
    get() = exsCode == "ORV" && ecoCode == "MTR"

val Bet2.isOpenCodes: Boolean
    get() = falconStatus == "O" && engineStatus == "O"

val Bet2.isObteVikInProgress: Boolean
    get() = obteVikStatus == "IN_PROGRESS"

val Bet2.isStoppedCodes: Boolean
    get() = falconStatus == "S" && engineStatus == "S"

/**
 * Customer service is the contact for a bet whose codes are stopped or whose draw is closed.
 */
val Bet2.isCustomerServiceContactable: Boolean
    get() = isStoppedCodes || isClosedDraw

val Bet2.isReturnable: Boolean
    get() = profit.isNullOrZero() && isPointOfSale

/**
 * Adds profitObteVik to profit when it is present, or else returns profit alone.
 */
val Bet2.totalAmount: Long
    get() = profitObteVik?.let { obteVikAmount -> obteVikAmount + profit } ?: profit
