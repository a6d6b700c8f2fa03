package fr.taltanix.appfdj.common.account.core.data.api

/**
 * On overlapping codes, the first declared entry wins.
 */
enum class KNAccountErrorEnum(val codes: List<Int>){
    AUTHENTICATION_REQUIRED(codes = listOf(664, 668));

    companion object {
        /** Returns the entry whose codes contain [rawValue], or null. */
        operator fun invoke(rawValue: Int): KNAccountErrorEnum? {
            return entries.firstOrNull { it.codes.contains(rawValue) }
        }
    }
}
