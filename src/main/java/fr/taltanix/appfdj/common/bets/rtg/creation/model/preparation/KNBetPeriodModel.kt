/*
 * Builds the display data for one selectable subscription period, which is backed by a mask and
 * may have a matching draw announce. The injected workers and helpers turn the mask, the bet
 * preparation and the draw into date, period and jackpot strings. Every property is a getter, so
 * it is recomputed on each read. The exception is duration, which is taken once at construction
 * from the selected subscription duration and falls back to 1 when none is selected. When draw is
 * null, all jackpot properties are null and isBetPeriodJackpotSMJG is false.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.getName
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetDrawMaskWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.pluralize
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import fr.taltanix.appfdj.common.draws.core.utils.KNDrawJackpotHelperProtocol
import org.kodein.di.DI
import org.kodein.di.instance

internal class KNBetPeriodModel(
	di: DI,
	val gameType: KNGameTypeEnum,
	override val mask: KNMaskProxy,
	private val betProxy: KNBetPreparationProxy,
	private val draw: KNDrawAnnounceProxy?,
) : KNBetPeriodModelProtocol {
	// Dependencies
	private val betDrawMaskWorker: KNBetDrawMaskWorkerProtocol by di.instance()
	/**
	 * The Kodein delegates resolve each dependency lazily, on first access, from the di passed to
	 * the constructor.
	 */
	private val dateHelper: KNDateHelperProtocol by di.instance()
	private val drawJackpotHelper: KNDrawJackpotHelperProtocol by di.instance()
	private val gamesConfigWorker: KNGamesConfigWorkerProtocol by di.instance()

	// Properties
	private val duration = betProxy.bet.subscription.durations.firstOrNull { it.selected }?.value ?: 1
	override val betPeriodDescription: String?
		get() {
			// The date is only formatted when the mask carries a subValue, using the "dd MMMM"
			// pattern.
			val formattedDate = mask.subValue?.let { dateHelper.formatDate(it, "dd MMMM", true) }
			// Retail bets and jalvaRel subscriptions show no date, even when the mask has a
			// subValue.
			return if (betProxy.betPreference == KNBetPreferenceEnum.RETAIL || betProxy.bet.subscription.jalvaRel) {
				null
			} else {
				// A duration of 4, for example, gives "Jusqu'au <date>", while a duration of 1
				// returns the bare formatted date.
				if (duration > 1) {
					"Jusqu'au $formattedDate"
				} else {
					formattedDate
				}
			}
		}
	/**
	 * The millions figure is computed with the game config of this model's gameType, not the
	 * draw's own gameType.
	 */
	override val betPeriodJackpot: String?
		get() =
			if (draw == null) {
				null
			} else {
				"${
					drawJackpotHelper.getJackpotMillions(
						draw,
						gamesConfigWorker.getRTGGameConfig(gameType).properties,
					)
				} Millions €"
			}
	override val betPeriodJackpotLegalMentionExponent: String?
		get() =
			if (draw == null) {
				null
			} else {
				// The exponent is chosen from the draw's own game type. Euromillions gives "(2)"
				// when vpaType is 9 and "(2a)" otherwise, Loto gives "(1a)", and any other game
				// gives null.
				when (draw.gameType) {
					KNGameTypeEnum.EUROMILLIONS -> if (draw.vpaType == 9) "(2)" else "(2a)"
					KNGameTypeEnum.LOTO -> "(1a)"
					else -> null
				}
			}
	override val betPeriodJackpotPrefix: String?
		get() =
			if (draw == null) {
				null
			} else {
				// Building the prefix is left entirely to the jackpot helper, which receives the
				// same game config as betPeriodJackpot.
				drawJackpotHelper.getJackpotPrefixV2(
					gameType = gameType,
					drawAnnounce = draw,
					gameConfig = gamesConfigWorker.getRTGGameConfig(gameType).properties,
				)
			}
	override val betPeriodValue: String
		get() {
			// Keno reads a named period from the draw mask. Other games take the first day decoded
			// from the mask, and either path falls back to an empty string.
			val period =
				if (gameType == KNGameTypeEnum.KENO) {
					betDrawMaskWorker.getDrawPeriodFromFalconDrawMask(mask.mask)?.getName()
				} else {
					betDrawMaskWorker.getDaysFromDrawMask(mask.mask).firstOrNull()?.let {
						betDrawMaskWorker.getDay(it)
					}
				} ?: ""
			// Recurring play is phrased as "Tous les <period>" and pluralized. This check reads
			// bet.jalvaRel, not subscription.jalvaRel.
			return if (duration > 1 || betProxy.bet.jalvaRel) {
				"Tous les ${period.lowercase()}".pluralize(moreThanOneElement = true)
			} else {
				// Single, non-recurring play shows the period exactly as resolved, with no
				// lowercasing or pluralizing.
				period
			}
		}
	override val isBetPeriodDisabled: Boolean
		get() = mask.disabled
	/**
	 * A null draw compares unequal to 9, so this is false without a draw. It is true in the same
	 * case that gives the "(2)" exponent.
	 */
	override val isBetPeriodJackpotSMJG: Boolean
		get() = draw?.vpaType == 9 && draw.gameType == KNGameTypeEnum.EUROMILLIONS
	override val isBetPeriodSelected: Boolean
		get() = mask.selected
}
