/*
 * A required page name plus three optional, nullable chapter levels.
 */
package fr.taltanix.appfdj.common.core.utils

interface KNAudienceTrackingEnumProtocol {

    val page: String
    val chapter: String?
    val subChapter: String?
    val subSubChapter: String?

}
