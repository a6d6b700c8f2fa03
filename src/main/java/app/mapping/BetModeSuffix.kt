/*
 * Maps each bet play mode to its suffix string, with no fallback branch.
 */
package app.mapping

import app.pack.model.BetPlayMode

fun BetPlayMode.toSuffix(): String = when (this) {
    BetPlayMode.CLASSIC -> ""
    BetPlayMode.SPEEDY -> "flash_rapide"
    BetPlayMode.FAVORITES -> "favoris"
    BetPlayMode.MULTI_CHANCES -> "pack_multichances"
}
