/*
 * Provides HomeTrackingActions built around an AnalyticsFacade. get() asks the stored supplier for
 * the facade on each call, and create wraps it in a new HomeTrackingActions.
 */
package app.feature.di;

import analytics2.AnalyticsFacade;

import javax.inject.Provider;

import java.util.function.Supplier;

public final class ComponentFactory implements Provider<HomeTrackingActions> {
    private final Supplier<AnalyticsFacade> analyticsFacadeProvider;

    public ComponentFactory(Supplier<AnalyticsFacade> analyticsFacadeProvider) {
        this.analyticsFacadeProvider = analyticsFacadeProvider;
    }

    public static ComponentFactory of(Supplier<AnalyticsFacade> analyticsFacadeProvider) {
        return new ComponentFactory(analyticsFacadeProvider);
    }

    /**
     * Callers that already hold an AnalyticsFacade can skip the supplier and build the actions
     * directly.
     */
    public static HomeTrackingActions create(AnalyticsFacade analyticsFacade) {
        return new HomeTrackingActions(analyticsFacade);
    }

    @Override
    public HomeTrackingActions get() {
        return create(this.analyticsFacadeProvider.get());
    }
}
