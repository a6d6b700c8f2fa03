/*
 * Parses a version made of digits joined by dots and orders two versions part by part, so "1.10"
 * ranks above "1.9"; the constructor rejects any other format.
 */
package carousel.visibility

internal class AppVersion(private val version: String) : Comparable<AppVersion> {

    private val parts: List<Int> by lazy { version.split(".").map { it.toInt() } }

    init {
        require(version.matches(Regex("^\\d+(\\.\\d+)*$"))) { "Format de version invalide : $version" }
    }

    override fun compareTo(other: AppVersion): Int {
        val otherParts = other.parts

        val maxLen = maxOf(parts.size, otherParts.size)
        for (i in 0 until maxLen) {
            // A missing part counts as zero, so "1.2" equals "1.2.0", while "1.2" against "1.2.1"
            // gives -1 at index 2.
            val thisPart = parts.getOrElse(i) { 0 }
            val otherPart = otherParts.getOrElse(i) { 0 }
            if (thisPart != otherPart) {
                return thisPart.compareTo(otherPart)
            }
        }
        return 0
    }

    companion object {
    }
}
