package fr.taltanix.appfdj.common.core.model.common

/**
 * Section Model
 */
class KNSectionModel constructor(
    override val sectionItems: List<KNLabelModelProtocol>,
    override val sectionMention: String? = null
) : KNSectionModelProtocol
