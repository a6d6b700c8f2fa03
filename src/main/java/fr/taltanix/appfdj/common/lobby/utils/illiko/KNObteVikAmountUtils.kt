package fr.taltanix.appfdj.common.lobby.utils.illiko

import fr.taltanix.appfdj.common.core.data.common.api.formatDecimal

/**
 * Accepts any Number subtype; formatting is delegated entirely to formatDecimal.
 */
public object KNObteVikAmountUtils {
    /**
     * Conversion d'une entrée [Number] en [String] avec un zéro significatif
     * à la suite de la virgule.
     */
    public fun toStringAmountWithSignificantZero(amount: Number): String = amount.formatDecimal(true)
}
