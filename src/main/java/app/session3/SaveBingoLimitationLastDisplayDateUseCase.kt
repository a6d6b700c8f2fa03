/*
 * Stores the current date, formatted by the mapper, as the last time the bingo limitation was
 * shown, the value GetBingoLimitationLastDisplayDateUseCase parses back.
 */
package app.session3

import app.prefs.PreferenceStore
import app.time.OffsetDateTimeMapper
import app.util.GetCurrentDateUseCase

class SaveBingoLimitationLastDisplayDateUseCase(
    private val preferencesDataSource: PreferenceStore,
    private val offsetDateTimeMapper: OffsetDateTimeMapper,
    private val getCurrentDateUseCase: GetCurrentDateUseCase
) {

    operator fun invoke() {
        val currentDate = getCurrentDateUseCase.execute()
        // If formatting yields null, nothing is written and any earlier date stays.
        val dateFormat = offsetDateTimeMapper.format(currentDate) ?: return
        preferencesDataSource.putString("bingo_limitation_last_display_date", dateFormat)
    }
}
