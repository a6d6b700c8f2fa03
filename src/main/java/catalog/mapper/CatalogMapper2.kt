/*
 * Converts the remote catalog model into the app's MySpaceConfig. mapCatalog walks each section
 * and each of its entries, and each enum is translated by an exhaustive when. The whole
 * CatalogRemote is passed down to each entry so that placeholders in icons and URIs can be
 * resolved against it. The class holds no state, so one instance can map any number of catalogs.
 */
package catalog.mapper

import app.betting.model.ConnectionState
import app.betting.model.MessageInfo
import app.betting.model.MySpaceConfig
import app.betting.model.OpenTarget
import app.betting.model.OsPlatform
import app.betting.model.PlayMode
import app.betting.model.Section
import app.betting.model.ShortcutEntry
import app.catalog.util.resolvePlaceholders
import fr.taltanix.tech.api.catalog.model.CatalogRemote
import fr.taltanix.tech.api.catalog.model.EntryRemote
import fr.taltanix.tech.api.catalog.model.MessageInfoRemote
import fr.taltanix.tech.api.catalog.model.OSRemote
import fr.taltanix.tech.api.catalog.model.RedirectionTypeRemote
import fr.taltanix.tech.api.catalog.model.SectionRemote
import fr.taltanix.tech.api.catalog.model.SectionTypeRemote
import fr.taltanix.tech.api.catalog.model.StateRemote

class CatalogMapper2 {

    /**
     * Only icon and uri go through resolvePlaceholders with the full catalog. The title and tag
     * are copied unchanged, and trackingName becomes name. The entry's section type becomes its
     * PlayMode.
     */
    private fun mapEntry(
        entry: EntryRemote,
        catalog: CatalogRemote
    ): ShortcutEntry
    {
        return ShortcutEntry(
            icon = entry.icon.resolvePlaceholders(catalog),
            title = entry.title,
            uri = entry.uri.resolvePlaceholders(catalog),
            type = mapSectionType(entry.type),
            os = mapOs(entry.os),
            state = mapState(entry.state),
            redirectionType = mapRedirection(entry.redirection),
            name = entry.trackingName,
            tag = entry.tag
        )
    }

    private fun mapMessage(message: MessageInfoRemote): MessageInfo {
        return MessageInfo(
            text = message.text,
            linkLabel = message.linkLabel,
            link = message.link
        )
    }

    /**
     * Each of these when expressions lists every constant without an else, so adding a remote enum
     * value breaks compilation until a mapping is added here.
     */
    private fun mapOs(os: OSRemote): OsPlatform {
        return when (os) {
            OSRemote.ANDROID -> OsPlatform.ANDROID
            OSRemote.IOS -> OsPlatform.IOS
            OSRemote.ALL -> OsPlatform.ALL
        }
    }

    /**
     * The mapping loses detail: both EXTERNAL and BROWSER become OpenTarget.EXTERNAL, so the app
     * cannot tell them apart.
     */
    private fun mapRedirection(redirection: RedirectionTypeRemote): OpenTarget {
        return when (redirection) {
            RedirectionTypeRemote.INAPP -> OpenTarget.INAPP
            RedirectionTypeRemote.EXTERNAL -> OpenTarget.EXTERNAL
            RedirectionTypeRemote.BROWSER -> OpenTarget.EXTERNAL
        }
    }

    /**
     * The section has its own os and state filters alongside those of each entry, and the order of
     * entries is kept.
     */
    private fun mapSection(
        section: SectionRemote,
        catalog: CatalogRemote
    ): Section
    {

        return Section(
            title = section.title,
            os = mapOs(section.os),
            state = mapState(section.state),
            entries = section.entries.map { mapEntry(it, catalog) }
        )
    }

    private fun mapSectionType(sectionType: SectionTypeRemote): PlayMode {
        return when (sectionType) {
            SectionTypeRemote.SIMPLE -> PlayMode.SIMPLE
            SectionTypeRemote.PLAYSCAN -> PlayMode.PLAYSCAN
        }
    }

    private fun mapState(state: StateRemote): ConnectionState {
        return when (state) {
            StateRemote.CONNECTED -> ConnectionState.CONNECTED
            StateRemote.DISCONNECTED -> ConnectionState.DISCONNECTED
            StateRemote.ALL -> ConnectionState.ALL
        }
    }
    /**
     * Sections keep their remote order. A missing messageInfo stays null instead of becoming an
     * empty message.
     */
    fun mapCatalog(remote: CatalogRemote): MySpaceConfig {
        val sections = remote.mySpace.sections.map {
            mapSection(
                section = it,
                catalog = remote)
        }

        val messageInfo = remote.mySpace.messageInfo?.let(::mapMessage)

        return MySpaceConfig(
            sections = sections,
            messageInfo = messageInfo
        )
    }
}
