/*
 * Rebuilds domain bets from stored entities that come bundled with their grids, a subscription
 * and, for some games, joker plus entries. Each builder reads the stake, validation date and id
 * from the inner entity and maps grids and joker plus entries item by item through the injected
 * mappers. The subscription is converted with the schedule that suits the game: by draw for Amigo,
 * by day for Keno, and by week for Edms, Euml and Classic Loto. Special Loto bets get no
 * subscription. Stored code counts become BetCodes with empty code lists, so only the count comes
 * back.
 */
package app.ralsavia.mapper

import app.ralsavia.RalsaViaAmigoWithGridsSubscription
import app.ralsavia.model.RalsaViaLotoSpecialWithGridsSubscriptionEntity
import app.melvitec.RalsaViaEdmsWithGridsSubscription
import app.synoto.RalsaViaEumlWithGridsSubscription
import ralsavia.loto.RalsaViaLotoClassicWithGridsSubscriptionEntity
import app.keno.ralsavia.RalsaViaKenoWithGridsSubscription
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code

/**
 * Maps the stored flash code entities, with their grids and subscription, to bets.
 */
class RalsaViaBetMapper(
    private val ralsaViaGridMapper: RalsaViaGridMapper,
    private val ralsaViaSubscriptionMapper: RalsaViaSubscriptionMapper,
    private val ralsaViaBetCodesMapper: BetCodesFactory,
    private val ralsaViaJokerPlusMapper: RalsaViaJokerPlusMapper,
) {

    /**
     * Grids map one to one and keep their stored order, so an empty grid list yields a bet with no
     * grids. The subscription is converted per draw.
     */
    fun toBetAmigo(ralsaViaEntity: RalsaViaAmigoWithGridsSubscription): BetAmigo {
        val stake = ralsaViaEntity.ralsaViaAmigoEntity.stake
        val validationDate = ralsaViaEntity.ralsaViaAmigoEntity.validationDate
        val externalId = ralsaViaEntity.ralsaViaAmigoEntity.id

        val grids = ralsaViaEntity.grids.map { ralsaViaGridMapper.toGrid(it) }
        val subscription = ralsaViaSubscriptionMapper.toByDraw(ralsaViaEntity.subscription)

        // id is a constant game key, while externalId carries the stored entity id. draws is
        // always empty here, whatever was stored.
        return BetAmigo(
            id = "amigo",
            grids = grids,
            subscription = subscription,
            stake = stake,
            validationDate = validationDate,
            externalId = externalId,
            draws = emptyList(),
        )
    }

    /**
     * The external id comes from the entity id, as for the other games.
     */
    fun toBetEdms(ralsaViaEntity: RalsaViaEdmsWithGridsSubscription): BetEdms<Code> {
        // raffleCodes is a plain count. It is the number that BetToRalsaViaMapper writes, and that
        // mapper stores 0 when the bet had no raffle codes.
        val stake = ralsaViaEntity.ralsaViaEdmsEntity.stake
        val validationDate = ralsaViaEntity.ralsaViaEdmsEntity.validationDate
        val externalId = ralsaViaEntity.ralsaViaEdmsEntity.id
        val raffleCodes = ralsaViaEntity.ralsaViaEdmsEntity.raffleCodes

        val grids = ralsaViaEntity.grids.map { ralsaViaGridMapper.toGrid(it) }
        val subscription = ralsaViaSubscriptionMapper.toByWeek(ralsaViaEntity.subscription)
        // The count is wrapped in a BetCodes with no codes. For example, 3 gives nbCodes = 3 and
        // an empty codes list, so the bet always gets a non-null raffleCodes, even when the stored
        // count is 0.
        val codes = ralsaViaBetCodesMapper.createBetCodes(raffleCodes)

        return BetEdms(
            id = "eurodreams",
            grids = grids,
            subscription = subscription,
            stake = stake,
            validationDate = validationDate,
            externalId = externalId,
            draws = emptyList(),
            raffleCodes = codes,
        )
    }

    fun toBetEuml(ralsaViaEntity: RalsaViaEumlWithGridsSubscription): BetEuml<Code> {
        val stake = ralsaViaEntity.ralsaViaEumlEntity.stake
        val validationDate = ralsaViaEntity.ralsaViaEumlEntity.validationDate
        val externalId = ralsaViaEntity.ralsaViaEumlEntity.id
        val myMillionCodes = ralsaViaEntity.ralsaViaEumlEntity.myMillionCodes
        val raffleCodes = ralsaViaEntity.ralsaViaEumlEntity.raffleCodes

        val grids = ralsaViaEntity.grids.map { ralsaViaGridMapper.toGrid(it) }
        val subscription = ralsaViaSubscriptionMapper.toByWeek(ralsaViaEntity.subscription)
        // Euml keeps two separate counts, and each one is wrapped by its own createBetCodes call,
        // so the two counts never share a BetCodes instance.
        val myMillionCodesEntity = ralsaViaBetCodesMapper.createBetCodes(myMillionCodes)
        val raffleCodesEntity = ralsaViaBetCodesMapper.createBetCodes(raffleCodes)

        return BetEuml(
            id = "euromillions",
            grids = grids,
            subscription = subscription,
            stake = stake,
            validationDate = validationDate,
            externalId = externalId,
            draws = emptyList(),
            myMillionCodes = myMillionCodesEntity,
            raffleCodes = raffleCodesEntity,
        )
    }

    /**
     * Keno is the only builder that converts the subscription per day. Joker plus entries map one
     * to one and keep their stored order.
     */
    fun toBetKeno(ralsaViaEntity: RalsaViaKenoWithGridsSubscription): BetKeno {
        val stake = ralsaViaEntity.ralsaViaKenoEntity.stake
        val validationDate = ralsaViaEntity.ralsaViaKenoEntity.validationDate
        val id = ralsaViaEntity.ralsaViaKenoEntity.id

        val grids = ralsaViaEntity.grids.map { ralsaViaGridMapper.toGrid(it) }
        val jokerPlus = ralsaViaEntity.jokerPlus.map { ralsaViaJokerPlusMapper.toJokerPlus(it) }
        val subscription = ralsaViaSubscriptionMapper.toByDay(ralsaViaEntity.subscription)

        // isReplayable and version are fixed values for every flash code Keno bet, whatever the entity
        // holds.
        return BetKeno(
            id = "keno",
            grids = grids,
            subscription = subscription,
            stake = stake,
            validationDate = validationDate,
            externalId = id,
            draws = emptyList(),
            isReplayable = true,
            version = BetKeno.BetKenoVersion.VERSION_2020,
            jokerPluses = jokerPlus,
        )
    }

    /**
     * Classic Loto combines a weekly subscription, a raffle code count and joker plus entries. The
     * Loto variant comes from the BetLoto.Classic type itself, not from any entity field.
     */
    fun toBetLotoClassic(ralsaViaEntity: RalsaViaLotoClassicWithGridsSubscriptionEntity): BetLoto.Classic<Code> {
        val stake = ralsaViaEntity.ralsaViaLotoClasicEntity.stake
        val validationDate = ralsaViaEntity.ralsaViaLotoClasicEntity.validationDate
        val id = ralsaViaEntity.ralsaViaLotoClasicEntity.id
        val raffleCodes = ralsaViaEntity.ralsaViaLotoClasicEntity.raffleCodes
        // The entity's groupName flag becomes groupGame on the bet.
        val isGroupRankEnabled = ralsaViaEntity.ralsaViaLotoClasicEntity.groupName

        val grids = ralsaViaEntity.grids.map { ralsaViaGridMapper.toGrid(it) }
        val codes = ralsaViaBetCodesMapper.createBetCodes(raffleCodes)
        val jokerPlus = ralsaViaEntity.jokerPlus.map { ralsaViaJokerPlusMapper.toJokerPlus(it) }
        val subscription = ralsaViaSubscriptionMapper.toByWeek(ralsaViaEntity.subscription)

        return BetLoto.Classic(
            id = "loto",
            grids = grids,
            subscription = subscription,
            stake = stake,
            validationDate = validationDate,
            externalId = id,
            draws = emptyList(),
            raffleCodes = codes,
            jokerPluses = jokerPlus,
            groupGame = isGroupRankEnabled,
        )
    }

    /**
     * lotoType is passed in rather than read from the entity, and it decides both the bet id and
     * its type field.
     */
    fun toBetLotoSpecial(
        ralsaViaEntity: RalsaViaLotoSpecialWithGridsSubscriptionEntity,
        lotoType: BetLoto.Special.LotoType,
    ): BetLoto.Special<Code> {
        // Only GRAND_LOTO gives "lotonoel"; any other value, such as SUPER_LOTO, gives
        // "superloto".
        val lotteryId = if (lotoType == BetLoto.Special.LotoType.GRAND_LOTO) "lotonoel" else "superloto"

        val stake = ralsaViaEntity.ralsaViaLotoSpecialEntity.stake
        val validationDate = ralsaViaEntity.ralsaViaLotoSpecialEntity.validationDate
        val externalId = ralsaViaEntity.ralsaViaLotoSpecialEntity.id
        val raffleCodes = ralsaViaEntity.ralsaViaLotoSpecialEntity.raffleCodes
        val isGroupRankEnabled = ralsaViaEntity.ralsaViaLotoSpecialEntity.groupName

        val grids = ralsaViaEntity.grids.map { ralsaViaGridMapper.toGrid(it) }
        val codes = ralsaViaBetCodesMapper.createBetCodes(raffleCodes)
        val jokerPlus = ralsaViaEntity.jokerPlus.map { ralsaViaJokerPlusMapper.toJokerPlus(it) }

        // Unlike the other builders, no subscription is passed, so the subscription mapper is
        // never called for Special Loto bets.
        return BetLoto.Special(
            id = lotteryId,
            grids = grids,
            stake = stake,
            validationDate = validationDate,
            externalId = externalId,
            draws = emptyList(),
            raffleCodes = codes,
            jokerPluses = jokerPlus,
            groupGame = isGroupRankEnabled,
            type = lotoType,
        )
    }
}
