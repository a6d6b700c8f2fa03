/*
 * Turns each period mask of the bet's subscription into a row model and, under strict conditions,
 * attaches a next-draw announce so that the row can show a jackpot. It also supplies a fixed title
 * and explanation, plus a warning that depends on which period and duration masks are disabled.
 * The selector getter rebuilds the config lookup, the feature flag and new row instances on every
 * read.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import com.soywiz.klock.DateTime
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.durationSize
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNBetPeriodsModel(
	override val di: DI,
	val gameType: KNGameTypeEnum,
	private val betProxy: KNBetPreparationProxy,
	private val nextDraw: DateTime?,
	private val nextDraws: List<KNDrawAnnounceProxy>?,
) : KNBetPeriodsModelProtocol,
	DIAware {
	// Dependencies
	private val gamesConfigWorker: KNGamesConfigWorkerProtocol by di.instance()
	/**
	 * Because the class is DIAware, instance() resolves from the same di as the explicit
	 * di.instance() above.
	 */
	private val catalogWorker: KNCatalogWorkerProtocol by instance()

	// Properties
	private val periodMasks = betProxy.bet.subscription.periods
	private val durationMasks = betProxy.bet.subscription.durations
	override val betPeriodsExplanation: KNBetExplanationEnum
		get() = KNBetExplanationEnum.ABO_PERIOD
	override val betPeriodsSelector: List<KNBetPeriodModelProtocol>
		get() {
			val config = gamesConfigWorker.getRTGGameConfig(gameType).properties
			// The draw-day jackpot is switched on per game through the catalog flags. Games other
			// than Euromillions and Loto never get a draw attached.
			val enableDrawDayJackpot = when (gameType) {
				KNGameTypeEnum.EUROMILLIONS -> catalogWorker.get().tmpFeaturesEuml.isDrawDayJackpotEnabled
				KNGameTypeEnum.LOTO -> catalogWorker.get().tmpFeaturesLoto.isDrawDayJackpotEnabled
				else -> false
			}
			// A draw is attached only when the flag is on, the subscription durationSize() is 1,
			// the draw's jackpot differs from config.jackpotMin, the draw is neither default nor
			// non-NORMAL, and its drawnAt equals the mask's subValue. find keeps the first match,
			// and a null nextDraws gives null.
			return periodMasks.map { mask ->
				KNBetPeriodModel(
					di = di,
					gameType = gameType,
					mask = mask,
					betProxy = betProxy,
					draw = nextDraws?.takeIf { enableDrawDayJackpot }?.find { nextDraw ->
						betProxy.bet.subscription.durationSize() == 1 &&
							config.jackpotMin != nextDraw.jackpot &&
							!nextDraw.isDefault &&
							nextDraw.type == KNDrawTypeEnum.NORMAL &&
							nextDraw.drawnAt != null &&
							mask.subValue != null &&
							mask.subValue!! == nextDraw.drawnAt!!
					},
				)
			}
		}
	override val betPeriodsTitle: String
		get() = "Je joue pour"
	override val betPeriodsWarning: String?
		get() = if (periodMasks.all { !it.disabled }) {
			null
		} else {
			if (durationMasks.filter { !it.disabled }.size > 1) {
				null
			} else {
				"L’abonnement et une partie des jours de tirage sont temporairement indisponibles."
			}
		}
}
