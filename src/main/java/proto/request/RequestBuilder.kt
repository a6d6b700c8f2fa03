/*
 * Wraps a Request.Builder behind a private constructor: create one through Factory.wrap, call the
 * setters, then build a Request.
 */
package proto.request

class RequestBuilder private constructor(
    private val builder: Request.Builder
) {

    companion object Factory {
        fun wrap(builder: Request.Builder): RequestBuilder = RequestBuilder(builder)
    }

    fun build(): Request = builder.build() as Request

    /**
     * Each setter writes straight into the wrapped builder, so a later build call sees the value.
     */
    fun setCode(value: Int) { builder.setCode(value) }
    fun setCount(value: Int) { builder.setCount(value) }
    fun setTimestamp(value: Long) { builder.setTimestamp(value) }
    fun setStatus(value: Int) { builder.setStatus(value) }
    fun setName(value: String) { builder.setName(value) }
}
