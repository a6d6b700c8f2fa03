/*
 * Builds the period and duration labels shown for a bet's subscription, with wording chosen by
 * game type. The subscription and multichances workers are resolved from the DI container with the
 * game type as argument, while the draw-mask worker and date helper take no argument. Both getters
 * recompute their label from the bet on every read rather than caching it. Loto, EuroMillions and
 * EuroDreams describe draw days and weeks, Keno describes the draw period and days, and any other
 * game type gets null for both labels.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.getName
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetDrawPeriodEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedPeriodMasksSum
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetDrawMaskWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol

import org.kodein.di.DI
import org.kodein.di.instance

/**
 * Creates models that represent bet subscriptions.
 * Depending on the bet game type, properties of subscriptions may be different in some models.
 */
class KNBetSubscriptionModelFactory(di : DI,
                                    private val gameType : KNGameTypeEnum,
                                    private val bet : KNBetProxy) : KNBetSubscriptionModelFactoryProtocol
{

    /**
     * The worker that provides data to correctly create models.
     */
    private val betSubscriptionWorker : KNBetSubscriptionWorkerProtocol by di.instance(arg = gameType)

    /**
     * The worker that provides data to correctly create models.
     */
    private val betDrawMaskWorker : KNBetDrawMaskWorkerProtocol by di.instance()

    /**
     * The worker that provides data to correctly create models.
     */
    private val betMultichancesWorker : KNBetMultichancesWorkerProtocol by di.instance(arg = gameType)

    /**
     * The helper that handles date.
     */
    private val dateHelper : KNDateHelperProtocol by di.instance()

    // Groups a game type and a bet into one value, the same pair the factory takes besides the DI
    // container.
    data class KNArgs(val gameType: KNGameTypeEnum, val bet: KNBetProxy)

    override val betSubscriptionPeriod: KNLabelModelProtocol?
        get()
        {
            when (gameType)
            {
                KNGameTypeEnum.LOTO, KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.EURODREAMS ->
                {
                    // Only the masks of selected periods are kept; the worker first turns them
                    // into days, then turns those days into the display string.
                    return KNLabelModel(
                        titleStr = "Jour(s) de tirage",
                        valueStr = betDrawMaskWorker.getDays(
                            betDrawMaskWorker.getDaysFromDrawMasks(
                                bet.subscription.periods
                                    .filter { it.selected }
                                    .map { it.mask }
                            )
                        )
                    )
                }

                KNGameTypeEnum.KENO ->
                {
                    // The masks of the selected periods are summed into one draw-period value; if
                    // no enum entry matches that sum, the label value is an empty string.
                    return KNLabelModel(
                        titleStr = "Tirage(s) du",
                        valueStr = KNBetDrawPeriodEnum(
                            bet.subscription.selectedPeriodMasksSum()
                        )?.getName() ?: ""
                    )
                }

                else -> return null
            }
        }

    // Checked first, so a bet whose multichances hold a pack gets no duration label and no date or
    // duration lookup happens.
    override val betSubscriptionDuration : KNLabelModelProtocol?
        get()
        {
            // disabled in case of multichances packs.
            if (betMultichancesWorker.hasPack(bet.multichances))
            {
                return null
            }

            val endSubscriptionDate = betSubscriptionWorker.getSelectedPeriodsDrawDate(bet.subscription)

            // A null end date leaves the suffix empty; otherwise the suffix starts on a new line
            // and shows the date with the "dd MMMM" pattern.
            val dateString = when (endSubscriptionDate)
            {
                null -> ""
                else -> "\njusqu'au ${dateHelper.formatDate(endSubscriptionDate, "dd MMMM", true)}"
            }

            return when (gameType)
            {
                KNGameTypeEnum.LOTO, KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.EURODREAMS ->
                {
                    val duration = betSubscriptionWorker.getSelectedDurationSum(bet.subscription)
                    // The jalvaRel flag wins over the computed sum. Otherwise a sum of 1 or less
                    // reads "Non", and a sum of 4 reads "4 semaines" followed by the date suffix.
                    val durationString = when
                    {
                        bet.jalvaRel -> "Illimité ABO+"
                        duration > 1 -> "$duration semaines$dateString"
                        else -> "Non"
                    }

                    KNLabelModel("Abonnement", durationString)
                }

                KNGameTypeEnum.KENO ->
                {
                    val duration = betSubscriptionWorker.getSelectedDurationSum(bet.subscription)
                    // Same rule counted in days and with no jalvaRel case: a sum of 1 gives "Non",
                    // while a sum of 10 gives "10 jours" plus the date suffix.
                    val durationString = when
                    {
                        duration > 1 -> "$duration jours$dateString"
                        else -> "Non"
                    }

                    KNLabelModel("Abonnement", durationString)
                }

                else -> null
            }
        }
}
