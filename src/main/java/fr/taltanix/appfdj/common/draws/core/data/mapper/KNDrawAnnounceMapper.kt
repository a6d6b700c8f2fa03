/*
 * Turns the announced draws of one game into display proxies, reading per-game properties from the
 * games config worker and parsing dates through the date helper. Each draw first gets an optional
 * Euromillions override from the configured smjg entry, then yields a normal proxy. A second
 * raffle proxy follows it when guaranteed raffle prizes exist and the game is not MY_MILLION.
 * Output keeps input order, with each draw's normal entry before its raffle entry.
 */
package fr.taltanix.appfdj.common.draws.core.data.mapper

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawAnnounce
import fr.taltanix.appfdj.common.draws.core.data.api.sto.getEurBoard
import fr.taltanix.appfdj.common.draws.core.data.api.sto.getRaffleEurBoard
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNDrawAnnounceMapper(override val di: DI) : KNDrawAnnounceMapperProtocol, DIAware {

    /**
     * Both dependencies are resolved lazily from the Kodein container on first access.
     */
    private val gamesConfigWorker : KNGamesConfigWorkerProtocol by instance()
    private val dateHelper : KNDateHelperProtocol by instance()

    @Suppress("CyclomaticComplexMethod")
    override fun toAnnounceSTOProxy(gameType: KNGameTypeEnum, draws: List<KNDrawAnnounce>): List<KNDrawAnnounceProxy> {

        val result = mutableListOf<KNDrawAnnounceProxy>()

        // An empty input list gives an empty result; otherwise each draw adds one or two proxies.
        draws.forEach { d ->

            var draw = d

            // Euromillions spécifique pour remplacé la charche éventuellement au SMJG
            // Si les dates de mise en jeux sont identique on remplace le jackpot standard par le SMJG
            val properties = gamesConfigWorker.getRTGGameConfig(gameType).properties
            // smjg may be null, in which case no Euromillions draw can match it below.
            val smjgDraw = properties.smjg
            if (gameType == KNGameTypeEnum.EUROMILLIONS) {
                val wageringEndsAt = draw.wageringEndsAt
                // The non-empty check stops a draw with no date from matching an smjg entry that
                // also has none. A draw ending at the same wagering time as smjg is the one that
                // gets replaced.
                if (!wageringEndsAt.isNullOrEmpty() && draw.wageringEndsAt == smjgDraw?.wageringEndsAt) {
                    // Every guaranteed jackpot entry is kept but takes the smjg amount, and the
                    // smjg type later becomes vpaType.
                    draw = draw.copy(type = smjgDraw!!.type, guaranteedJackpot = draw.guaranteedJackpot?.map { it.copy(amount = smjgDraw!!.amount) })
                }
            }

            // Recherche du main draw
            result.add(
                KNDrawAnnounceProxy(
                    gameType = gameType,
                    gameEid = properties.gameEid.first().toInt(),
                    drawnAt = dateHelper.toDateTime(draw.wageringEndsAt),
                    drawDayIndex = draw.intradayDrawNumber?.toInt() ?: 1,
                    type = KNDrawTypeEnum.NORMAL,
                    jackpot = when {
                        // KENO ignores the draw's jackpot data and always shows this fixed
                        // default.
                        gameType == KNGameTypeEnum.KENO -> {
                            // Valeur par défaut
                            200000000
                        } gameType == KNGameTypeEnum.EURODREAMS -> {
                            // EURODREAMS shows the annuity of the EUR guaranteed board. It falls
                            // back to the configured jackpotMin when the list, the EUR board or
                            // the annuity is missing.
                            draw.guaranteedJackpot?.let {
                                it.getEurBoard()?.annuityAmount
                            } ?: properties.jackpotMin

                        } else -> {
                            // Other games prefer the estimated EUR amount and then the guaranteed
                            // one, so the jackpot can end up null.
                            val amountEstimatedJackpot = draw.estimatedJackpot?.let {
                                it.getEurBoard()?.amount
                            }

                            amountEstimatedJackpot ?: draw.guaranteedJackpot?.let {
                                it.getEurBoard()?.amount
                            }
                        }
                    },
                    guarantee = !draw.guaranteedJackpot.isNullOrEmpty(),
                    nbWinner = if (gameType == KNGameTypeEnum.MY_MILLION) { draw.guaranteedRafflePrizes?.let {
                                                                                    // For MY_MILLION the raffle board count becomes the
                                                                                    // winner count, which is null without raffle prizes;
                                                                                    // every other game uses 1.
                                                                                    it.getRaffleEurBoard()?.count
                                                                                }} else { 1 },
                    vpaType = draw.type?.toIntOrNull()
                )
            )

            // Recherche du draw tirage exceptionnel
            val guaranteedRafflePrizes = draw.guaranteedRafflePrizes
            // MY_MILLION is skipped because its raffle prizes already feed nbWinner of the normal
            // entry.
            if (!guaranteedRafflePrizes.isNullOrEmpty() && gameType != KNGameTypeEnum.MY_MILLION) {
                // The raffle entry reuses the draw's date, day index and vpaType, and is always
                // flagged as guaranteed.
                result.add(
                    KNDrawAnnounceProxy(
                        gameType = gameType,
                        gameEid = properties.gameEid.first().toInt(),
                        drawnAt = dateHelper.toDateTime(draw.wageringEndsAt),
                        drawDayIndex = draw.intradayDrawNumber?.toInt() ?: 1,
                        type = KNDrawTypeEnum.RAFFLE,
                        jackpot = guaranteedRafflePrizes.getRaffleEurBoard()?.amount,
                        guarantee = true,
                        vpaType = draw.type?.toIntOrNull(),
                        nbWinner = guaranteedRafflePrizes.getRaffleEurBoard()?.count
                    )
                )
            }
        }

        return result
    }

}
