/*
 * Declares the experience consent category as one object, printed as EXPERIENCE.
 */
package consent2

data object ExperienceType : ConsentType() {
    override fun toString(): String = "EXPERIENCE"
}
