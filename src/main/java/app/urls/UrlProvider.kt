/*
 * Builds a new SolriTraModelToBetGridMapper on each call, from the time, prize and summary rules
 * read from the injected GameSettingsAccessor.
 */
package app.urls

import app.catalog.GameSettingsAccessor
import app.mission.ui.SolriTraModelToBetGridMapper

class UrlProvider(private val urlRepository: GameSettingsAccessor) {
    fun createUrlInfo(): SolriTraModelToBetGridMapper {
        return SolriTraModelToBetGridMapper(
            urlRepository.timeRules,
            urlRepository.prizeRules,
            urlRepository.summaryRules
            )

    }
}
