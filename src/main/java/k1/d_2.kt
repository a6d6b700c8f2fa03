package k1

/**
 * The window width size class of material3's window-size-class library.
 */
typealias d_2 = androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
