/*
 * Turns a remote game, its bet parameters and an optional remote jackpot player into a Bet2 domain
 * bet, either Classic or Gamified. Both methods take the bet fields from parameters through
 * with(), fill missing game fields with "" or false, and pass the jackpot player to the injected
 * JackpotPlayerMapper. The gamified version also adds collected-item progress. Neither method
 * depends on an earlier call, so they can be called in any order.
 */
package jackpot

import app.game.model.Bet2
import app.landaro.getCollectedItemProgress
import app.landaro.getGameCode
import app.landaro.getMediaUri
import app.util5.parseCents
import fr.taltanix.domain.bet.data.model.BetIllikoParameters
import fr.taltanix.tech.api.itf.model.remote.JackpotGamePlayerRemote
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote

/**
 * The only field is the player mapper, and it is read-only, so repeated calls do not affect each
 * other. The player mapper runs only when a jackpot player record is given.
 */
class GameMapper(private val jackpotGamePlayerRemoteMapper: JackpotPlayerMapper) {

    /**
     * Mapper for a classic game.
     */
    fun mapGame(game: GameRemote, parameters: BetIllikoParameters, obteVik: JackpotGamePlayerRemote?) =
        with(parameters) {
            // Missing text fields become "" and missing flags become false, so only a few fields
            // stay nullable. Without a obteVik, jackpotDetails and obteVikResultStatus
            // are null and isObteVikResultExist is false. isPointOfSale matches the enum name
            // as a string, so renaming that constant changes the result. A missing bet is parsed
            // as "" by parseCents.
            Bet2.Classic(
                id = id,
                stake = stake,
                profit = profit,
                stakeObteVik = stakeObteVik,
                profitObteVik = profitObteVik,
                validationDate = validationDate,
                ecoCode = ecoCode,
                exsCode = exsCode,
                currency = currency,
                provider = game.provider,
                isPerben = isPerben,
                title = game.title ?: "",
                logoUrl = game.logo.getMediaUri(),
                gameLogoUrl = game.gameLogo?.uri ?: "",
                falconName = game.falconName,
                masterGameCode = game.getGameCode(),
                falconStatus = game.falconStatus,
                engineStatus = game.engineStatus ?: "",
                imageUrl = game.image?.imageUri ?: "",
                thumbnailUrl = game.thumbnail?.imageUri ?: "",
                gamification = game.gamification ?: false,
                collection = game.collection ?: false,
                exclusWeb = game.exclusWeb ?: false,
                isBonusGame = game.jeuBonusGamif ?: false,
                // TODO Faire un vrai mapper.
                obteVik = obteVik?.let { jackpotGamePlayerRemoteMapper.mapJackpotPlayer(it) },
                stakeMinLabel = game.stakeMinLabel ?: "",
                stakeMin = (game.bet ?: "").parseCents(), // TODO Vérifier le champs bet
                obteVikStatus = obteVik?.status,
                hasResult = obteVik?.result != null,
                isPointOfSale = betDistributionChannel.name == "POINT_OF_SELL"
            )
        }

    /**
     * Mapper for a gamified game.
     */
    fun mapGameWithCollection(
        remoteModel: GameRemote,
        parameters: BetIllikoParameters,
        nbItemCollected: Int?,
        obteVik: JackpotGamePlayerRemote?
    ) = with(parameters) {
        // Gamified gets the same fields and the same defaults as Classic in mapGame, and adds
        // itemsCollection. A change to a default here, such as "" for engineStatus or false for
        // exclusWeb, usually has to be made in mapGame too, or the two bet kinds will show the
        // same game differently. nbItemCollected goes to getCollectedItemProgress exactly as
        // received, even when it is null. isPointOfSale is true only when the distribution
        // channel's enum name is the exact text "POINT_OF_SELL".
        Bet2.Gamified(
            id = id,
            stake = stake,
            profit = profit,
            stakeObteVik = stakeObteVik,
            profitObteVik = profitObteVik,
            validationDate = validationDate,
            ecoCode = ecoCode,
            exsCode = exsCode,
            currency = currency,
            provider = remoteModel.provider,
            falconStatus = remoteModel.falconStatus,
            falconName = remoteModel.falconName,
            masterGameCode = remoteModel.getGameCode(),
            engineStatus = remoteModel.engineStatus ?: "",
            title = remoteModel.title ?: "",
            logoUrl = remoteModel.logo.getMediaUri(),
            gameLogoUrl = remoteModel.gameLogo?.uri ?: "",
            isPerben = isPerben,
            gamification = remoteModel.gamification ?: false,
            collection = remoteModel.collection ?: false,
            exclusWeb = remoteModel.exclusWeb ?: false,
            isBonusGame = remoteModel.jeuBonusGamif ?: false,
            imageUrl = remoteModel.image?.imageUri ?: "",
            thumbnailUrl = remoteModel.thumbnail?.imageUri ?: "",
            // TODO Faire un vrai mapper.
            obteVik = obteVik?.let { jackpotGamePlayerRemoteMapper.mapJackpotPlayer(it) },
            stakeMin = (remoteModel.bet ?: "").parseCents(),
            stakeMinLabel = remoteModel.stakeMinLabel ?: "",
            isPointOfSale = betDistributionChannel.name == "POINT_OF_SELL",
            obteVikStatus = obteVik?.status,
            hasResult = obteVik?.result != null,
            itemsCollection = remoteModel.getCollectedItemProgress(nbItemCollected)
        )
    }
}
