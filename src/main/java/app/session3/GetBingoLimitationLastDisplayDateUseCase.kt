/*
 * Reads the stored date when the bingo limitation was last shown and parses it through the mapper.
 */
package app.session3

import app.prefs.PreferenceStore
import app.time.OffsetDateTimeMapper
import java.time.OffsetDateTime

class GetBingoLimitationLastDisplayDateUseCase(
    private val preferencesDataSource: PreferenceStore,
    private val offsetDateTimeMapper: OffsetDateTimeMapper
) {

    operator fun invoke(): OffsetDateTime? =
        preferencesDataSource.getString("bingo_limitation_last_display_date", "")
            .takeIf { it.isNotEmpty() }?.let {
                offsetDateTimeMapper.parse(it)
            }
}
