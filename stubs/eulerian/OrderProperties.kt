// Stand-in for the Eulerian analytics SDK (not served): an order hit.
package eulerian

/** An order hit: its reference, amount, type, currency and ordered products. */
class OrderProperties(
    path: String,
    params: Map<String, String>,
    uid: String?,
    val ref: String?,
    val amount: Double?,
    val type: String?,
    val currency: String?,
    val products: List<OrderedProduct>,
) : PageProperties(path, params, uid) {

    /** A product of the order with its amount and quantity. */
    data class OrderedProduct(val product: Product, val amount: Double, val quantity: Int)

    class Builder(path: String, private val ref: String?) : PageProperties.Builder<Builder>(path) {
        private var amount: Double? = null
        private var type: String? = null
        private var currency: String? = null
        private val products = mutableListOf<OrderedProduct>()

        fun setAmount(amount: Double): Builder = apply { this.amount = amount }

        fun setType(type: String?): Builder = apply { this.type = type }

        fun setCurrency(currency: String?): Builder = apply { this.currency = currency }

        fun addProduct(product: Product, amount: Double, quantity: Int): Builder =
            apply { products.add(OrderedProduct(product, amount, quantity)) }

        override fun build(): OrderProperties =
            OrderProperties(path, params.toMap(), uid, ref, amount, type, currency, products.toList())
    }
}
