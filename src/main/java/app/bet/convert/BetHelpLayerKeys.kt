/*
 * Maps each help-layer type to the string key of its help content. The when is exhaustive, so a
 * new enum value needs a branch here before this compiles.
 */
package app.bet.convert

import fr.taltanix.domain.bet.data.model.BetHelpLayerType

fun BetHelpLayerType.helpLayerKey(): String {
    return when (this) {
        BetHelpLayerType.CODES_LOTO -> "code_loto"
        BetHelpLayerType.CODES_SUPER_LOTO -> "code_super_loto"
        BetHelpLayerType.CODES_GRAND_LOTO -> "code_grand_loto"
        BetHelpLayerType.MY_MILLION -> "my_million"
        BetHelpLayerType.EUML_OPTION -> "euml_option"
        BetHelpLayerType.LOTO_OPTION -> "loto_option"
        // Both exceptional-draw types share one key.
        BetHelpLayerType.EDMS_EXCEPTIONAL_DRAW,
        BetHelpLayerType.EUML_EXCEPTIONAL_DRAW -> "tirage_exceptionnel"
        BetHelpLayerType.CAPPED_GRIDS -> "grilles_plafonnees"
        BetHelpLayerType.JOKER_PLUS -> "joker_plus"
        BetHelpLayerType.KENO_SUBSCRIPTION -> "keno_abonnement"
        BetHelpLayerType.KENO_OPTION -> "keno_option"
    }
}
