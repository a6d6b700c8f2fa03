package lp0

/**
 * JvmStatic under its renamed name.
 */
typealias c_2 = kotlin.jvm.JvmStatic
