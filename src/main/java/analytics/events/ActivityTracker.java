/*
 * Keeps a weak reference to the activity most recently resumed and clears it again when any
 * activity pauses. It does this by registering itself for lifecycle callbacks on the application
 * passed to its constructor. Only the resume and pause callbacks change state; the other callbacks
 * leave the reference untouched.
 */
package analytics.events;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static ActivityTracker instance;
    /**
     * Weak, so tracking never keeps an activity alive; get() returns null between a pause and the
     * next resume.
     */
    public WeakReference<Activity> currentActivity;

    public ActivityTracker(Application application) {
        // Starts as an empty reference rather than null, so callers can call get() before any
        // activity has resumed.
        this.currentActivity = new WeakReference<>(null);
        // Callbacks start with the next lifecycle event, so an activity already resumed before
        // construction is not seen until it resumes again.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.h(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.h(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.h(activity, "activity");
        this.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.h(activity, "activity");
        // Cleared on every pause without checking which activity paused; during a switch one
        // activity pauses before the next resumes, so the reference is briefly empty.
        this.currentActivity = new WeakReference<>(null);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.h(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.h(activity, "activity");
        Intrinsics.h(outState, "outState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.h(activity, "activity");
    }
}
