package mappers

import fr.taltanix.tech.api.melriria.mygames.model.TableRankRemote
import fr.taltanix.tech.api.melriria.mypromotions.model.AmountRemote
import mission.criteria.Reward

/**
 * Maps the amounts of the draw game: XTF amounts become Clover with an integer value plus scale,
 * and any other currency becomes ECredit with the raw value.
 */
object DrawMapper {

    fun mapAmount(amount: AmountRemote): Reward = if (amount.currency == "XTF") {
        Reward.Clover(amount.value.toInt(), amount.scale)
    } else {
        Reward.ECredit(amount.value)
    }

    /**
     * A rank is worth its amount.
     */
    fun mapRank(rank: TableRankRemote): Reward = mapAmount(rank.amount)
}
