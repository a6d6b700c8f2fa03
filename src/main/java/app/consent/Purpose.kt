/*
 * Wraps a purpose alias in an inline value class with a private constructor. Instances therefore
 * come only from the four predefined constants or from createCustom, which validates the alias
 * first. Purposes sort by their alias string.
 */
package app.consent

/**
 * Opaque type representing a Consent purpose.
 */
@JvmInline value class Purpose private constructor(val alias: String) : Comparable<Purpose> {

    /**
     * Ordering is plain case-sensitive string comparison of the aliases.
     */
    override fun compareTo(other: Purpose) = alias.compareTo(other.alias)

    companion object {

        /** Aliases that a custom purpose may not use. */
        private val RESERVED_ALIASES = arrayOf(
            "AM",
            "CP",
            "AD",
            "PR",
            "DL"
        )

        val amPurpose = Purpose("AM")

        val cpPurpose = Purpose("CP")

        val adPurpose = Purpose("AD")

        val prPurpose = Purpose("PR")

        fun createCustom(alias: String): Purpose {
            // Rejects blank aliases, aliases longer than 32 characters, and any alias whose
            // uppercase form is reserved, so "cp" is refused just like "CP".
            require(!alias.isBlank() && alias.length <= 32 && alias.uppercase() !in RESERVED_ALIASES) {
                "Invalid custom purpose"
            }
            return Purpose(alias)
        }
    }
}
