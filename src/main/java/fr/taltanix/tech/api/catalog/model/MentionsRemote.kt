/*
 * Groups one string with nested bets and draws mentions and a list of announces.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Nested objects default to freshly built instances and the list to empty, so these constructor
 * defaults are never null.
 */
@Keep
data class MentionsRemote(
    @param:JsonProperty("dorviLio") val dorviLio: String = "",
    @param:JsonProperty("bets") val bets: BetsMentionRemote = BetsMentionRemote(),
    @param:JsonProperty("draws") val draws: DrawsMentionRemote = DrawsMentionRemote(),
    @param:JsonProperty("announces") val announces: List<AnnouncesMentionRemote> = emptyList()
)
