package app.analytics.pianosale

/**
 * A confirmed sale as reported to Piano: the transaction id, the items of the cart and the
 * turnover of the transaction.
 */
data class PianoConfirmSale(
    val transactionId: String,
    val cart: Cart,
    val turnover: Turnover,
) {

    data class Cart(val items: List<Item>)

    /**
     * One product of the cart, with its price taxes included.
     */
    data class Item(
        val productId: String,
        val name: String,
        val category: String,
        val priceTaxIncluded: Double,
    )

    data class Turnover(val taxIncluded: Double)
}
