// Stand-in for the Lanmetix SDK (not served): a custom data value sent with the visitor.
package ik

/** Custom data: its index in the site's configuration and its value. */
data class b_2(val index: Int, val value: String)
