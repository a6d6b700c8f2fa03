/*
 * Builds the colored tag badge for a shortcut entry, or null when the entry has no tag.
 * Sponsorship entries get the sponsorship tint as text color and the light sponsorship tag color
 * as background. All others get the second tri-theme color as text, on a themed color built from
 * the tertiary gradient's two colors.
 */
package myspace.mapper

import app.betting.model.ShortcutEntry
import app.ext2.toTextColorValue
import app.theme2.GameColors
import app.theme2.GradientSet
import app.theme2.ThemedColor
import app.theme2.TriThemedColors
import myspace.uimodel.SectionEntry
import shortcut.isSponsorship

class SectionTagModelMapper {

    private fun ShortcutEntry.resolveIcon(): ThemedColor = if (isSponsorship()) GameColors.sponsorshipTint else TriThemedColors.second

    private fun ShortcutEntry.resolveImage(): ThemedColor = if (isSponsorship()) {
        ThemedColor(light = GameColors.sponsorshipTag)
    } else {
        GradientSet.gradientTertiary.let { ThemedColor(it.colorA, it.colorB) }
    }

    fun mapTag(entry: ShortcutEntry) = entry.tag?.let { tag ->
        SectionEntry.SectionTagUIModel(
            text = tag.toTextColorValue(),
            backgroundColor = entry.resolveImage(),
            textColor = entry.resolveIcon()
        )
    }
}
