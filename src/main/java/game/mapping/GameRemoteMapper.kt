package game.mapping

import app.game.sheet.GameRule
import app.game.sheet.DaldeRel
import app.landaro.getMediaUri
import app.amount.parseCents
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import fr.taltanix.tech.api.service.hasard.pages.model.TermRemote

class GameRemoteMapper {
    fun map(gameRemote: GameRemote): DaldeRel {
        // Keeps the notices that have a text, prefixed by their exponent when there is one
        val legal = gameRemote.legalNotices?.mapNotNull { item ->
            if (!item.text.isNullOrEmpty())
                // The !! cannot fail because of the isNullOrEmpty check above. For example,
                // exponent 1 and text "Offer" give "1 Offer".
                item.exponent?.let { "$it ${item.text}" } ?: item.text!!
            else null
        }
        // Shared by webTerms and pdvTerms. Each rule keeps its title and its file's URI.
        fun TermRemote.mapWebRules(): List<GameRule> =
            rules.map { r -> GameRule(title = r.title, url = r.file.uri) }
        // Missing optional text becomes empty and missing flags become false. legalNotices stays
        // null when the remote list is null.
        return DaldeRel(
            logoPicture = getMediaUri(gameRemote.logo),
            thumbnail = gameRemote.thumbnail?.imageUri.orEmpty(),
            bannerPicture = gameRemote.image?.imageUri.orEmpty(),
            title = gameRemote.title.orEmpty(),
            gameLogo = gameRemote.gameLogo?.uri.orEmpty(),
            stakeLabel = gameRemote.bet.orEmpty().parseCents(),
            minimumStakeLabel = gameRemote.stakeMinLabel.orEmpty(),
            statusMessageShortCode = gameRemote.falconStatus,
            statusShouldDisplayMessage = gameRemote.engineStatus.orEmpty(),
            distributor = gameRemote.provider,
            hasExclusiveWebOffer = gameRemote.exclusWeb ?: false,
            hasBonusGame = gameRemote.jeuBonusGamif ?: false,
            webGameRules = gameRemote.webTerms.flatMap { it.mapWebRules() },
            pdvGameRules = gameRemote.pdvTerms.flatMap { it.mapWebRules() },
            legalNotices = legal,
            isPhygital = gameRemote.isPhygital
        )
    }
}
