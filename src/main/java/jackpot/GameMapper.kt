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
 * Both mappers delegate jackpot player details to the injected JackpotPlayerMapper.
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
                stakeAmount = stake,
                totalWinAmount = profit,
                stakeObteVik = stakeObteVik,
                profitObteVik = profitObteVik,
                date = validationDate,
                ecoCode = ecoCode,
                exsCode = exsCode,
                currency = currency,
                provider = game.provider,
                isPerben = isPerben,
                title = game.title ?: "",
                logo = game.logo.getMediaUri(),
                gameLogo = game.gameLogo?.uri ?: "",
                falconName = game.falconName,
                masterGameCode = game.getGameCode(),
                falconStatus = game.falconStatus,
                engineStatus = game.engineStatus ?: "",
                image = game.image?.imageUri ?: "",
                thumbnail = game.thumbnail?.imageUri ?: "",
                gamification = game.gamification ?: false,
                collection = game.collection ?: false,
                exclusWeb = game.exclusWeb ?: false,
                jeuBonusGamif = game.jeuBonusGamif ?: false,
                // TODO Faire un vrai mapper.
                jackpotDetails = obteVik?.let { jackpotGamePlayerRemoteMapper.mapJackpotPlayer(it) },
                labelStakeMin = game.stakeMinLabel ?: "",
                jokerStakeMin = parseCents(game.bet ?: ""), // TODO Vérifier le champs bet
                obteVikResultStatus = obteVik?.status,
                isObteVikResultExist = obteVik?.result != null,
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
        // Builds the same defaults as the classic bet, plus itemsCollection from nbItemCollected,
        // which may be null. The arguments are listed in a different order here, so compare them
        // by name rather than by position with the classic mapping.
        Bet2.Gamified(
            id = id,
            stakeAmount = stake,
            totalWinAmount = profit,
            stakeObteVik = profitObteVik,
            profitObteVik = stakeObteVik,
            date = validationDate,
            ecoCode = ecoCode,
            exsCode = exsCode,
            currency = currency,
            provider = remoteModel.provider,
            falconStatus = remoteModel.falconStatus,
            falconName = remoteModel.falconName,
            masterGameCode = remoteModel.getGameCode(),
            engineStatus = remoteModel.engineStatus ?: "",
            title = remoteModel.title ?: "",
            logo = remoteModel.logo.getMediaUri(),
            gameLogo = remoteModel.gameLogo?.uri ?: "",
            isPerben = isPerben,
            gamification = remoteModel.gamification ?: false,
            collection = remoteModel.collection ?: false,
            exclusWeb = remoteModel.exclusWeb ?: false,
            jeuBonusGamif = remoteModel.jeuBonusGamif ?: false,
            image = remoteModel.image?.imageUri ?: "",
            thumbnail = remoteModel.thumbnail?.imageUri ?: "",
            // TODO Faire un vrai mapper.
            jackpotDetails = obteVik?.let { jackpotGamePlayerRemoteMapper.mapJackpotPlayer(it) },
            jokerStakeMin = parseCents(remoteModel.bet ?: ""),
            labelStakeMin = remoteModel.stakeMinLabel ?: "",
            isPointOfSale = betDistributionChannel.name == "POINT_OF_SELL",
            obteVikResultStatus = obteVik?.status,
            isObteVikResultExist = obteVik?.result != null,
            itemsCollection = remoteModel.getCollectedItemProgress(nbItemCollected)
        )
    }
}
