// Stand-in for the Solraren analytics SDK (not served): a transaction report and its builder.
package eb

/** A transaction: its value, its currency and, when given, its id. */
data class h_2(val value: Float, val currency: String, val id: String?) {

    /** Builder: a value and a currency, then optionally the id. */
    class Builder(private val value: Float, private val currency: String) {
        private var id: String? = null

        /** Sets the transaction id. */
        fun e(id: String): Builder = apply { this.id = id }

        /** Builds the transaction. */
        fun a(): h_2 = h_2(value, currency, id)
    }

    object d {
        /** Starts a transaction of [value] in [currency]. */
        @JvmStatic
        fun a(value: Float, currency: String): Builder = Builder(value, currency)
    }
}
