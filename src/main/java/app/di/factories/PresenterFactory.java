package app.di.factories;

import app.onboarding2.OnboardingTracker;

import app.version.aldatra.AppVersionCacheCleaner;

import mapper.OnBoardingConnectionChoiceUIModelMapper;

import jl.d_2;

public final class PresenterFactory implements d_2 {
    /**
     * router holds the cache cleaner, service the onboarding tracker and view the onboarding
     * connection choice mapper.
     */
    private final vo0.a_2<AppVersionCacheCleaner> router;
    private final vo0.a_2<OnboardingTracker> service;
    private final vo0.a_2<OnBoardingConnectionChoiceUIModelMapper> view;

    public PresenterFactory(vo0.a_2<AppVersionCacheCleaner> router, vo0.a_2<OnboardingTracker> service, vo0.a_2<OnBoardingConnectionChoiceUIModelMapper> view) {
        this.router = router;
        this.service = service;
        this.view = view;
    }

    public static PresenterFactory create(vo0.a_2<AppVersionCacheCleaner> router, vo0.a_2<OnboardingTracker> service, vo0.a_2<OnBoardingConnectionChoiceUIModelMapper> view) {
        return new PresenterFactory(router, service, view);
    }

    /**
     * Each call constructs a new LastPageOnBoardingViewModel. Nothing is cached here.
     */
    public static LastPageOnBoardingViewModel providePresenter(AppVersionCacheCleaner appVersionCacheCleaner, OnboardingTracker onboardingTracker, OnBoardingConnectionChoiceUIModelMapper onboardingEvents) {
        return new LastPageOnBoardingViewModel(appVersionCacheCleaner, onboardingTracker, onboardingEvents);
    }

    @Override
    public LastPageOnBoardingViewModel get() {
        return providePresenter(this.router.get(), this.service.get(), this.view.get());
    }
}
