package app.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNBetGamificationGameConfig
import fr.taltanix.appfdj.common.core.data.catalog.api.KNBigSpinGameConfig
import fr.taltanix.appfdj.common.core.data.catalog.api.KNConfigWrapper
import fr.taltanix.appfdj.common.core.data.catalog.api.KNWelriLiaHours
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDrawHours
import fr.taltanix.appfdj.common.core.data.catalog.api.KNGameConfig
import fr.taltanix.appfdj.common.core.data.catalog.api.KNGameIllikoConfig
import fr.taltanix.appfdj.common.core.data.catalog.api.KNGamesConfig
import fr.taltanix.appfdj.common.core.data.catalog.api.KNRDLCGameConfig
import fr.taltanix.appfdj.common.core.data.catalog.api.KNSMJG
import app.betting.model.BetGamificationGameConfig
import app.betting.model.BigSpinConfig
import app.betting.model.ConfigWrapper
import app.betting.model.GameConfig
import app.betting.model.GameOfferKey
import app.betting.model.HourMinute
import app.betting.model.IllikoGameConfig
import app.util.DateFormatPattern
import app.util2.DateFormatter

class ConfigMapper {
    private fun toGamificationGameConfig(config: BetGamificationGameConfig): KNBetGamificationGameConfig {
        return KNBetGamificationGameConfig(
            gameCode = config.gameCode,
            offerCode = config.offerCode,
            maxElements = config.maxElements
        )
    }

    private fun toBigSpinGameConfig(config: BigSpinConfig): KNBigSpinGameConfig {
        return KNBigSpinGameConfig(
            first = config.first,
            second = config.second,
            third = config.third
        )
    }

    /**
     * index is not set here, so it keeps the KNDrawHours default. This helper is used only for
     * break hours.
     */
    private fun toDrawHours(config: HourMinute): KNDrawHours {
        return KNDrawHours(
            hour = config.hour,
            minute = config.minute
        )
    }

    private fun toIllikoGameConfig(config: IllikoGameConfig): KNGameIllikoConfig {
        return KNGameIllikoConfig(
            offerCode = config.offerCode,
            obteVikDefaultValue = config.obteVikDefaultValue,
            obteVikRefreshFrequency = config.obteVikRefreshFrequency
        )
    }

    private fun toRdlcGameConfig(config: GameOfferKey): KNRDLCGameConfig {
        return KNRDLCGameConfig(
            gameCode = config.gameCode,
            offerCode = config.offerCode
        )
    }

    /**
     * Nine games share toGameConfig. Illiko, big spin and rdlc use their own types and are renamed
     * to illikoLive, bigSpin and rollDiceLocal.
     */
    fun toConfigWrapper(config: ConfigWrapper): KNConfigWrapper {
        return KNConfigWrapper(
            games = KNGamesConfig(
                loto = toGameConfig(config.games.loto),
                eurodreams = toGameConfig(config.games.eurodreams),
                joker = toGameConfig(config.games.joker),
                instantGagnant = toGameConfig(config.games.instantGagnant),
                instantGagnantCatalogue = toGameConfig(config.games.instantGagnantCatalogue),
                instantGagnantVar = toGameConfig(config.games.instantGagnantVar),
                lobbyExcluWeb = toGameConfig(config.games.lobbyExcluWeb),
                bingo = toGameConfig(config.games.bingo),
                euromillions = toGameConfig(config.games.euromillions),
                illikoLive = toIllikoGameConfig(config.games.illikoGame),
                keno = toGameConfig(config.games.keno),
                bigSpin = toBigSpinGameConfig(config.games.bigSpinGame),
                rollDiceLocal = toRdlcGameConfig(config.games.rdlcGame),
                gamificationGames = config.games.gamificationGames.map { toGamificationGameConfig(it) },
                listA = config.games.listA,
                listB = config.games.listB
            )
        )
    }

    fun toGameConfig(gameConfig: GameConfig): KNGameConfig {
        // nextSMJG is read before entering with, and a null stays null.
        val sMJG = gameConfig.nextSMJG
        return with(gameConfig) {
            KNGameConfig(
                title = title,
                gameId = gameId,
                drawMasks = drawMasks,
                gameEid = gameEid,
                gameCode = gameCode,
                offerCode = offerCode,
                postWelriLiaHours = gameConfig.postWelriLiaHours?.let {
                    KNWelriLiaHours(
                        start = toDrawHours(it.start),
                        end = toDrawHours(it.end)
                    )
                },
                drawCloseHours = gameConfig.drawCloseHours.map {
                    KNDrawHours(
                        hour = it.hour,
                        minute = it.minute,
                        index = it.index
                    )
                },
                jackpotMin = jackpotMin,
                jackpotMax = jackpotMax,
                raffleAmount = raffleAmount,
                nbWinner = nbWinner,
                bingoReplayDuration = bingoReplayDuration,
                bingoRoomsRefreshFrequency = bingoRoomsRefreshFrequency,
                config = config,
                thumbnail = thumbnail,
                nextSMJG = sMJG?.let {
                    // endAt is not copied directly but passed through DateFormatter with the
                    // ISO_8601_MS pattern. amount and type are copied unchanged.
                    KNSMJG(
                        endAt = DateFormatter.formatDate(
                            DateFormatPattern.ISO_8601_MS.pattern,
                            it.endAt
                        ),
                        amount = it.amount,
                        type = it.type
                    )
                }

            )
        }
    }
}
