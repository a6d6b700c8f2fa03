/*
 * Holds one page's content: its slices, optional banner promotions and legal mention texts.
 */
package fr.taltanix.domain.slices.model

import androidx.annotation.Keep

import banner2.BannerPromotion

@Keep
data class Page(
    val slices: List<Slice>,
    val bannerPromotions: List<BannerPromotion>?,
    val legalMentions: List<String>,
)
