/*
 * Enumerates failure categories, each carrying a numeric code and a label.
 */
package fr.taltanix.appfdj.common.core.data.common

enum class KNFailureTypeEnum (val code: Int, private val description: String) {
    /**
     * Codes are not ordinals: API has ordinal 0 but code -1, and each later constant's code is its
     * ordinal minus one, e.g. NO_CONNECTION is ordinal 6, code 5.
     */
    API(-1, "API"),
    CLIENT(0, "Client"),
    NO_DATA(1, "Aucune donnée"),
    MALFORMED(2, "Donnée malformée"),
    MISSING_PARAMETER(3, "Paramètre manquant"),
    AUTHENTICATION_REQUIRED(4, "Authentification requise"),
    NO_CONNECTION(5, "Connexion KO")
}
