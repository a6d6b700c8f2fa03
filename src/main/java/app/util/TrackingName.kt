package app.util

import java.text.Normalizer

/**
 * The form a label takes in the tracking: accents removed, lower case, and every run of other
 * characters than letters and digits turned into a single underscore (none at either end).
 */
fun String.toTrackingName(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace(Regex("\\p{Mn}+"), "")
        .lowercase()
        .replace(Regex("[^a-z0-9]+"), "_")
        .trim('_')
