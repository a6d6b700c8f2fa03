/*
 * Bundles algorithm, keysSize, label and minSecurityLevel strings with an integer
 * validityDuration.
 */
package crypto.enrollment

class KeyParameters(
    val algorithm: String,
    val keysSize: String,
    val label: String,
    val minSecurityLevel: String,
    val validityDuration: Int,
)
