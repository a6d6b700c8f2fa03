/*
 * Declares the push consent category as one object, printed as PUSH.
 */
package consent2

data object PushType : ConsentType() {
    override fun toString(): String = "PUSH"
}
