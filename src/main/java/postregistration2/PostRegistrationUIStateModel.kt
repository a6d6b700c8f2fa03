/*
 * Content for the Success state: a game banner, an optional game date and optional legal text.
 */
package postregistration2

import app.banner.BannerGameUIModel
import app.banner.TextUIModel
import java.time.OffsetDateTime

data class PostRegistrationUIStateModel(
    val game: BannerGameUIModel,
    val gameDate: OffsetDateTime?,
    val legalMentions: TextUIModel?
)
