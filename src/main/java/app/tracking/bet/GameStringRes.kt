package app.tracking.bet

import app.R

/**
 * Array resources holding the names a game goes by; the first entry is the one shown.
 */
object GameStringRes {
    val AMIGO_PRIMARY: Int = R.array.game_amigo_primary_names
    val AMIGO_ALT: Int = R.array.game_amigo_alt_names
    val KENO_ALT: Int = R.array.game_keno_alt_names
}
