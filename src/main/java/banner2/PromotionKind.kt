/*
 * Lists three promotion kinds: classic, super jackpot and promotion.
 */
package banner2

enum class PromotionKind {
    CLASSIC,
    SUPER_JACKPOT,
    PROMOTION
}
