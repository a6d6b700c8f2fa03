package fr.taltanix.appfdj.common.core.model.common

/**
 * Section Group Model
 */
class KNSectionsGroupModel constructor(
    override val sectionsGroupTitle: String,
    override val sectionsGroupItems: List<KNSectionModelProtocol>
) : KNSectionsGroupModelProtocol
