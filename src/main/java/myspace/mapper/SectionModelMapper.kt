/*
 * Converts sections of shortcut entries into section UI models, keeping section and entry order.
 * Each entry is mapped by its play mode. Play-scan entries are enriched with the current user's
 * habits scoring and weekly cumulated bets, read from the auth manager's user data, plus a
 * localized session duration. Simple entries carry only their icon, label, link, redirection and
 * tag. Tags for both kinds come from the tag mapper, and because user data is read on each call,
 * results reflect the signed-in state at that moment.
 */
package myspace.mapper

import android.content.Context
import app.auth2.ProxyAuthManager
import app.betting.model.PlayMode
import app.betting.model.Section
import app.betting.model.ShortcutEntry
import myspace.resources.R
import myspace.uimodel.MySpaceSectionUIModel
import myspace.uimodel.SectionEntry
import myspace.util.toOpenType

class SectionModelMapper(
    private val context: Context,
    private val authManager: ProxyAuthManager,
    private val gameHabitsScoringModelMapper: GameHabitsScoringModelMapper,
    private val cumulatedBetWeekModelMapper: CumulatedBetWeekModelMapper,
    private val sectionTagModelMapper: SectionTagModelMapper
) {

    private fun mapEntry(entry: ShortcutEntry, sessionDuration: Int?): SectionEntry {
        // The when is used as an expression with no else branch, so any new play mode fails to
        // compile here until it is handled.
        return when (entry.type) {
            PlayMode.PLAYSCAN -> {
                val icon = entry.icon
                val title = entry.title
                val uri = entry.uri
                // Both the converted open type, used as the redirection icon, and the raw
                // redirection type are kept on the entry.
                val redirectionType = entry.redirectionType.toOpenType()
                val redirectionTypeBase = entry.redirectionType
                val name = entry.name

                // The user is read at mapping time. No user gives no scoring.
                val gameHabitsScoring = authManager.userData.value?.gameHabitsScoring
                val gameHabitsScoringUiModel = gameHabitsScoring?.let { gameHabitsScoringModelMapper.map(it) }

                // Example: a duration of 15 fills the localized session string with "15", and a
                // null duration gives an empty string, never null.
                val connectionDuration = sessionDuration
                    ?.let { context.getString(R.string.my_space_session_duration, it.toString()) }
                    .orEmpty()

                // User data is read a second time here, and a missing user or weekly figure gives
                // no cumulated bet model.
                val cumulatedBetWeekUIModel = authManager.userData.value
                    ?.cumulatedBetWeek
                    ?.let { cumulatedBetWeekModelMapper.map(cumulatedBetWeek = it) }

                SectionEntry.PlayScan(
                    iconUrl = icon,
                    label = title,
                    uri = uri,
                    redirectionIcon = redirectionType,
                    name = name,
                    tag = sectionTagModelMapper.mapTag(entry),
                    redirectionType = redirectionTypeBase,
                    playscan = gameHabitsScoringUiModel,
                    sessionDuration = connectionDuration,
                    cumulatedBetWeek = cumulatedBetWeekUIModel
                )
            }

            // Simple entries ignore both the session duration and the user data.
            PlayMode.SIMPLE -> {
                val icon = entry.icon
                val title = entry.title
                val uri = entry.uri
                val redirectionType = entry.redirectionType.toOpenType()
                val redirectionTypeBase = entry.redirectionType
                val name = entry.name

                SectionEntry.Simple(
                    iconUrl = icon,
                    label = title,
                    uri = uri,
                    redirectionIcon = redirectionType,
                    redirection = redirectionTypeBase,
                    name = name,
                    tag = sectionTagModelMapper.mapTag(entry = entry)
                )
            }
        }
    }

    private fun mapSection(section: Section, sessionDuration: Int?): MySpaceSectionUIModel {
        val title = section.title
        val entries = section.entries

        val entryModels = entries.map { entry ->
            mapEntry(entry = entry, sessionDuration = sessionDuration)
        }

        return MySpaceSectionUIModel(
            title = title,
            listEntry = entryModels
        )
    }

    /**
     * The same session duration applies to every section, and an empty section list gives an empty
     * list.
     */
    fun mapSections(
        sections: List<Section>,
        sessionDuration: Int?,
    ): List<MySpaceSectionUIModel> {
        return sections.map { mapSection(section = it, sessionDuration = sessionDuration) }
    }
}
