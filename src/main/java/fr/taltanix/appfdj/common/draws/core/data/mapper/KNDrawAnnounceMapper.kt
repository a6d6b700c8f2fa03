package fr.taltanix.appfdj.common.draws.core.data.mapper

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawAnnounce
import fr.taltanix.appfdj.common.draws.core.data.api.sto.eurBoard
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Each announce becomes one NORMAL proxy, followed by a RAFFLE proxy when it has guaranteed raffle
 * prizes and the game is not MY_MILLION.
 */
internal class KNDrawAnnounceMapper(override val di: DI) : KNDrawAnnounceMapperProtocol, DIAware {

    private val gamesConfigWorker : KNGamesConfigWorkerProtocol by instance()
    private val dateHelper : KNDateHelperProtocol by instance()

    @Suppress("CyclomaticComplexMethod")
    override fun toAnnounceSTOProxy(gameType: KNGameTypeEnum, draws: List<KNDrawAnnounce>): List<KNDrawAnnounceProxy> {

        val result = mutableListOf<KNDrawAnnounceProxy>()

        // Config is read for every draw; gameEid must be non-empty and numeric, since
        // first().toInt() throws otherwise.
        draws.forEach { d ->

            var draw = d

            // Euromillions spécifique pour remplacé la charche éventuellement au SMJG
            // Si les dates de mise en jeux sont identique on remplace le jackpot standard par le SMJG
            val properties = gamesConfigWorker.getRTGGameConfig(gameType).properties
            val smjgDraw = properties.smjg
            if (gameType == KNGameTypeEnum.EUROMILLIONS) {
                val wageringEndsAt = draw.wageringEndsAt
                // An empty or missing end date never matches, so two absent dates cannot trigger
                // the SMJG swap.
                if (!wageringEndsAt.isNullOrEmpty() && draw.wageringEndsAt == smjgDraw?.wageringEndsAt) {
                    // smjgDraw is non-null here, because a non-empty date only equals
                    // smjgDraw?.wageringEndsAt when smjgDraw exists.
                    draw = draw.copy(type = smjgDraw!!.type, guaranteedJackpot = draw.guaranteedJackpot?.map { it.copy(amount = smjgDraw!!.amount) })
                }
            }

            // Recherche du main draw
            result.add(
                KNDrawAnnounceProxy(
                    type = gameType,
                    id = properties.gameEid.first().toInt(),
                    closingDateTime = dateHelper.toDateTime(draw.wageringEndsAt),
                    intradayNum = draw.intradayDrawNumber?.toInt() ?: 1,
                    drawType = KNDrawTypeEnum.NORMAL,
                    jackpotToWin = when {
                        // KENO uses a fixed default; EURODREAMS uses the annuity amount, else
                        // jackpotMin; other games prefer the estimated amount, then the guaranteed
                        // one, else null.
                        gameType == KNGameTypeEnum.KENO -> {
                            // Valeur par défaut
                            200000000
                        } gameType == KNGameTypeEnum.EURODREAMS -> {
                            draw.guaranteedJackpot?.let {
                                it.eurBoard?.annuityAmount
                            } ?: properties.jackpotMin

                        } else -> {
                            val amountEstimatedJackpot = draw.estimatedJackpot?.let {
                                it.eurBoard?.amount
                            }

                            amountEstimatedJackpot ?: draw.guaranteedJackpot?.let {
                                it.eurBoard?.amount
                            }
                        }
                    },
                    isJackpot = !draw.guaranteedJackpot.isNullOrEmpty(),
                    countWinners = if (gameType == KNGameTypeEnum.MY_MILLION) { draw.guaranteedRafflePrizes?.let {
                                                                                    it.eurBoard?.count
                                                                                }} else { 1 },
                    drawNumber = draw.type?.toIntOrNull()
                )
            )

            // Recherche du draw tirage exceptionnel
            val guaranteedRafflePrizes = draw.guaranteedRafflePrizes
            // MY_MILLION raffle prizes already set countWinners on the main entry, so no separate
            // raffle entry is added.
            if (!guaranteedRafflePrizes.isNullOrEmpty() && gameType != KNGameTypeEnum.MY_MILLION) {
                result.add(
                    KNDrawAnnounceProxy(
                        type = gameType,
                        id = properties.gameEid.first().toInt(),
                        closingDateTime = dateHelper.toDateTime(draw.wageringEndsAt),
                        intradayNum = draw.intradayDrawNumber?.toInt() ?: 1,
                        drawType = KNDrawTypeEnum.RAFFLE,
                        jackpotToWin = guaranteedRafflePrizes.eurBoard?.amount,
                        isJackpot = true,
                        drawNumber = draw.type?.toIntOrNull(),
                        countWinners = guaranteedRafflePrizes.eurBoard?.count
                    )
                )
            }
        }

        // Empty input gives an empty list.
        return result
    }

}
