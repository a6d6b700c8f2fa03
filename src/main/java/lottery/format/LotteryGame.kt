/*
 * Each game carries a private type and a public gameId. LOTO, SUPERLOTO and LOTONOEL share the
 * type "loto", so only gameId tells them apart.
 */
package lottery.format

enum class LotteryGame(private val type: String, val gameId: String) {
    LOTO("loto", "loto"),
    SUPERLOTO("loto", "superloto"),
    LOTONOEL("loto", "lotonoel"),
    EDMS("eurodreams", "eurodreams"),
    EUML("euromillions", "euromillions"),
    KENO("keno", "keno"),
    BINGO("bingo", "bingo"),
    ILLIKO("illiko", "illiko"),
    AMIGO("amigo", "amigo"),
    CRESCENDO("crescendo", "crescendo"),
    UNKNOWN("unknown", "unknown")
}
