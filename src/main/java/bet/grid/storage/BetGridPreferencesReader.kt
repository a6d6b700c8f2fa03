/*
 * Restores the last saved bet grid for a game kind from SharedPreferences, reading the keys that
 * BetGridPreferencesWriter stores. getLastGrid picks a loader per kind, and each loader reads
 * string sets plus an option flag. It then builds the matching BetGrid inside a try block, so a
 * failed build is logged and yields null. Absent keys read as empty lists and a false option, so a
 * game that was never saved still reaches the constructor, with empty input.
 */
package bet.grid.storage

import android.content.SharedPreferences
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import app.game.model.GameKind
import logging.AppLogger

class BetGridPreferencesReader(private val sharedPreferences: SharedPreferences) {
    /**
     * AMIGO returns null without touching storage. LOTO, SUPER_LOTO and GRAND_LOTO share one set
     * of keys, so all three read back whichever of them was saved last.
     */
    fun getLastGrid(gameType: GameKind): BetGrid? =
        when (gameType) {
            GameKind.EUML -> loadEuml()
            GameKind.KENO -> loadKeno()
            GameKind.LOTO, GameKind.SUPER_LOTO, GameKind.GRAND_LOTO -> loadLoto(gameType)
            GameKind.EDMS -> loadEdms()
            GameKind.AMIGO,
            -> null
            GameKind.CRESCENDO -> throw Exception("WIP")
        }

    private fun loadEdms(): BetGrid? {
        val numbers = readStringList(KEY_EDMS_NUMBERS)
        val dreamNumbers = readStringList(KEY_EDMS_DREAM_NUMBERS)
        return try {
            BetGrid.Edms(numbers = numbers, dreamNumbers = dreamNumbers)
        } catch (ex: Exception) {
            AppLogger.tag("GetLastUserGridSimulationUseCase")
                .log("Erreur à la récupération de la dernière simulation Eurodreams")
            null
        }
    }

    private fun loadEuml(): BetGrid? {
        val numbers = readStringList(KEY_EUML_NUMBERS)
        val starNumbers = readStringList(KEY_EUML_STAR_NUMBERS)
        val option = sharedPreferences.getBoolean(KEY_EUML_OPTION, false)
        return try {
            BetGrid.Euml(numbers = numbers, starNumbers = starNumbers, isOption = option)
        } catch (ex: Exception) {
            AppLogger.tag("GetLastUserGridSimulationUseCase")
                .log("Erreur à la récupération de la dernière simulation Euromillions")
            null
        }
    }

    private fun loadKeno(): BetGrid? {
        val numbers = readStringList(KEY_KENO_NUMBERS)
        val option = sharedPreferences.getBoolean(KEY_KENO_OPTION, false)
        return try {
            BetGrid.Keno(numbers = numbers, isOption = option)
        } catch (ex: Exception) {
            AppLogger.tag("GetLastUserGridSimulationUseCase")
                .log("Erreur à la récupération de la dernière simulation Keno")
            null
        }
    }

    /**
     * Only LOTO builds Loto.Classic. SUPER_LOTO and GRAND_LOTO get Loto.Special, which takes no
     * option, so the stored option flag is read but not used in that branch.
     */
    private fun loadLoto(gameType: GameKind): BetGrid? {
        val numbers = readStringList(KEY_LOTO_NUMBERS)
        val chanceNumbers = readStringList(KEY_LOTO_CHANCE_NUMBERS)
        val option = sharedPreferences.getBoolean(KEY_LOTO_OPTION, false)
        return try {
            if (gameType == GameKind.LOTO) {
                BetGrid.Loto.Classic(
                    numbers = numbers,
                    chancesNumbers = chanceNumbers,
                    isOption = option,
                )
            } else {
                BetGrid.Loto.Special(numbers = numbers, chancesNumbers = chanceNumbers)
            }
        } catch (ex: Exception) {
            AppLogger.tag("GetLastUserGridSimulationUseCase")
                .log("Erreur à la récupération de la dernière simulation Loto")
            null
        }
    }

    /**
     * Values are stored as string sets, so the list follows the set's iteration order rather than
     * the order in which the grid was saved, and duplicates were already merged on write. A
     * missing key gives the empty default, and the elvis handles a null result.
     */
    private fun readStringList(key: String): List<String> {
        val rawList = sharedPreferences.getStringSet(key, emptySet())
        return rawList?.toList() ?: emptyList()
    }

    /**
     * These key strings must stay identical to those in BetGridPreferencesWriter, otherwise reads
     * find nothing and return empty grids.
     */
    companion object {
        private const val KEY_EUML_NUMBERS = "USER_EUML_GRID_NUMBERS"
        private const val KEY_EUML_STAR_NUMBERS = "USER_EUML_GRID_STAR_NUMBERS"
        private const val KEY_EUML_OPTION = "USER_EUML_GRID_OPTION"
        private const val KEY_LOTO_NUMBERS = "USER_LOTO_GRID_CLASSIC_NUMBERS"
        private const val KEY_LOTO_CHANCE_NUMBERS = "USER_LOTO_GRID_CHANCE_NUMBERS"
        private const val KEY_LOTO_OPTION = "USER_LOTO_GRID_OPTION"
        private const val KEY_KENO_NUMBERS = "USER_KENO_GRID_NUMBERS"
        private const val KEY_KENO_OPTION = "USER_KENO_GRID_OPTION"
        private const val KEY_EDMS_NUMBERS = "USER_EDMS_GRID_NUMBERS"
        private const val KEY_EDMS_DREAM_NUMBERS = "USER_EDMS_GRID_DREAM_NUMBERS"
    }
}
