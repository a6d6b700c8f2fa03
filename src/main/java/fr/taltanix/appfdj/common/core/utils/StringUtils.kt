package fr.taltanix.appfdj.common.core.utils

/**
 * Convert list of String in formatted String with separators "," <br />
 * Return Example: "France, USA et Canada"
 */
fun List<String>.formatWithSeparator(): String {
    var listFormatted = StringBuilder()
    // An empty list gives "", one element has no separator, and two give "A et B".
    forEachIndexed { index, c ->
        if (index > 0) {
            val separator = if (index == lastIndex) " et " else ", "
            listFormatted.append(separator)
        }
        listFormatted.append(c)
    }

    return listFormatted.toString()
}


/**
 * Returns [plural] when [moreThanOneElement] is true and [plural] is not empty,
 * otherwise appends an "s" when [moreThanOneElement] is true.
 */
fun String.pluralize(moreThanOneElement : Boolean,plural : String? = null) : String {
    return when {
        // An empty plural falls back to appending "s".
        moreThanOneElement && plural?.isNotEmpty() == true -> plural
        moreThanOneElement -> this + "s"
        else -> this
    }
}
/**
 * Removes the spaces of the string, then splits it into overlapping chunks of the specified size.
 * The string "12345678" is split into "123", "234", "345", "456", "567", "678".
 *
 * @param groupeSize The number of characters in each chunk.
 * @return A list of chunks.
 */
fun String.splitToGroup(groupeSize: Int) : List<String> {
    // Spaces are dropped first, so "12 34" with size 3 gives "123" and "234".
    val number = this.replace(" ","")
    val list = mutableListOf<String>()

    for (i in number.indices) {
        // Windows stop where fewer than groupeSize characters remain; a shorter string gives an
        // empty list.
        if( (i+groupeSize-1) < number.length ){
            list += number.substring( i..(i+groupeSize-1) )
        }
    }
    return list
}
