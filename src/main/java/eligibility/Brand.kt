/*
 * Maps each brand to the perimeter code string that Promotion.perimeter returns.
 */
package eligibility

enum class Brand(val code: String) {
    ILLIKO("illiko"),
    RTG("jeux_tirage"),
    FDJ("")
}
