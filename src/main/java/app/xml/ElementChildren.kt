package app.xml

import org.w3c.dom.Element

/**
 * Direct child elements of this element with the given tag name, in document order. Deeper
 * descendants are not searched.
 */
fun Element.findChildren(tagName: String): List<Element> {
    val nodes = childNodes
    return (0 until nodes.length)
        .map { nodes.item(it) }
        .filterIsInstance<Element>()
        .filter { it.tagName == tagName }
}

/**
 * First direct child element with the given tag name, or null when there is none.
 */
fun Element.findChild(tagName: String): Element? = findChildren(tagName).firstOrNull()
