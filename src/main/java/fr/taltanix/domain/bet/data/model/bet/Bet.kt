package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcelable
import fr.taltanix.domain.bet.data.model.Draw
import java.time.OffsetDateTime

/**
 * Bet object
 *
 * @property id identifier of the bet
 * @property grids grids of the bet
 * @property subscription subscription of the bet
 * @property stake total amount of the bet
 * @property validationDate date of validation of the bet
 * @property externalId external identifier of the bet
 * @property draws draws associated to the bet
 * @property isRetail whether the bet is a retail bet
 * @property isReplayable whether the bet can be replayed, true by default
 */
sealed class Bet(
    open val id: String,
    open val grids: List<BetGrid>,
    open val subscription: BetSubscription,
    open val stake: Long,
    open val validationDate: OffsetDateTime,
    open val externalId: String,
    open val draws: List<Draw>,
    open val isRetail: Boolean,
    open val isReplayable: Boolean = true,
) : Parcelable
