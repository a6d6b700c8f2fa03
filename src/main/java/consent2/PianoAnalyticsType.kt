/*
 * Declares this analytics consent category as one object, printed as PIANO_ANALYTICS.
 */
package consent2

data object PianoAnalyticsType : ConsentType() {
    override fun toString(): String = "PIANO_ANALYTICS"
}
