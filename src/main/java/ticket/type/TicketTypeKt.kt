package ticket.type

import app.receipt.scan2.BraleVoMode

/**
 * Convertit un mode de scan en sa valeur texte.
 */
fun BraleVoMode.toApiValue(): String {
    // Exhaustive when: a new BraleVoMode value fails compilation until mapped here.
    return when (this) {
        BraleVoMode.BAV -> "coupon"
        BraleVoMode.SCANNED_RECEIPT_WITH_BAV -> "recu_complet"
    }
}
