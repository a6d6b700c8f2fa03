/*
 * Turns the games part of a ConfigWrapper into a KNConfigWrapper for the shared catalog model.
 * toConfigWrapper is the entry point. It sends ten of the games through the public toGameConfig
 * and gives illiko, bigSpin, rdlc and each gamification entry its own private converter.
 * toGameConfig also converts nested hours and the optional next-draw jackpot record, whose end
 * date becomes a formatted string. Apart from that formatting, values are copied, and some are
 * renamed.
 */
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
import app.betting.model.RDLCGameConfig
import app.betting.model.HourMinute
import app.betting.model.IllikoGameConfig
import app.util.DateFormatPattern
import app.util2.DateFormatter

/**
 * Has no fields, so each result depends only on the argument passed in, plus the static
 * DateFormatter call in toGameConfig.
 */
class ConfigMapper {
    /**
     * Called once per element of games.gamification. The three fields keep their names.
     */
    private fun toGamificationGameConfig(config: BetGamificationGameConfig): KNBetGamificationGameConfig {
        return KNBetGamificationGameConfig(
            gameCode = config.gameCode,
            offerCode = config.offerCode,
            maxElements = config.maxElements
        )
    }

    /**
     * BigSpinConfig is read by position: first becomes gameCode, second offerCode and third
     * replayVideoUrl. Reordering these lines would put values into the wrong fields.
     */
    private fun toBigSpinGameConfig(config: BigSpinConfig): KNBigSpinGameConfig {
        return KNBigSpinGameConfig(
            gameCode = config.first,
            offerCode = config.second,
            replayVideoUrl = config.third
        )
    }

    /**
     * Sets only hour and minute and passes no index. It is used for the start and end of
     * welriLiaHours. drawCloseHours builds its KNDrawHours separately so that it can keep each
     * entry's index.
     */
    private fun toDrawHours(config: HourMinute): KNDrawHours {
        return KNDrawHours(
            hour = config.hour,
            minute = config.minute
        )
    }

    /**
     * obteVikRefreshFrequency is copied unchanged into obteVikRefreshFrequencyMs. Nothing here
     * converts units, so the source value must already be in the unit the target expects.
     */
    private fun toIllikoGameConfig(config: IllikoGameConfig): KNGameIllikoConfig {
        return KNGameIllikoConfig(
            offerCode = config.offerCode,
            obteVikDefaultValue = config.obteVikDefaultValue,
            obteVikRefreshFrequencyMs = config.obteVikRefreshFrequency
        )
    }

    /**
     * Carries only gameCode and offerCode.
     */
    private fun toRdlcGameConfig(config: RDLCGameConfig): KNRDLCGameConfig {
        return KNRDLCGameConfig(
            gameCode = config.gameCode,
            offerCode = config.offerCode
        )
    }

    /**
     * Eleven games share toGameConfig. Illiko, big spin and rdlc use their own types.
     */
    fun toConfigWrapper(config: ConfigWrapper): KNConfigWrapper {
        // loto, eurodreams, superloto, grandloto, mymillion, amigo, crescendo, bingo, euromillions
        // and keno are the ten games sent through toGameConfig. gamification is converted element
        // by element in order, so an empty list stays empty. missionPatrimoine and missionNature
        // are passed through as they are.
        return KNConfigWrapper(
            games = KNGamesConfig(
                loto = toGameConfig(config.games.loto),
                eurodreams = toGameConfig(config.games.eurodreams),
                superloto = toGameConfig(config.games.superloto),
                grandloto = toGameConfig(config.games.grandloto),
                mymillion = toGameConfig(config.games.mymillion),
                amigo = toGameConfig(config.games.amigo),
                crescendo = toGameConfig(config.games.crescendo),
                bingo = toGameConfig(config.games.bingo),
                euromillions = toGameConfig(config.games.euromillions),
                illiko = toIllikoGameConfig(config.games.illiko),
                keno = toGameConfig(config.games.keno),
                bigSpin = toBigSpinGameConfig(config.games.bigSpin),
                rdlc = toRdlcGameConfig(config.games.rdlc),
                gamification = config.games.gamification.map { toGamificationGameConfig(it) },
                missionPatrimoine = config.games.missionPatrimoine,
                missionNature = config.games.missionNature
            )
        )
    }

    /**
     * Public because toConfigWrapper calls it for every standard game.
     */
    fun toGameConfig(gameConfig: GameConfig): KNGameConfig {
        // nextSMJG is optional. When it is null, smjg in the result is null and no date formatting
        // happens.
        val sMJG = gameConfig.nextSMJG
        return with(gameConfig) {
            // Inside with, bare names such as title, jackpotMin and config read the properties of
            // gameConfig.
            KNGameConfig(
                title = title,
                gameId = gameId,
                drawMasks = drawMasks,
                gameEid = gameEid,
                gameCode = gameCode,
                offerCode = offerCode,
                welriLiaHours = gameConfig.welriLiaHours?.let {
                    // A null welriLiaHours stays null. Otherwise start and end each go through
                    // toDrawHours, which keeps hour and minute but not index.
                    KNWelriLiaHours(
                        start = toDrawHours(it.start),
                        end = toDrawHours(it.end)
                    )
                },
                drawCloseHours = gameConfig.drawCloseHours.map {
                    // Each close hour keeps its hour, minute and index, and the list keeps its
                    // order and length. For example, two source entries give two KNDrawHours in
                    // the same order.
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
                smjg = sMJG?.let {
                    // endAt is not copied directly but passed through DateFormatter with the
                    // ISO_8601_MS pattern into wageringEndsAt. amount and type are copied unchanged.
                    KNSMJG(
                        wageringEndsAt = DateFormatter.format3(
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
