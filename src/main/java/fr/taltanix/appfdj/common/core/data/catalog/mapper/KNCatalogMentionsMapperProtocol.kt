package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNMentions
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNMentionsConfigProxy

/**
 * Builds the legal mentions proxy from the catalog mentions section.
 */
interface KNCatalogMentionsMapperProtocol {
    fun toCatalogMentionsProxy(mentions: KNMentions): KNMentionsConfigProxy
}
