package myspace.mapper

import account.User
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

    /**
     * PLAYSCAN entries also carry user-specific data, while SIMPLE entries carry only the
     * shortcut's own fields. Because this when is an expression without else, a new PlayMode value
     * must be handled here before it compiles.
     */
    private fun mapEntry(entry: ShortcutEntry, sessionDuration: Int?): SectionEntry {
        return when (entry.type) {
            PlayMode.PLAYSCAN -> {
                val icon = entry.icon
                val title = entry.title
                val uri = entry.uri
                // Both the converted open type and the raw redirection type are kept; the raw one
                // becomes playMode.
                val redirectionType = entry.redirectionType.toOpenType()
                val redirectionTypeBase = entry.redirectionType
                val name = entry.name

                // The user state is read at mapping time. It must be null or a User, because any
                // other value makes the cast throw ClassCastException. Null gives no scoring.
                val gameHabitsScoring = (authManager.userState.value as User?)?.gameHabitsScoring
                val gameHabitsScoringUiModel = gameHabitsScoring?.let { gameHabitsScoringModelMapper.map(it) }

                val connectionDuration = context.getString(R.string.my_space_session_duration, sessionDuration.toString())

                // This is null when there is no user or no cumulated bet week.
                val cumulatedBetWeekUIModel = (authManager.userState.value as User?)
                    ?.cumulatedBetWeek
                    ?.let { cumulatedBetWeekModelMapper.map(cumulatedBetWeek = it) }

                SectionEntry.PlayScanEntry(
                    icon = icon,
                    title = title,
                    uri = uri,
                    redirectionType = redirectionType,
                    name = name,
                    tag = sectionTagModelMapper.mapTag(entry),
                    playMode = redirectionTypeBase,
                    gameHabitsScoring = gameHabitsScoringUiModel,
                    connectionDuration = connectionDuration,
                    cumulatedBetWeek = cumulatedBetWeekUIModel
                )
            }

            PlayMode.SIMPLE -> {
                val icon = entry.icon
                val title = entry.title
                val uri = entry.uri
                val redirectionType = entry.redirectionType.toOpenType()
                val redirectionTypeBase = entry.redirectionType
                val name = entry.name

                SectionEntry.SimpleEntry(
                    icon = icon,
                    title = title,
                    uri = uri,
                    redirectionType = redirectionType,
                    playMode = redirectionTypeBase,
                    name = name,
                    tag = sectionTagModelMapper.mapTag(entry = entry)
                )
            }
        }
    }

    private fun mapSection(section: Section, sessionDuration: Int?): MySpaceSectionUIModel {
        val title = section.title
        val entries = section.entries

        // Entry order is preserved, and the same session duration is used for every entry.
        val entryModels = entries.map { entry ->
            mapEntry(entry = entry, sessionDuration = sessionDuration)
        }

        return MySpaceSectionUIModel(
            title = title,
            entries = entryModels
        )
    }

    fun mapSections(
        sections: List<Section>,
        sessionDuration: Int?,
    ): List<MySpaceSectionUIModel> {
        // Section order is preserved; sessionDuration only reaches PLAYSCAN entries.
        return sections.map { mapSection(section = it, sessionDuration = sessionDuration) }
    }
}
