package fr.taltanix.appfdj.common.bets.rtg.core.data

import fr.taltanix.appfdj.common.core.utils.pluralize

/**
 * Donne le nom d'une période de tirage [KNBetDrawPeriodEnum].
 *
 * @param separator separateur entre les périodes si plusieurs.
 * @param moreThanOneElement afficher les périodes au pluriel (s)
 * @return nom de la période de tirage.
 */
fun KNBetDrawPeriodEnum.getName(separator: String = " et ", moreThanOneElement: Boolean = false): String {
    return when (this) {
        KNBetDrawPeriodEnum.NOON -> "Midi".pluralize(moreThanOneElement)
        KNBetDrawPeriodEnum.EVENING -> "Soir".pluralize(moreThanOneElement)
        // With the defaults this gives "Midi et Soir", with each half pluralized on its own.
        KNBetDrawPeriodEnum.NOON_EVENING -> {
            ("Midi".pluralize(moreThanOneElement)) + separator + ("Soir".pluralize(moreThanOneElement))
        }
    }
}

/**
 * Donne le nom de tracking d'une période de tirage [KNBetDrawPeriodEnum].
 */
fun KNBetDrawPeriodEnum.getTrackingName(): String {
    return when (this) {
        KNBetDrawPeriodEnum.NOON -> "Midi"
        KNBetDrawPeriodEnum.EVENING -> "Soir"
        // The tracking name is one fixed token and ignores the display separator and plural form.
        KNBetDrawPeriodEnum.NOON_EVENING -> "Midi_soir"
    }
}
