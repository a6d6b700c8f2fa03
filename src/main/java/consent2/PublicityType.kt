/*
 * Declares the publicity consent category as one object, printed as PUBLICITY.
 */
package consent2

data object PublicityType : ConsentType() {
    override fun toString(): String = "PUBLICITY"
}
