// Stand-in for the Eulerian analytics SDK (not served): a product page hit.
package eulerian

/** A page hit showing products. */
class ProductPageProperties(
    path: String,
    params: Map<String, String>,
    uid: String?,
    val products: List<Product>,
) : PageProperties(path, params, uid) {

    class Builder(path: String) : PageProperties.Builder<Builder>(path) {
        private val products = mutableListOf<Product>()

        fun addProduct(product: Product): Builder {
            products.add(product)
            return this
        }

        override fun build(): ProductPageProperties = ProductPageProperties(path, params.toMap(), uid, products.toList())
    }
}
