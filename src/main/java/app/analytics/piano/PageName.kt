package app.analytics.piano

import analytics2.PageInfo

/**
 * Construit un tableau de chemins de page en remplaçant les placeholders par les valeurs correspondantes.
 *
 * Cette fonction étendue sur [PageInfo] génère une liste de chemins de page
 * en remplaçant les placeholders `{g}`, `{s}` et `{index}` par les valeurs
 * fournies en paramètre. Les occurrences restantes de ces placeholders sont
 * ensuite remplacées par "NC".
 *
 * Les placeholders sont remplacés dans l'ordre des segments, en utilisant
 * les valeurs consécutives des paramètres [subChapter], [indexes] et [labels].
 * Chaque valeur utilisée est supprimée de sa liste d'origine.
 *
 * @param subChapter Valeur à utiliser pour le placeholder `{g}` (optionnel). Peut être null.
 * @param indexes Liste d'entiers à utiliser successivement pour les placeholders `{index}` (optionnel).
 *                Chaque segment contenant ce placeholder consomme l'index suivant.
 * @param labels Liste de labels à utiliser successivement pour les placeholders `{s}` (optionnel).
 *               Chaque segment contenant ce placeholder consomme le label suivant.
 *
 * @return Tableau de chaînes de caractères représentant les chemins de page
 *         avec les placeholders remplacés.
 */
fun PageInfo.buildPageNames(
    subChapter: String? = null,
    indexes: List<Int>? = null,
    labels: List<String>? = null,
): Array<String> {
    val placeholders = listOf("{g}", "{s}", "{index}")
    // The copies are consumed here, so the caller's lists stay unchanged.
    val mutableLabels = labels?.toMutableList()
    val mutableIndexes = indexes?.toMutableList()
    return buildList {
        for (segment in toPathSegments()) {
            // `{g}` is always replaced here, by an empty string when subChapter is null, so it
            // never reaches the "NC" step.
            val newSegment = segment
                .replace("{g}", subChapter?: "")
                .let { current ->
                    if (segment.contains("{s}") && mutableLabels != null) {
                        val label = mutableLabels.firstOrNull()
                        label?.let {
                            mutableLabels.remove(label)
                            current.replace("{s}", label)
                        } ?: current
                    } else current
                }
                .let { current ->
                    if (segment.contains("{index}") && mutableIndexes != null) {
                        val i = mutableIndexes.firstOrNull()
                        i?.let {
                            mutableIndexes.remove(i)
                            current.replace("{index}", i.toString())
                        } ?: current
                    } else current
                }
            add(newSegment)
        }
    }.map { segment ->
        placeholders.fold(segment) { acc, placeholder -> acc.replace(placeholder, "NC") }
    }.toTypedArray()
}

/**
 * Convertit les informations de page en tableau de chaînes représentant les différents niveaux d'un chemin.
 *
 * Cette méthode construit un tableau contenant la page principale ainsi que tous les sous-niveaux
 * disponibles, dans l'ordre hiérarchique suivant :
 * - Page principale
 * - Chapitre (si présent)
 * - Sous-chapitre (si présent)
 * - Sous-sous-chapitre (si présent)
 *
 * @receiver [PageInfo] L'objet contenant les informations de navigation de la page.
 *
 * @return Tableau de chaînes contenant les chemins hiérarchiques de la page.
 */
fun PageInfo.toPathSegments(): Array<String> {
    // Null levels are skipped, not kept as gaps, so a segment's position depends on which earlier
    // levels are set. The array holds 1 to 4 entries.
    return buildList {
        add(page)
        chapter?.let { add(it) }
        subChapter?.let { add(it) }
        subSubChapter?.let { add(it) }
    }.toTypedArray()
}
