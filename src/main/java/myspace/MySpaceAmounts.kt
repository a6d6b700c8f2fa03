package myspace

import app.util5.toFloatEuros

/**
 * Builds the amount properties sent with the My Space tracking
 */
class MySpaceAmounts {

    fun buildAmountsProperties(
        withdrawalAmount: Long?,
        eCreditAmount: Long?,
    ): Map<String, Any> = mutableMapOf<String, Any>().apply {
        // A null amount omits its key; only given amounts are sent, as float euros.
        if (withdrawalAmount != null) put("gains_totaux", withdrawalAmount.toFloatEuros() as Any)
        if (eCreditAmount != null) put("ecredit", eCreditAmount.toFloatEuros() as Any)
    }

    companion object
}
