/*
 * Pairs a text model with a string-to-string map of hyperlinks.
 */
package app.banner

data class HyperLinkUIModel(val text: TextUIModel, val hyperLinks: Map<String, String>)
