/*
 * Names an analytics page plus up to three optional nested levels.
 */
package analytics2

interface PageInfo {
    val page: String
    val chapter: String?
    val subChapter: String?
    val subSubChapter: String?
}
