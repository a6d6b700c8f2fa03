/*
 * Contract for the search matchers and string normalization; the shown matchers never call
 * normalizeStr, so inputs are compared exactly as passed.
 */
package fr.taltanix.appfdj.common.core.worker.search

interface KNSearchWorkerProtocol {
    fun getMatchingContains(input: String, target: String): KNMatchingContainsEnum
    fun isMatchingLevenshtein(input: String, target: String, threshold: Int): Boolean
    fun isMatchingSoundex(input: String, target: String): Boolean
    fun isMatchingSplittedContains(input: List<String>, threshold: Double, groupSize: Int, target: String): Boolean
    fun normalizeStr(str: String): String
}
