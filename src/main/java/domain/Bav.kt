package domain

import fr.taltanix.domain.draw.common.model.MainDrawGameType
import voucher.TransactionState
import java.time.OffsetDateTime

/**
 * A stored BAV voucher: the game it is valid for, its amount in cents, its validity window and
 * where today falls in it.
 */
data class Bav(
    val externalId: String,
    val gameType: MainDrawGameType,
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val amount: Long,
    val transactionState: TransactionState,
)
