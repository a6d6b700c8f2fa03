/*
 * Exposes each bet presenter, the explanation presenter and the MineTiaPresenter under the view
 * interface it implements. Every method returns its argument unchanged, so code that asks for the
 * interface gets the very presenter it was given.
 */
package app.di

import app.bet.presenter.ClassicBetPresenter
import app.bet.presenter.FlashBetPresenter
import app.bet.presenter.FlashMultipleBetPresenter
import app.bet.presenter.MultiChanceBetPresenter
import app.bet.presenter.MultiChanceOpenBetPresenter
import app.bet.presenter.SpeedyBetPresenter
import presenter.MineTiaPresenter
import app.solritra.ActionView
import bet.view2.BetView
import bet.view2.GridSelectionView
import bet.view2.ListHostView
import bet.view2.PackView
import bet.view2.PartView
import bet.view2.SpeedyGridView
import app.explanation.presenter.ExplanationPresenter
import help.HelpLayerView

/**
 * A presenter is returned as its view type only because it implements that interface; each method
 * compiles only while that holds.
 */
class BetPresenterModule {
    //region Bind
        fun bindBetView(betPresenter: ClassicBetPresenter): BetView = betPresenter

        fun bindSpeedyGridView(betPresenter: SpeedyBetPresenter): SpeedyGridView = betPresenter

        fun bindPackView(betPresenter: MultiChanceBetPresenter): PackView = betPresenter

        fun bindListHostView(betPresenter: FlashMultipleBetPresenter): ListHostView = betPresenter

        fun bindGridSelectionView(presenter: FlashBetPresenter): GridSelectionView = presenter

        fun bindPartView(betPresenter: MultiChanceOpenBetPresenter): PartView = betPresenter

        fun bindHelpLayerView(presenter: ExplanationPresenter): HelpLayerView = presenter

        fun bindActionView(presenter: MineTiaPresenter) : ActionView = presenter
    //endregion

}
