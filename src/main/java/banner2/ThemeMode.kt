/*
 * Gives two theme modes, full and light, as an enum.
 */
package banner2

enum class ThemeMode {
    FULL, LIGHT;
}
