package app.ui.state

import app.banner.ErrorUIModel

/**
 * États possibles d'un écran
 */
sealed class ViewState {
    
    /**
     * État de chargement
     */
    data object Loading : ViewState()
    
    /**
     * État d'erreur avec un message d'erreur utilisateur
     *
     * @property errorUiModel Le message d'erreur affiché à l'utilisateur
     */
    data class Error(val errorUiModel: ErrorUIModel) : ViewState()

    /**
     * État de succès
     */
    data object Success: ViewState()
}
