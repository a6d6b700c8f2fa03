/*
 * Implements the search matchers: an exact prefix or substring check, a two-row Levenshtein edit
 * distance, a four-char phonetic code built from a French letter table, and a count of groups cut
 * from the target. Each matcher stands alone and keeps no state between calls; the only shared
 * members are the regex and the injected Drupal helper, which normalizeStr runs before stripping
 * characters. The boolean matchers wrap a raw score or code and compare it with an inclusive
 * caller-supplied threshold, or with the other string's code.
 */
package fr.taltanix.appfdj.common.core.worker.search

import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.core.utils.splitToGroup
import kotlin.math.min

class KNSearchWorker(private val drupalHelper: KNDrupalHelperProtocol) : KNSearchWorkerProtocol {

    companion object {
        /**
         * Matches any char outside ASCII letters, digits and the plain space, so accented letters,
         * punctuation and tabs are all removed by normalizeStr.
         */
        private val specialCharacterRegex = Regex("[^A-Za-z0-9 ]")
    }

    /// We compare target with input
    /// Returns a distance or score between target and input
    /// (case sensitive)
    fun getLevenshteinScore(target: String, input: String): Int {
        // Equal strings return 0 before any buffer is allocated.
        if(target == input) return 0;

        // With one side empty the distance is the other's length, e.g. "" vs "abc" gives 3.
        if(target == "") return input.length
        if(input == "") return target.length

        // Only two rows of the usual (target+1) by (input+1) table are kept, each sized to input,
        // so memory grows with input length alone.
        var buffers = Array(2) { Array(input.length + 1) { 0 } }

        var index = 0

        // Row 1 starts as the distance from an empty target prefix to each input prefix: 0, 1, 2,
        // up to n.
        for(i in 0..input.length)
            buffers[1][i] = i

        for(i in 0..target.length-1) {
            // First column of the current row: turning i+1 target chars into an empty input costs
            // i+1.
            buffers[index][0] = i + 1
            for(j in 0..input.length-1) {
                val deletion = buffers[index][j] + 1
                val insertion = buffers[1-index][j+1] + 1
                // The diagonal step costs nothing when the chars match, so "cat" vs "cut" ends at
                // 1, one substitution.
                val substitution = buffers[1-index][j] + if (target[i] == input[j]) 0 else 1
                buffers[index][j+1] = min(deletion, min(insertion, substitution))
            }
            // Copying the finished row into the other slot makes it the previous row for the next
            // target char, so index can stay fixed and the answer is read from that row at the
            // end.
            for(j in 0..(input.length))
                buffers[1-index][j] = buffers[index][j]
        }

        return buffers[index][input.length]
    }

    override fun getMatchingContains(input: String, target: String): KNMatchingContainsEnum {
        var output = KNMatchingContainsEnum.NONE
        // The prefix test runs first, so a target starting with input reports START, not CONTAINS;
        // an empty input always gives START. Both checks are case-sensitive.
        if (target.startsWith(input)) {
            output = KNMatchingContainsEnum.START
        } else if (target.contains(input)) {
            output = KNMatchingContainsEnum.CONTAINS
        }
        return output
    }

    fun getSoundex(str: String): String {

        // An empty string yields "", not "0000", so it only matches another empty string in
        // isMatchingSoundex.
        if (str.length == 0) return ""

        // The first letter is kept as an uppercase letter, not coded.
        var output = StringBuilder().apply {
            append(str[0].uppercaseChar()).toString()
        }

        // Seeding lastCode with the first letter's code stops a following same-coded letter from
        // being appended, e.g. "Pb" gives "P000".
        var lastCode = getSoundexCodeFrench(output[0])
        for (i in 1 until str.length) {
            val currentCode = getSoundexCodeFrench(str[i].uppercaseChar())
            // Vowels and other unlisted chars (code "") and H or W (code "-") are never appended,
            // and a code equal to the previous one is dropped.
            if (currentCode != "" && currentCode != "-" && currentCode != lastCode) output.append(currentCode)
            // H and W leave lastCode unchanged, so equal codes on both sides of them merge, while
            // a vowel resets it to "" so a repeat after it is kept; "Robert" traces to "R163".
            if (currentCode != "-") lastCode = currentCode
        }
        // Shorter codes are padded with '0' and longer ones cut, so any non-empty input gives
        // exactly four chars.
        return output.toString().padEnd(4, '0').take(4)
    }

    /**
     * Only uppercase letters are listed, so callers must uppercase first, as getSoundex does; H
     * and W give "-", and vowels, Y, digits and anything else give "".
     */
    fun getSoundexCodeFrench(c: Char): String {
        return when (c) {
            'B', 'P' -> "1"
            'C', 'K', 'Q' -> "2"
            'D', 'T' -> "3"
            'L' -> "4"
            'M', 'N' -> "5"
            'R' -> "6"
            'G', 'J' -> "7"
            'X', 'Z', 'S' -> "8"
            'F', 'V' -> "9"
            'H', 'W' -> "-"
            else -> ""
        }
    }

    /**
     * Levenshtein distance is symmetric, so passing target and input in swapped order leaves the
     * score unchanged; the threshold is inclusive, so 0 accepts only equal strings.
     */
    override fun isMatchingLevenshtein(input: String, target: String, threshold: Int): Boolean {
        var output = false
        var LevenshteinScore = getLevenshteinScore(target, input)
        if (LevenshteinScore <= threshold) {
            output = true
        }
        return output
    }

    /**
     * Matches when both four-char codes are equal, e.g. "Robert" and "Rupert" both give "R163".
     */
    override fun isMatchingSoundex(input: String, target: String): Boolean {
        var output = false
        val soundex1 = getSoundex(input)
        val soundex2 = getSoundex(target)
        if (soundex1 == soundex2) {
            output = true
        }
        return output
    }

    override fun isMatchingSplittedContains(
        input: List<String>,
        threshold: Double,
        groupSize: Int,
        target: String
    ): Boolean {
        var output = false
        // Target, not input, is cut into groups of groupSize, and input is expected to hold groups
        // to compare against.
        val splittedInput = target.splitToGroup(groupSize)
        // intersect returns a set, so a group repeated in target or input counts once; threshold
        // is an absolute count compared inclusively, not a ratio.
        val sameItems = splittedInput.intersect(input).size.toDouble()
        if (sameItems >= threshold) {
            output = true
        }
        return output
    }

    /**
     * The Drupal helper runs first so its markers are replaced before the regex strips every
     * non-ASCII-alphanumeric char; an accented letter it leaves, such as é, is dropped, not
     * unaccented.
     */
    override fun normalizeStr(str: String): String =
        specialCharacterRegex.replace(drupalHelper.replaceDrupalSpecialCharMarker(str), "")

}
