package o7

/**
 * The navigation library's NavHostController under its renamed name.
 */
typealias j_2 = androidx.navigation.NavHostController
