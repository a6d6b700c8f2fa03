package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetDematJokerPlus
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDematDetail
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmigoDatamatrixWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Default [KNBetDematMapperProtocol]
 *
 * @property betGridDematMapper [KNBetGridDematMapperProtocol]
 * @property betJokerPlusDematMapper [KNBetJokerPlusDematMapperProtocol]
 * @property betSubscriptionDematMapper [KNBetSubscriptionDematMapperProtocol]
 * @property betAmountWorker [KNBetAmountWorkerProtocol]
 * @property betAmigoDatamatrixWorker [KNBetAmigoDatamatrixWorkerProtocol]
 */
internal class KNBetDematMapper(
    private val betGridDematMapper: KNBetGridDematMapperProtocol,
    private val betJokerPlusDematMapper: KNBetJokerPlusDematMapperProtocol,
    private val betSubscriptionDematMapper: KNBetSubscriptionDematMapperProtocol,
    private val betAmountWorker: KNBetAmountWorkerProtocol,
    private val betAmigoDatamatrixWorker: KNBetAmigoDatamatrixWorkerProtocol
) : KNBetDematMapperProtocol {

    // == KNBetDematMapperProtocol == //
    override fun toDemat(bet: KNBetProxy): KNBetRecapDemat =
        KNBetRecapDemat(
            gameType = bet.gameType,
            preference = toPreferenceDemat(bet),
            betDetail = KNBetRecapDematDetail(
                amount = toAmountDemat(bet),
                grids = toGridsDemat(bet),
                drawMasks = toSubscriptionDemat(bet),
                jokerPlus = toJokerPlusDemat(bet),
                drawNumber = toDrawNumberDemat(bet)
            ),
            amountEuml = toAmountWithoutOptionsDemat(bet),
            amountStarPlus = toAmountOptionsDemat(bet),
            groupGame = toGroupGameDemat(bet),
            datamatrixKey = toDatamatrixKeyDemat(bet)
        )

    /**
     * Transform [KNBetProxy] to demat [KNAmount]
     *
     * @param bet [KNBetProxy]
     *
     * @return [KNAmount]
     */
    fun toAmountDemat(bet: KNBetProxy): KNAmount =
        KNAmount(
            value = betAmountWorker.getAmount(bet).toLong()
        )

    /**
     * Transform [KNBetProxy] to demat [KNAmount] for options
     *
     * @param bet [KNBetProxy]
     *
     * @return [KNAmount]
     */
    fun toAmountOptionsDemat(bet: KNBetProxy): KNAmount? =
        when (bet.gameType) {
            // Only EuroMillions bets carry a separate options amount. Every other game type leaves
            // amountStarPlus null in the recap. The worker value is turned into KNAmount with
            // toLong(), the same conversion toAmountDemat uses for the total.
            KNGameTypeEnum.EUROMILLIONS -> KNAmount(value = betAmountWorker.getOptionsAmount(bet).toLong())
            else -> null
        }

    /**
     * Transform [KNBetProxy] to demat [KNAmount] without options
     *
     * @param bet [KNBetProxy]
     *
     * @return [KNAmount]
     */
    fun toAmountWithoutOptionsDemat(bet: KNBetProxy): KNAmount? =
        when (bet.gameType) {
            // This is the other half of the EuroMillions split: amountEuml is filled for that
            // game only and is null for all others. Adding a game here without adding it to
            // toAmountOptionsDemat would send one half of the split without the other.
            KNGameTypeEnum.EUROMILLIONS -> KNAmount(value = betAmountWorker.getAmountWithoutOptions(bet).toLong())
            else -> null
        }

    /**
     * Transform [KNBetProxy] to demat datamatrix key
     *
     * @param bet [KNBetProxy]
     *
     * @return [String]
     */
    fun toDatamatrixKeyDemat(bet: KNBetProxy): String? =
        when (bet.gameType) {
            // Only Amigo bets get a datamatrix key. The recap sends null for every other game, so
            // the worker is never called for them.
            KNGameTypeEnum.AMIGO -> betAmigoDatamatrixWorker.toDatamatrixKey(bet)
            else -> null
        }

    /**
     * Transform [KNBetProxy] to demat draw number
     *
     * @param bet [KNBetProxy]
     *
     * @return [Int]
     */
    fun toDrawNumberDemat(bet: KNBetProxy): Int? =
        betSubscriptionDematMapper.toDrawNumberDemat(bet)

    /**
     * Transform [KNBetProxy] to demat grids
     *
     * @param bet [KNBetProxy]
     *
     * @return list of [KNBetGridProxy]
     */
    fun toGridsDemat(bet: KNBetProxy): List<KNBetGridProxy> =
        betGridDematMapper.toDemat(bet)

    /**
     * Transform [KNBetProxy] to demat group game
     *
     * @param bet [KNBetProxy]
     *
     * @return [Boolean]
     */
    fun toGroupGameDemat(bet: KNBetProxy): Boolean =
        bet.groupGame

    /**
     * Transform [KNBetProxy] to demat joker plus
     *
     * @param bet [KNBetProxy]
     *
     * @return list of [KNBetDematJokerPlus]
     */
    fun toJokerPlusDemat(bet: KNBetProxy): List<KNBetDematJokerPlus> =
        betJokerPlusDematMapper.toDemat(bet)

    /**
     * Transform [KNBetProxy] to demat preference
     *
     * @param bet [KNBetProxy]
     *
     * @return [KNBetPreferenceEnum]
     */
    fun toPreferenceDemat(bet: KNBetProxy): KNBetPreferenceEnum =
        KNBetPreferenceEnum.RETAIL

    /**
     * Transform [KNBetProxy] to demat subscriptions
     *
     * @param bet [KNBetProxy]
     *
     * @return list of [Int]
     */
    fun toSubscriptionDemat(bet: KNBetProxy): List<Int> =
        betSubscriptionDematMapper.toDemat(bet)
}
