/*
 * Describes one entry of a MySpace section as a sealed hierarchy with two kinds, PlayScan and
 * Simple. Both pass their values up to the shared constructor. PlayScan also carries scoring,
 * session duration and weekly cumulated-bet data. It takes its target as a private redirectionType
 * and forwards it as the inherited redirection, so callers read it through the base property.
 */
package myspace.uimodel

import app.banner.TextUIModel
import app.betting.model.OpenTarget
import app.theme2.ThemedColor

/**
 * Each subclass overrides these properties with its own values.
 */
sealed class SectionEntry(
    open val iconUrl: String,
    open val label: String,
    open val uri: String,
    open val redirectionIcon: Int,
    open val redirection: OpenTarget,
    open val name: String,
    open val tag: SectionTagUIModel?
) {

    /**
     * Pairs tag text with its text and background colours, shared by both entry kinds.
     */
    data class SectionTagUIModel(
        val text: TextUIModel,
        val textColor: ThemedColor,
        val backgroundColor: ThemedColor,
    )

    /**
     * Playscan entry
     */
    data class PlayScan(
        override val iconUrl: String,
        override val label: String,
        override val uri: String,
        override val redirectionIcon: Int,
        override val name: String,
        override val tag: SectionTagUIModel?,
        private val redirectionType: OpenTarget,
        val playscan: GameHabitsScoringUIModel?,
        val sessionDuration: String,
        val cumulatedBetWeek: CumulatedBetWeekUIModel?,
    ) : SectionEntry(
        iconUrl,
        label,
        uri,
        redirectionIcon,
        redirectionType,
        name,
        tag,
    )

    /**
     * Rest of the entries
     */
    data class Simple(
        override val iconUrl: String,
        override val label: String,
        override val uri: String,
        override val redirectionIcon: Int,
        override val redirection: OpenTarget,
        override val name: String,
        override val tag: SectionTagUIModel?,
    ) : SectionEntry(
        iconUrl,
        label,
        uri,
        redirectionIcon,
        redirection,
        name,
        tag,
    )
}
