/*
 * Builds the ordered chapter path of a tracking item: page first, then chapter, sub-chapter and
 * sub-sub-chapter, skipping any that are null.
 */
package fr.taltanix.appfdj.common.core.utils

/**
 * Transforme string en array[string]
 */
fun KNAudienceTrackingEnumProtocol.getChapters(): List<String> {
    val chapters = mutableListOf<String>()
    chapters.add(this.page)
    this.chapter?.let { chapters.add(it) }
    this.subChapter?.let { chapters.add(it) }
    this.subSubChapter?.let { chapters.add(it) }

    return chapters
}
