// Stand-in for the Eulerian analytics SDK (not served): a product of a hit.
package eulerian

/** A product: its reference, name, group and parameters. */
data class Product(
    val ref: String?,
    val name: String?,
    val group: String?,
    val params: ProductParams?,
) {

    class Builder(private val ref: String?) {
        private var name: String? = null
        private var group: String? = null
        private var params: ProductParams? = null

        fun setName(name: String?): Builder = apply { this.name = name }

        fun setGroup(group: String?): Builder = apply { this.group = group }

        fun setParams(params: ProductParams): Builder = apply { this.params = params }

        fun build(): Product = Product(ref, name, group, params)
    }
}
