/*
 * Sets injected dependencies on a HistoryDetailsActivity by writing directly to its fields, one
 * static method per field. The activity lives in another package, so those fields must be public
 * for these assignments to compile. Each method just stores its argument: a null is stored as is,
 * and a later call replaces the earlier value.
 */
package app.history.inject;

import fr.taltanix.apps.maitre.details.view.HistoryDetailsActivity;

import app.betinfo.GetHelpLayerTextUseCase;

import app.feature.StartDateFeatureUseCase;

import app.solritra.ActionView;

public final class HistoryDetailsInjector {

    public static void injectBetHelpLayerUseCase(HistoryDetailsActivity historyDetailsActivity, GetHelpLayerTextUseCase getHelpLayerTextUseCase) {
        historyDetailsActivity.getBetHelpLayerUseCase = getHelpLayerTextUseCase;
    }

    /**
     * isKeno2023EnabledUseCase receives a StartDateFeatureUseCase. The field name does not match the
     * type.
     */
    public static void injectKeno2023EnabledUseCase(HistoryDetailsActivity historyDetailsActivity, StartDateFeatureUseCase startDateFeatureUseCase) {
        historyDetailsActivity.isKeno2023EnabledUseCase = startDateFeatureUseCase;
    }

    public static void injectPresenter(HistoryDetailsActivity historyDetailsActivity, ActionView actionView) {
        historyDetailsActivity.presenter = actionView;
    }
}
