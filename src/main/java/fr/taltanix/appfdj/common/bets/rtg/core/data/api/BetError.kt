package fr.taltanix.appfdj.common.bets.rtg.core.data.api

/**
 * Type d'une erreur RTG.
 *
 * Les codes sont de la forme Type.Code. Ex RESTException.8
 */
fun KNBetError.type(): KNBetRTGErrorEnum? {
    // "RESTException.8" splits into "RESTException" and 8. A code with no dot, like "42", is used
    // whole for both parts, so it goes to the else branch as 42.
    val typePart = code?.substringBefore(".")
    val codePart = code?.substringAfter(".")?.toIntOrNull()
    return when (typePart) {
        "RESTException" -> when (codePart) {
            8 -> KNBetRTGErrorEnum.INVALID_TOKEN
            else -> null
        }
        "RTGGamesException" -> codePart?.let { KNBetRTGErrorEnum(it) }
        else -> codePart?.let { KNBetRTGErrorEnum(it) }
    }
}
