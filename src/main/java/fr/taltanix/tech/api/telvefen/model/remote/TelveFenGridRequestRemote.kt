package fr.taltanix.tech.api.telvefen.model.remote

import androidx.annotation.Keep

/**
 * Une grille pour une prise de jeu.
 *
 * @property betType le type de paris.
 * @property quickpick la sélection aléatoire de la grille.
 * @property selections les sélections du joueur.
 * @property stake la mise de la grille.
 * @property primarySelections les sélections principales de la grille.
 * @property secondarySelections les sélections secondaires de la grille.
 * @property options les options de la grille.
 */
@Keep
data class TelveFenGridRequestRemote(
	val betType: String? = null,
	val quickpick: Boolean? = null,
	val selections: List<String>? = null,
	val stake: Int? = null,
	val primarySelections: List<String>? = null,
	val secondarySelections: List<String>? = null,
	val options: List<OptionRequestRemote>? = null,
)
