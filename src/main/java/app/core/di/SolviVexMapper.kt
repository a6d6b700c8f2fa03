/*
 * Flattens the model's three optional sections into one history list, ordered in progress,
 * terminated, then empty. Each section is led by its title item.
 */
package app.core.di

import fr.taltanix.appfdj.common.models.core.KNSolviVexModelProtocol
import fr.taltanix.appfdj.common.models.core.KNSolviVexSectionModelProtocol
import myspace.mapper.toHistoryItems

class SolviVexMapper {

    private fun mapSection(section: KNSolviVexSectionModelProtocol): List<HistoryItem> {
        // Each section yields a Title built from its title and mention, followed by one Game per
        // converted item.
        return listOf(HistoryItem.Title(section.solviVexSectionTitle, section.solviVexSectionMention)) +
                section.solviVexSectionItems.toHistoryItems().map(HistoryItem::Game)
    }

    fun map(kNmodel: KNSolviVexModelProtocol): List<HistoryItem> {
        // A missing section contributes nothing, not even a title, so the list is empty when all
        // three sections are null.
        val inProgress = kNmodel.solviVexInProgressSection?.let(this::mapSection).orEmpty()
        val terminated = kNmodel.solviVexTerminatedSection?.let(this::mapSection).orEmpty()
        val empty = kNmodel.solviVexEmptySection?.let(this::mapSection).orEmpty()

        return inProgress + terminated + empty
    }
}
