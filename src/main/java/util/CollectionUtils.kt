/*
 * List-specific versions of filterNotNull and joinToString that walk the list by index with get
 * instead of an iterator. joinToString creates a StringBuilder and hands it to joinToBuffer.
 * joinToBuffer writes the prefix, the separated elements, an optional truncation marker and the
 * postfix. appendElement turns each element into text.
 */
package util

fun <T : Any> List<T?>.filterNotNull(): List<T> {
    // Capacity is the full size, so the list never regrows, even when no element is null.
    val target = ArrayList<T>(size)
    for (index in 0 until size) {
        val element = get(index)
        if (element != null) target.add(element)
    }
    return target
}

private fun <T, A : Appendable> List<T>.joinToBuffer(
    buffer: A,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?
): A {
    buffer.append(prefix)
    var count = 0
    for (index in 0 until size) {
        val element = get(index)
        // The separator is written before the limit check. With limit 2 on [a, b, c], count
        // reaches 3, ", " is appended and the loop breaks, then truncated is added, giving "a, b,
        // ...". A negative limit never truncates.
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            buffer.appendElement(element, transform)
        } else break
    }
    if (limit in 0..<count) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

/**
 * Appends [element] to this, through [transform] when one is given.
 */
private fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        // Through Appendable.append(CharSequence), a null element is written as "null".
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

fun <T> List<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String = joinToBuffer(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
