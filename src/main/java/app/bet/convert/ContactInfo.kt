package app.bet.convert

import app.game.model.MineTia
import app.util.isNullOrZero

/**
 * Checks run in order, so a bet matching isVuvDraw gets the phone link even if later cases also
 * apply; null when no case applies.
 */
fun MineTia.contactLink(customerService: String, serviceDrawTVPhoneNumber: String, mailMonTicketPourParis: String): String? {
    return when {
        isVuvDraw -> "tel:$serviceDrawTVPhoneNumber"
        isJo3Draw -> "mailto:$mailMonTicketPourParis"
        isCustomerServiceContactable -> customerService
        else -> null
    }
}

val MineTia.isJo3Draw: Boolean
    get() = exsCode == "JO3" && profit == 760000L

val MineTia.isClosedDraw: Boolean
    get() = falconStatus == "C" && engineStatus == "C"

/**
 * Open codes are needed, plus either an ORV/MTR bet or a collection.
 */
val MineTia.isOpenDraw: Boolean
    get() = (isOrvMetro || isCollection) && isOpenCodes

val MineTia.isVuvDraw: Boolean
    get() = currency == "VUV" && profit == 1L

val MineTia.isOrvMetro: Boolean
    get() = exsCode == "ORV" && ecoCode == "MTR"

val MineTia.isOpenCodes: Boolean
    get() = falconStatus == "O" && engineStatus == "O"

val MineTia.isObteVikInProgress: Boolean
    get() = obteVikStatus == "IN_PROGRESS"

val MineTia.isStoppedCodes: Boolean
    get() = falconStatus == "S" && engineStatus == "S"

/**
 * Returnable only at a point of sale with no profit.
 */
val MineTia.isReturnable: Boolean
    get() = profit.isNullOrZero() && isPointOfSale

/**
 * The super jackpot profit is added when present: 1000 profit plus 500 gives 1500; without it the
 * total is the profit alone.
 */
val MineTia.totalAmount: Long
    get() = profitObteVik?.let { obteVikAmount -> obteVikAmount + profit } ?: profit
