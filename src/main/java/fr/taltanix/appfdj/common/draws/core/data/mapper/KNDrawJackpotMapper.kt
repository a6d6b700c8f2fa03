/*
 * Turns the latest draw announcement and the game's configured properties into display amount
 * proxies for a game's main jackpot and its additional jackpot. The workers and the jackpot helper
 * are resolved lazily from the Kodein container. getJackpotProxy picks the prefix, amount text and
 * suffix from the game type and the fullJackpot flag. getAdditionalJackpotProxy takes announced
 * values first and falls back to configured ones.
 */
package fr.taltanix.appfdj.common.draws.core.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.common.proxy.KNGameAmountProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.utils.KNDrawJackpotHelperProtocol
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawAnnounceWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDrawJackpotMapper(override val di: DI) : KNDrawJackpotMapperProtocol, DIAware {

    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()

    private val drawAnnounceWorker: KNDrawAnnounceWorkerProtocol by instance()

    private val drawJackpotHelper: KNDrawJackpotHelperProtocol by instance()

    override fun getJackpotProxy(
        gameType: KNGameTypeEnum,
        exponent : String?,
        fullJackpot: Boolean
    ): KNGameAmountProxy {
        val lastDrawAnnounce = drawAnnounceWorker.getDrawAnnounce(gameType)
        val gameProperties = gamesConfigWorker.getRTGGameConfig(gameType).properties

        // The prefix is computed for every game type, and fullJackpot is passed along too, so the
        // helper can return a different prefix for the full and split forms.
        val jackpotPrefix = drawJackpotHelper.getJackpotPrefix(
            gameType = gameType,
            drawAnnounce = lastDrawAnnounce,
            gameConfig = gameProperties,
            fullJackpot = fullJackpot
        )

        // Jackpots of these games are shown in millions
        val isMillionsGame = gameType.isLotoUniverse
                || gameType == KNGameTypeEnum.EUROMILLIONS
                || gameType == KNGameTypeEnum.KENO

        // For million games the helper gives the millions figure: if it returns "12", the full
        // form reads "12 Millions €", while the split form keeps "12" and moves the unit into the
        // suffix.
        val textAmount =
            if (isMillionsGame) {
                val millions = drawJackpotHelper.getJackpotMillions(lastDrawAnnounce, gameProperties)
                if (fullJackpot) millions + " Millions €" else millions
            }
            else drawJackpotHelper.getJackpot(lastDrawAnnounce, gameProperties).toStringOrEmpty()

        // The millions check comes first, so a million game never reaches the EURODREAMS branch.
        // The full form gets no suffix because its text already carries the unit, and games
        // outside both cases get a null suffix.
        val jackpotSuffix =
            if (isMillionsGame && !fullJackpot) "MILLIONS\nD'EUROS"
            else if (gameType == KNGameTypeEnum.EURODREAMS) "/ mois"
            else null

        return KNGameAmountProxy(
            amountStr = textAmount,
            amountPrefix = jackpotPrefix,
            amountSuffix = jackpotSuffix,
            exponent = exponent
        )
    }

    override fun getAdditionalJackpotProxy(
        gameType: KNGameTypeEnum,
        exponent : String?
    ): KNGameAmountProxy {
        val gameConfig = gamesConfigWorker.getRTGGameConfig(gameType)
        val drawAdditionnalAnnounce = drawAnnounceWorker.getDrawAdditionnalAnnounce(gameType)
        // Each value falls back to the config on its own, so the winner count and the amount may
        // come from different sources. The count stays null when both sources lack it.
        val numberOfWinner = drawAdditionnalAnnounce?.nbWinner ?: gameConfig.properties.nbWinner
        val textAmount = (drawAdditionnalAnnounce?.jackpot ?: gameConfig.properties.raffleAmount).toStringOrEmpty()
        return KNGameAmountProxy(
            amountStr = textAmount,
            nbWinner = numberOfWinner?.toString(),
            exponent = exponent
        )
    }
}
