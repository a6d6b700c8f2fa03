package fr.taltanix.appfdj.common.account.core.data.api

/** Maps the numeric code of the first error entry to a [KNAccountErrorEnum], or null when none matches. */
fun KNAccountError.extractType(): KNAccountErrorEnum? {
    data?.firstOrNull()?.code?.let {
        // Non-numeric codes return null instead of throwing.
        val rawValueInt: Int = it.toIntOrNull()?: run {
            return null
        }
        return KNAccountErrorEnum(rawValueInt)
    }?: run {
        return null
    }
}

/**
 * Reads only the first entry; null if none.
 */
fun KNAccountError.message(): String? {
    return data?.firstOrNull()?.message
}
