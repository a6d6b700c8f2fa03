package fr.taltanix.appfdj.common.core.utils

interface KNAudienceTrackingEnumProtocol {

    fun getPage(): String
    fun getChapter(): String?
    fun getSubChapter(): String?
    fun getSubSubChapter(): String?

}
