/*
 * Maps each betting game type to a lower-case string name. Multi-word values lose their
 * underscore, so GRAND_LOTO becomes grandloto.
 */
package app.mapping2

import app.betting.model.GameType as BaseBetFragment

fun BaseBetFragment.toWireName(): String =
    when (this) {
        BaseBetFragment.AMIGO -> "amigo"
        BaseBetFragment.EURODREAMS -> "eurodreams"
        BaseBetFragment.EUROMILLIONS -> "euromillions"
        BaseBetFragment.GRAND_LOTO -> "grandloto"
        BaseBetFragment.KENO -> "keno"
        BaseBetFragment.LOTO -> "loto"
        BaseBetFragment.SUPER_LOTO -> "superloto"
        BaseBetFragment.CRESCENDO -> "crescendo"
        BaseBetFragment.MY_MILLION -> "mymillion"
        // These two strings match those produced for the edito types of the same name.
        BaseBetFragment.ILLIKO -> "illiko"
        BaseBetFragment.BINGO -> "bingo"
    }
