// Stand-in for the Eulerian analytics SDK (not served): the parameters of a product.
package eulerian

/** Named parameters of a product, in the order they were added. */
data class ProductParams(val values: Map<String, String>) {

    class Builder {
        private val values = LinkedHashMap<String, String>()

        fun add(key: String, value: String): Builder = apply { values[key] = value }

        fun build(): ProductParams = ProductParams(values.toMap())
    }
}
