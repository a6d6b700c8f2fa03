/*
 * Turns a remote game description into the DaldeRel domain object. Missing optional text fields
 * become empty strings and missing flags become false. The web and point-of-sale term lists are
 * flattened into single rule lists.
 */
package game.mapping

import app.game.sheet.GameRule
import app.game.sheet.DaldeRel
import app.landaro.getMediaUri
import app.util5.parseCents
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import fr.taltanix.tech.api.service.hasard.pages.model.TermRemote

class GameRemoteMapper {
    fun map(gameRemote: GameRemote): DaldeRel {
        // Keeps the notices that have a text, prefixed by their exponent when there is one
        val legal = gameRemote.legalNotices?.mapNotNull { item ->
            if (!item.text.isNullOrEmpty())
                // The !! cannot fail because the check above has already rejected a null or empty
                // text. For example, exponent 1 with text Terms yields 1 Terms.
                item.exponent?.let { "$it ${item.text}" } ?: item.text!!
            else null
        }
        // This local extension is reused for both web and point-of-sale terms. Each rule keeps its
        // title and the uri of its file.
        fun TermRemote.mapWebRules(): List<GameRule> =
            rules.map { r -> GameRule(title = r.title, uri = r.file.uri) }
        // legals is null when the remote list is null, but empty when every notice lacks text. A
        // missing bet reaches parseCents as an empty string.
        return DaldeRel(
            logoUrl = gameRemote.logo.getMediaUri(),
            thumbnailUrl = gameRemote.thumbnail?.imageUri.orEmpty(),
            imageUrl = gameRemote.image?.imageUri.orEmpty(),
            title = gameRemote.title.orEmpty(),
            gameLogoUrl = gameRemote.gameLogo?.uri.orEmpty(),
            stakeMin = gameRemote.bet.orEmpty().parseCents(),
            stakeMinLabel = gameRemote.stakeMinLabel.orEmpty(),
            falconStatus = gameRemote.falconStatus,
            engineStatus = gameRemote.engineStatus.orEmpty(),
            provider = gameRemote.provider,
            exclusWeb = gameRemote.exclusWeb ?: false,
            isBonusGame = gameRemote.jeuBonusGamif ?: false,
            webRules = gameRemote.webTerms.flatMap { it.mapWebRules() },
            pdvRules = gameRemote.pdvTerms.flatMap { it.mapWebRules() },
            legals = legal,
            isPhygital = gameRemote.isPhygital
        )
    }
}
