/*
 * Creates a LastPageOnBoardingViewModel directly from an AppVersionCacheCleaner, an
 * OnboardingTracker and an OnBoardingConnectionChoiceUIModelMapper, without a module. get()
 * resolves the three providers on every call, so each call yields a new view model instance. The
 * static providePresenter lets callers build one from values they already hold.
 */
package app.di.factories;

import app.onboarding2.OnboardingTracker;

import app.version.aldatra.AppVersionCacheCleaner;

import mapper.OnBoardingConnectionChoiceUIModelMapper;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory {
    /**
     * router holds the cache cleaner, service the onboarding tracker and view the onboarding
     * connection choice mapper.
     */
    private final javax.inject.Provider<AppVersionCacheCleaner> router;
    private final javax.inject.Provider<OnboardingTracker> service;
    private final javax.inject.Provider<OnBoardingConnectionChoiceUIModelMapper> view;

    public PresenterFactory(javax.inject.Provider<AppVersionCacheCleaner> router, javax.inject.Provider<OnboardingTracker> service, javax.inject.Provider<OnBoardingConnectionChoiceUIModelMapper> view) {
        this.router = router;
        this.service = service;
        this.view = view;
    }

    public static PresenterFactory create(javax.inject.Provider<AppVersionCacheCleaner> router, javax.inject.Provider<OnboardingTracker> service, javax.inject.Provider<OnBoardingConnectionChoiceUIModelMapper> view) {
        return new PresenterFactory(router, service, view);
    }

    /**
     * The mapper arrives as onboardingEvents and is passed last, matching the view model
     * constructor's order. No null check is applied to the constructed result.
     */
    public static LastPageOnBoardingViewModel providePresenter(AppVersionCacheCleaner appVersionCacheCleaner, OnboardingTracker onboardingTracker, OnBoardingConnectionChoiceUIModelMapper onboardingEvents) {
        return new LastPageOnBoardingViewModel(appVersionCacheCleaner, onboardingTracker, onboardingEvents);
    }

    @Override
    public LastPageOnBoardingViewModel get() {
        // The providers are resolved in the order router, service, view.
        return providePresenter(this.router.get(), this.service.get(), this.view.get());
    }
}
