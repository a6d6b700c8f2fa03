// Stand-in for the Solraren analytics SDK (not served): a custom variable attached to a screen view.
package eb

/** Custom variable of a screen view: its slot, its name and its value. */
data class a_2(val index: Int, val name: String, val value: String)
