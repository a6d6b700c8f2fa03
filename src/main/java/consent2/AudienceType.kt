/*
 * Declares the audience consent category as one object, printed as AUDIENCE.
 */
package consent2

data object AudienceType : ConsentType() {
    override fun toString(): String = "AUDIENCE"
}
