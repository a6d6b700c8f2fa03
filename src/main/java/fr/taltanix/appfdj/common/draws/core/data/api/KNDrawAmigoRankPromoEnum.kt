/*
 * Lists Amigo rank promotion levels, each paired with a private string id.
 */
package fr.taltanix.appfdj.common.draws.core.data.api

enum class KNDrawAmigoRankPromoEnum(private val id: String) {
    NO_PROMO(""),
    PROMO_1("C7"),
    PROMO_2("C3"),
    PROMO_3("CB0"),
    PROMO_4("CB6");

    companion object

}
