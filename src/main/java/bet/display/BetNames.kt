package bet.display

import android.content.Context
import fr.taltanix.apps.fdj.R
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto

/**
 * The name a bet is shown under in its amounts and stakes: the name of its game.
 */
fun Bet.getBetName(context: Context): String = getGameName(context)

/**
 * The short name of the option a bet's grids can take (Étoile+, Multiplicateur, Second tirage),
 * shown beside the option stake; a bet of a game without option keeps its game name.
 */
fun Bet.getBetShortName(context: Context): String = when (this) {
    is BetEuml<*> -> context.getString(R.string.euml_option_label)
    is BetKeno -> context.getString(R.string.keno_option_label)
    is BetLoto.Classic<*> -> context.getString(R.string.loto_option_label)
    else -> getGameName(context)
}
