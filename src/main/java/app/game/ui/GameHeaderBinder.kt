package app.game.ui

import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import app.ui.contract.MainView
import app.ui.contract.PurseBackgroundView

/**
 * Classe utilitaire permettant de transmettre l'en-tête (bannière + logo) et la couleur de fond
 * du porte-monnaie aux vues [MainView] et [PurseBackgroundView] qui lui sont associées.
 *
 * Les appels sont ignorés tant qu'aucune vue n'est associée.
 */
class GameHeaderBinder {

    /**
     * Both views are nullable, so each setter is a no-op until its view is attached, and again
     * after it is set back to null.
     */
    private var headerView: MainView? = null
    private var purseView: PurseBackgroundView? = null

    /**
     * Associe une vue d'en-tête ([MainView]) à ce binder.
     * @param view Une implémentation de [MainView], ou `null` pour la dissocier.
     */
    fun setHeaderView(view: MainView?) {
        // Replacing the view does not re-apply an earlier banner, logo or colour; callers must set
        // them again.
        headerView = view
    }

    /**
     * Associe une vue de porte-monnaie ([PurseBackgroundView]) à ce binder.
     * @param view Une implémentation de [PurseBackgroundView], ou `null` pour la dissocier.
     */
    fun setPurseView(view: PurseBackgroundView?) {
        purseView = view
    }

    /**
     * Applique une nouvelle bannière à la barre d'application.
     * @param banner Le [BannerModel] à afficher.
     */
    fun setBanner(
        banner: BannerModel
    ) {
        headerView?.setAppBarBackground(banner)
    }

    /**
     * Définit le logo de l'en-tête principal.
     * @param resId Ressource drawable représentant le logo.
     */
    fun setHeaderLogo(resId: Int) {
        headerView?.setMainHeaderLogo(resId)
    }

    /**
     * Définit la couleur de fond du porte-monnaie.
     * @param color Couleur à appliquer.
     */
    fun setPurseColor(color: Int) {
        purseView?.setPurseBackgroundColor(color)
    }

    /**
     * Efface la bannière visible dans l’en-tête.
     */
    fun clear(){
        // Only the banner is cleared; the logo and purse colour stay as last set.
        headerView?.clearBanner()
    }
}
