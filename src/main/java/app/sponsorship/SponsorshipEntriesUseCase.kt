package app.sponsorship

import app.auth2.ProxyAuthManager
import app.betting.model.ConnectionState
import app.betting.model.OsPlatform
import app.betting.model.Section
import app.catalog.PrizeAccessor
import app.factory2.IsCardActivatedUseCase
import app.storage2.WinningUrlStore
import myspace.mapper.SponsorshipModelMapper

/**
 * Service responsible for building and filtering shortcut entries for the Sponsorship page.
 *
 * Encapsulates the entry-building logic: filtering by connection state, formatting
 * sponsorship status, and managing the excluded entries mechanism.
 *
 * Dependencies needed for entry building:
 * - Catalog repository for shortcut data
 * - Data source for the PVG check
 * - Auth manager for connection state
 * - User accessor for sponsorship profile
 * - Use case for the card activation status
 * - Mapper for sponsorship formatting
 *
 * @property repository Repository for catalog access
 * @property pvgDataSource Data source for check
 * @property authManager Manager for authentication state
 * @property userUseCase Service for user information access
 * @property isFDJCardActivatedUseCase Use case for checking card activation status
 * @property sponsorshipModelMapper Mapper for formatting sponsorship data
 */
class SponsorshipEntriesUseCase(
    private val repository: PrizeAccessor,
    private val pvgDataSource: WinningUrlStore,
    private val authManager: ProxyAuthManager,
    private val userUseCase: UserAccessor,
    private val isFDJCardActivatedUseCase: IsCardActivatedUseCase,
    private val sponsorshipModelMapper: SponsorshipModelMapper,
) {
    /**
     * Entry URIs are compared for exact equality with these values, so any change here stops the
     * matching.
     */
    companion object {
        private const val SPONSORSHIP_URI = "fdj://sponsorship"
        private const val PVG_URI = "fdj://pass-virement-gagnant"
        private const val CARD_URI = "fdj://myFdjCard"
    }

    /**
     * Builds the complete list of entries to display in the sponsorship page.
     *
     * Combining entries from the catalog repository with connection state filtering,
     * and applying excluded entries based on persisted state.
     *
     * @param state Current connection state to filter by
     * @param excludedEntriesByUri List of URIs to exclude based on persisted state
     * @return Filtered list of paper game info with entries
     */
    private fun buildEntries(
        state: ConnectionState,
        excludedEntriesByUri: List<String>,
    ): List<Section> {
        // The copy is mutable so each section can be swapped in place below, and the repository's
        // list is left alone.
        return repository.prizeTiers
            .toMutableList()
            .also { list ->
                // For each section, replace the sponsorship entry with formatted text (if available)
                val sponsorship = userUseCase.getProfile()
                // The profile is read once before the loop, and this single read decides
                // eligibility for every section.
                list.forEachIndexed { index, paperGame ->
                    val entries = paperGame.entries.mapNotNull { entry ->
                        when (entry.uri) {
                            SPONSORSHIP_URI -> {
                                // A null profile and a null eligible flag both count as not
                                // eligible, so the sponsorship entry is dropped.
                                if (sponsorship?.isEligible == true) {
                                    // User is logged in and eligible: replace with formatted text
                                    val formattedText = userUseCase.getProfile()
                                        ?.let { sponsorshipModelMapper.formatSponsorship(it) }
                                    // The profile is read a second time for the text; if that read
                                    // returns null, the tag becomes null.
                                    entry.copy(tag = formattedText)
                                } else {
                                    // User not logged in or not eligible: exclude entry from display
                                    null
                                }
                            }

                            else -> entry
                        }
                    }
                    // Setting by index keeps the list size the same, so iterating the same list
                    // can go on.
                    list[index] = paperGame.copy(entries = entries)
                }
            }
            .filter { paperGame ->
                // Filter sections by visibility and platform
                matchesState(paperGame.os, paperGame.state, state)
            }
            .map { paperGame ->
                // Filter entries by visibility and platform
                val entries = paperGame.entries
                    .filter { entry ->
                        matchesState(entry.os, entry.state, state) && !excludedEntriesByUri.contains(entry.uri)
                    }
                // A section whose entries are all filtered out is still returned, with an empty
                // list.
                paperGame.copy(entries = entries)
            }
    }

    /**
     * Determines whether an item should be displayed based on its platform, its own
     * visibility and the required connection state.
     *
     * @param os Platform availability of the item
     * @param currentState Visibility of the item
     * @param requiredState Connection state to filter by
     * @return true if available on the platform and visibility matches the required state
     */
    private fun matchesState(
        os: OsPlatform,
        currentState: ConnectionState,
        requiredState: ConnectionState,
    ): Boolean {
        // With ALL, the item's visibility is ignored, but the platform check below still applies.
        val visible = when (requiredState) {
            ConnectionState.CONNECTED -> currentState.isConnected
            ConnectionState.DISCONNECTED -> currentState.isDisconnected
            ConnectionState.ALL -> true
        }
        return visible && os != OsPlatform.IOS
    }

    /**
     * Retrieves filtered entries based on connection state and excluded entries.
     *
     * Filters out entries that should not be displayed based on two criteria:
     * 1. PVG entry unless the data source has a winning URL
     * 2. Card entry if the card is not activated
     *
     * @return Complete list of filtered paper game info with entries for the current state
     */
    fun getEntries(): List<Section> {
        // Build excluded entries list based on persisted state
        val excludedEntries = buildList {
            // Exclude PVG entry unless the data source has a winning URL
            if (!pvgDataSource.hasWinningUrl()) {
                // Exclusion matches by URI, so the entry is removed from every section.
                add(PVG_URI)
            }

            // Exclude card entry if the card is not activated
            if (!isFDJCardActivatedUseCase()) {
                // This is added independently of the PVG check, so both entries can be excluded
                // together.
                add(CARD_URI)
            }
        }

        // Only CONNECTED or DISCONNECTED is passed from here, never ALL.
        return if (authManager.isConnected()) {
            buildEntries(state = ConnectionState.CONNECTED, excludedEntries)
        } else {
            buildEntries(state = ConnectionState.DISCONNECTED, excludedEntries)
        }
    }
}
