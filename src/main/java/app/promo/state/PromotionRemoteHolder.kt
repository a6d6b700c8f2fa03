/*
 * Holds a PromotionRemoteMapper privately and defines no members that use it.
 */
package app.promo.state

class PromotionRemoteHolder(private val promotionRemoteMapper: PromotionRemoteMapper)
