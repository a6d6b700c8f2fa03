// Stand-in for the Eulerian analytics SDK (not served): the properties of a page hit.
package eulerian

/** A page hit: its path, its parameters and the user id. */
open class PageProperties(
    val path: String,
    val params: Map<String, String>,
    val uid: String?,
) {

    /** Builder shared by the hit types; each setter returns the builder itself. */
    open class Builder<T : Builder<T>>(protected val path: String) {
        protected val params = LinkedHashMap<String, String>()
        protected var uid: String? = null

        @Suppress("UNCHECKED_CAST")
        protected fun self(): T = this as T

        fun set(key: String, value: String): T {
            params[key] = value
            return self()
        }

        fun setUid(uid: String?): T {
            this.uid = uid
            return self()
        }

        open fun build(): PageProperties = PageProperties(path, params.toMap(), uid)
    }
}
