/*
 * Persists a bet grid to SharedPreferences under the keys that BetGridPreferencesReader reads.
 * save dispatches on the grid's type. Each save method writes all of that grid's fields through
 * one editor and applies them together, so a later read sees the whole grid. Amigo, Crescendo and
 * any other type are not stored.
 */
package bet.grid.storage

import android.content.SharedPreferences
import app.bet.convert.isOptionSelected
import fr.taltanix.domain.bet.data.model.bet.BetGrid

class BetGridPreferencesWriter(private val sharedPreferences: SharedPreferences) {
    fun save(betGrid: BetGrid) {
        when (betGrid) {
            is BetGrid.Amigo, is BetGrid.Crescendo -> {
                return
            }
            is BetGrid.Euml -> {
                saveEuml(betGrid)
            }
            is BetGrid.Keno -> saveKeno(betGrid)
            is BetGrid.Loto -> saveLoto(betGrid)
            is BetGrid.Edms -> saveEdms(betGrid)
            else -> { /* no-op */ }
        }
    }

    private fun saveEdms(betGrid: BetGrid.Edms) {
        val editor = sharedPreferences.edit()
        // toSet drops duplicate numbers and any ordering; for example, ["5","5","9"] is stored as
        // {"5","9"}.
        editor.putStringSet(KEY_EDMS_NUMBERS, betGrid.numbers.toSet())
        editor.putStringSet(KEY_EDMS_DREAM_NUMBERS, betGrid.dreamNumbers.toSet())
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // save returns without waiting for the write.
        editor.apply()
    }

    private fun saveEuml(betGrid: BetGrid.Euml) {
        val editor = sharedPreferences.edit()
        editor.putStringSet(KEY_EUML_NUMBERS, betGrid.numbers.toSet())
        editor.putStringSet(KEY_EUML_STAR_NUMBERS, betGrid.starNumbers.toSet())
        editor.putBoolean(KEY_EUML_OPTION, betGrid.isOption)
        editor.apply()
    }

    private fun saveKeno(betGrid: BetGrid.Keno) {
        val editor = sharedPreferences.edit()
        editor.putStringSet(KEY_KENO_NUMBERS, betGrid.numbers.toSet())
        editor.putBoolean(KEY_KENO_OPTION, betGrid.isOption)
        editor.apply()
    }

    /**
     * Every Loto subtype writes to the same keys, so saving one overwrites the last grid saved for
     * any other Loto kind.
     */
    private fun saveLoto(betGrid: BetGrid.Loto) {
        val editor = sharedPreferences.edit()
        editor.putStringSet(KEY_LOTO_NUMBERS, betGrid.numbers.toSet())
        editor.putStringSet(KEY_LOTO_CHANCE_NUMBERS, betGrid.chancesNumbers.toSet())
        editor.putBoolean(KEY_LOTO_OPTION, betGrid.isOptionSelected())
        editor.apply()
    }

    /**
     * These must match the reader's key strings exactly.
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
