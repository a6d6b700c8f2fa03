/*
 * Builds an error enum from the integer before the code's first dot, else null.
 */
package fr.taltanix.appfdj.common.bets.illiko.data.api

fun KNBetIllikoSessionError.extractType(): KNBetIllikoSessionErrorEnum? {
    return code?.substringBefore(".")?.toIntOrNull()?.let {
        KNBetIllikoSessionErrorEnum(it)
    }
}
