/*
 * Keeps one process-wide connector, built on the first getInstance call around the
 * MeasurementClient returned by s2_2.f(...).z(). Each public method runs its arguments through
 * static checks on c_2 and forwards to that client only when they pass. Failed checks return
 * quietly with null or nothing rather than throwing. Listeners are held per origin, at most one
 * each. When firebaseApp.u() is true, a DataCollectionDefaultChange subscription pushes each new
 * enabled flag to the stored instance's client, under the same class lock used for creation.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.s2_2;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.internal.b_2;
import com.google.firebase.analytics.connector.internal.c_2;
import com.google.firebase.analytics.connector.internal.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import events.EventSubscriber;

import measurement.MeasurementClient;

import preconditions.Preconditions;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed connector
     * published by another thread.
     */
    private static volatile AnalyticsConnector instance;

    /**
     * Keyed by origin, holding the wrapper built in registerListener. A ConcurrentHashMap accepts
     * neither null keys nor null values.
     */
    final Map<String, Object> listeners;
    private final MeasurementClient delegate;

    private AnalyticsConnectorImpl(MeasurementClient delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
        listeners = new ConcurrentHashMap<>();
    }

    public static AnalyticsConnector getInstance(FirebaseApp firebaseApp,
                                                 Context context,
                                                 EventSubscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        // These checks run on every call, even once the instance exists.
        Preconditions.checkNotNull(context.getApplicationContext());

        // Double-checked locking: the outer test skips the lock after creation, and the inner test
        // keeps two threads that both saw null from building two connectors.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.u()) {
                        // Runnable::run delivers the event on the publishing thread. The handler
                        // then takes the class lock, so an event from another thread during
                        // creation waits until instance is assigned.
                        subscriber.subscribe(
                                DataCollectionDefaultChange.class,
                                Runnable::run,
                                event -> {
                                    boolean isEnabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
                                    synchronized (AnalyticsConnectorImpl.class) {
                                        AnalyticsConnectorImpl analyticsConnector =
                                                (AnalyticsConnectorImpl) Preconditions.checkNotNull(instance);
                                        analyticsConnector.delegate.setDataCollectionEnabled(isEnabled);
                                    }
                                });
                        // Only in this branch does the bundle carry a value; otherwise it reaches
                        // s2_2.f empty.
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    // Assigned last, after the subscription is in place, so no thread sees a
                    // connector whose setup is still running.
                    instance = new AnalyticsConnectorImpl(s2_2.f(context, null, null, null, bundle).z());
                }
            }
        }
        return instance;
    }

    /*
     * Whether a listener is already registered for the given non-empty origin.
     */
    private boolean hasListener(String origin) {
        return !origin.isEmpty()
            && listeners.containsKey(origin)
            && listeners.get(origin) != null;
    }

    @Override
    public AnalyticsConnector.Registration registerListener(String origin,
        AnalyticsConnector.Listener listener) {
        Object registeredListener = null;

        Preconditions.checkNotNull(listener);

        // An origin rejected by c_2.j yields null and stores nothing.
        if (!c_2.j(origin)) {
            return null;
        }

        // A second registration for the same origin returns null and leaves the first listener in
        // place.
        if (hasListener(origin)) {
            return null;
        }

        MeasurementClient analytics = this.delegate;

        // Only these two origins get a wrapper. Any other origin passing c_2.j falls through to
        // return null without touching the map.
        if ("fiam".equals(origin)) {
            registeredListener =
                new b_2(analytics, listener);
        } else if ("clx".equals(origin)) {
            registeredListener =
                new d_2(analytics, listener);
        }

        if (registeredListener != null) {
            listeners.put(origin, registeredListener);
            return new AnalyticsConnector.Registration() {
            };
        }
        return null;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // A null params is swapped for an empty Bundle, so the checks and the client never see
        // null.
        Bundle safeParams = params != null ? params : new Bundle();
        // The three checks run in order and the first failure drops the event silently. c_2.d then
        // runs with the same arguments before forwarding.
        if (!c_2.j(origin)) {
            return;
        }
        if (!c_2.e(name, safeParams)) {
            return;
        }
        if (!c_2.g(origin, name, safeParams)) {
            return;
        }

        c_2.d(origin, name, safeParams);
        delegate.logEvent(origin, name, safeParams);
    }

    @Override
    public void setConditionalUserProperty(AnalyticsConnector.ConditionalUserProperty conditionalUserProperty) {
        if (!c_2.h(conditionalUserProperty)) {
            return;
        }
        delegate.setConditionalUserProperty(c_2.a(conditionalUserProperty));
    }

    @Override
    public void clearConditionalUserProperty(String origin, String name, Bundle params) {
        // A null name skips c_2.e and is forwarded directly. Unlike logEvent, params is passed on
        // as given, even if null.
        if (name == null || c_2.e(name, params)) {
            delegate.clearConditionalUserProperty(origin, name, params);
        }
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (!c_2.j(origin)) {
            return;
        }
        if (!c_2.f(origin, name)) {
            return;
        }
        delegate.setUserProperty(origin, name, value);
    }

    @Override
    public Map<String, Object> getUserProperties(boolean includeInternal) {
        // Passes null for both origin and name.
        return delegate.getUserProperties(null, null, includeInternal);
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return delegate.getMaxUserProperties(origin);
    }

    @Override
    public List<AnalyticsConnector.ConditionalUserProperty> getConditionalUserProperties(String origin, String name) {
        List<Bundle> conditionalUserPropertiesList = delegate.getConditionalUserProperties(origin, name);

        // Pre-sized to the bundle count. Each bundle is converted by c_2.c in list order.
        List<AnalyticsConnector.ConditionalUserProperty> userPropertiesList =
            new ArrayList<>(conditionalUserPropertiesList.size());

        for (Bundle bundle : conditionalUserPropertiesList) {
            userPropertiesList.add(c_2.c(bundle));
        }
        return userPropertiesList;
    }
}
