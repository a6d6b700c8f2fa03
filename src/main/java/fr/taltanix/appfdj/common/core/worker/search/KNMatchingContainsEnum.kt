/*
 * Grades where an input sits in a target: as prefix, inside, or absent.
 */
package fr.taltanix.appfdj.common.core.worker.search

enum class KNMatchingContainsEnum {
    START, CONTAINS, NONE
}
