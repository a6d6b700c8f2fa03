/*
 * Evaluates feature flags for one visitor against a FeatureConfig, records experiment assignments
 * and conversions in a DataStore, and sends them through the engine's EventSender. The constructor
 * loads the config and the visitor data from caches and builds the Engine. It then starts a
 * configuration request whose result, via onConfigurationFetched, replaces the config, marks the
 * client ready and chooses between a streaming subscription and a polling timer. Callers must wait
 * for readiness through waitUntilReady or waitUntilReadyWithTimeout before calling getVariation,
 * which throws otherwise. The ready flag, readyCallbacks, the subscription and the polling timer
 * are shared between caller threads and the callbacks and timer tasks that update them.
 */
package com.lanmetix;

import app.features.FeatureConfig;
import app.features.FeatureFlag;
import app.features.FeatureRule;
import app.features.FeatureVariable;
import app.features.FeatureVariation;
import app.features.Variation;
import app.model.Descriptor;
import app.model.NamedValue;
import callbacks.ThrowingConsumer;
import cache.Cache;
import cache.CacheFactory;
import core.BucketCalculator;
import core.Result;
import core.SdkContext;
import core.StreamingListener;
import core.StreamingManager;
import data.DataItem;
import data.DataStore;
import data.DataStoreImpl;
import data.Experiment;
import data.VisitorAssignment;
import dispatch.Dispatcher;
import dispatch.DispatcherImpl;
import engine.Engine;
import engine.EngineFactory;
import engine.NoopSendable;
import engine.Sendable;
import events.Conversion;
import events.Event;
import lombok.SneakyThrows;
import sdk.SdkInfo;
import sdk.TargetKind;
import streaming.StreamSubscriber;
import streaming.StreamUpdate;
import streaming.Subscription;
import targeting.TargetingMatcher;
import targeting.TargetingRule;
import quavator.ConfigService;
import quavator.EventSender;
import util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

class ClientImpl implements Client, StreamingListener {

    private final ClientConfig settings;

    /**
     * Holds the last fetched FeatureConfig; onConfigurationFetched writes each new configuration
     * back here.
     */
    private final Cache<FeatureConfig> configurationCache;
    private final String visitorCode;
    private final SdkContext sdkContext;
    /**
     * Readiness waiters; the list is also the lock that guards registering and notifying them.
     */
    private final List<ThrowingConsumer<Boolean, TimeoutException>> readyCallbacks = new ArrayList<>();

    /**
     * Non-null only while a streaming subscription is active; restartPolling and close both clear
     * it.
     */
    private Subscription subscription;
    final Engine engine;
    private FeatureConfig configuration;
    private DataStore dataStore;
    private ThrowingConsumer<Long, Exception> timestampCallback;

    /**
     * Becomes true in tryMarkReady once a loaded configuration exists, or when a waiter's timeout
     * finds one loaded; checkReady depends on it.
     */
    private boolean ready;

    /**
     * One-shot timer for the next polling refresh; restartPolling replaces it and close cancels
     * it, both while holding the lock on this.
     */
    private java.util.Timer pollingTimer;

    private final Dispatcher dispatcher;

    ClientImpl(
            String siteCode,
            String visitorCode,
            ClientConfig settings,
            ClientDependencies dependencies
    ) {
        sdkContext = dependencies.environment;
        this.visitorCode = visitorCode;
        this.ready = false;
        this.settings = settings;

        configurationCache = dependencies.cacheFactory.createConfigurationCache();
        // Uses whatever the cache returns for a freshly built config, and falls back to a new
        // FeatureConfig from the same JSON if that is null.
        configuration = configurationCache.getOrStore(new FeatureConfig(settings.getConfigJson()));
        if (configuration == null) {
            configuration = new FeatureConfig(settings.getConfigJson());
        }
        Cache<DataStore> dataCache = dependencies.cacheFactory.createDataCache();
        // Same pattern for the visitor data, with the DataStoreImpl given the very cache it is
        // stored in.
        dataStore = dataCache.getOrStore(new DataStoreImpl(dataCache, settings.getDataJson()));
        if (dataStore == null) {
            dataStore = new DataStoreImpl(dataCache, settings.getDataJson());
        }

        // The engine must exist before the two calls below, since both reach it through
        // getClientHolder or getService.
        this.engine = dependencies.clientFactory.create(
                siteCode,
                visitorCode,
                settings.getConfigJson(),
                settings.getTimeout(),
                this.sdkContext
        );

        setSdkToken(configuration.getSettings().getSdkToken());
        // Not forced: this fetches only if the cached config has expired; otherwise it marks the
        // client ready at once when that config is loaded, and sets up streaming or polling.
        refreshConfiguration(configuration.getSettings().isStreamingEnabled());

        dispatcher = new DispatcherImpl(
                this.engine,
                dataStore
        );
    }

    private Pair<String, FeatureFlag> fetchVariation(String featureKey) {
        // Throws SDKNotReady before readiness, so an unready client never stores or flushes an
        // assignment.
        checkReady();

        FeatureFlag flag = configuration.getFeature(featureKey);
        Pair<Variation, FeatureRule> result = findMatchingVariation(flag);
        Variation variation = result.first;
        FeatureRule rule = result.second;

        String variationKey = resolveValue(variation, rule, flag.getDefaultVariationKey());

        Integer experimentId = rule != null ? rule.getExperimentId() : null;
        Integer variationId = variation != null ? variation.getId() : null;

        // An assignment needs both an experiment id from the rule and a variation id, so default
        // or OFF results, which have no variation, are never recorded.
        if (experimentId != null && variationId != null) {
            dataStore.addAssignment(new VisitorAssignment(experimentId, variationId, rule.getType()));
        }

        // Flushes on every lookup, so a new assignment is sent straight away.
        flush();
        return new Pair<>(variationKey, flag);
    }

    public void waitUntilReadyWithTimeout(int timeoutMillis, ThrowingConsumer<Boolean, TimeoutException> callback) {
        // Fast path taken without the lock.
        if (ready) {
            callback.accept(Result.success(true));
            return;
        }
        synchronized (readyCallbacks) {
            // Re-checked under the lock, because ready may have turned true after the first check;
            // in that case the callback is answered directly instead of being queued.
            if (!ready) {
                readyCallbacks.add(callback);
                // Each waiter gets its own one-shot Timer; after timeoutMillis it resolves only
                // this callback, and finds nothing to do if a success notification already removed
                // it.
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                notifyReadyWaiters(false, callback);
                            }
                        },
                        timeoutMillis
                );
            } else {
                callback.accept(Result.success(true));
            }
        }
    }

    @Override
    public void refresh() {
        refreshConfiguration(true);
    }

    @Override
    public void setOptOut(boolean optOut) {
        dataStore.setOptOut(optOut);
    }

    private Collection<Sendable> collectPendingSendables() {
        Collection<Sendable> sendables;
        // When delivery is disabled or the store reports empty, the store's pending sendables are
        // used, with a NoopSendable added if there are none; otherwise only unsent conversions and
        // unsent targeted-delivery experiments are gathered.
        if (!configuration.getSettings().isDeliveryEnabled() || dataStore.isEmpty()) {
            sendables = dataStore.getPendingSendables();
            if (sendables.isEmpty()) {
                sendables.add(new NoopSendable());
            }
        } else {
            sendables = new ArrayList<>();
            for (DataItem<Conversion> item : dataStore.getConversions()) {
                if (!item.getValue().isSent()) {
                    sendables.add(item.getValue());
                }
            }
            for (Experiment experiment : dataStore.getExperiments().values()) {
                if (!experiment.isSent() && experiment.getType() == FeatureRule.RuleType.TARGETED_DELIVERY) {
                    sendables.add(experiment);
                }
            }
        }
        return sendables;
    }

    private Object getCustomDataValue(int id, String key) {
        // The argument order swaps here: the key becomes the target kind name and the id becomes
        // the feature id for resolveDataValue.
        return resolveDataValue(key, id);
    }

    private void onFlushComplete(Collection<Sendable> flushed, Result<Boolean, LanmetixException> result) {
        // On failure nothing is marked sent and the store is kept, so the same items are collected
        // again by the next flush.
        if (result.isSuccess()) {
            for (Sendable item : flushed) {
                item.markSent();
            }
            dataStore.clear();
        }
    }

    private void onStreamUpdate(StreamUpdate update) {
        // A stream update carries the version to fetch; a nonzero version makes
        // requestConfiguration fetch regardless of expiry.
        requestConfiguration(true, update.getVersion());
    }

    private void onConfigurationFetched(int revision, boolean force, Result<FeatureConfig, LanmetixException> result) {
        try {
            // If any step here throws, the remaining steps are skipped and a retry with the same
            // force flag runs 10000 ms later on a new Timer.
            configuration = result.getValue();
            configurationCache.put(configuration);
            setSdkToken(configuration.getSettings().getSdkToken());
            // The timestamp callback fires only for revision-driven fetches; plain refreshes pass
            // revision 0.
            notifyTimestamp(revision != 0);
            updateStreamingState(configuration.getSettings().isStreamingEnabled());
        } catch (Exception ignored) {
            new java.util.Timer().schedule(
                    new java.util.TimerTask() {
                        @Override
                        public void run() {
                            refreshConfiguration(force);
                        }
                    },
                    10000
            );
        } finally {
            // Runs even when the update failed, so a previously loaded cached configuration still
            // makes the client ready.
            tryMarkReady();
        }
    }

    private void updateStreamingState(boolean streaming) {
        // Streaming on and already subscribed: nothing changes. Streaming on but the subscription
        // can't be made: falls back to polling. Streaming off: polling replaces any subscription.
        if (streaming && subscription == null) {
            if (!subscribeToStreaming()) {
                restartPolling();
            }
        } else if (!streaming) {
            restartPolling();
        }
    }

    private void restartPolling() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
            StreamingManager.getInstance().unregister(this);
        }

        synchronized (this) {
            if (pollingTimer != null) {
                pollingTimer.cancel();
            }
            pollingTimer = new java.util.Timer();
            // schedule with a single delay runs only once; polling continues because the forced
            // refresh ends in onConfigurationFetched, which calls updateStreamingState and so
            // restartPolling again.
            pollingTimer.schedule(
                    new java.util.TimerTask() {
                        @Override
                        public void run() {
                            refreshConfiguration(true);
                        }
                    },
                    settings.getRefreshInterval()
            );
        }
    }

    private Boolean isConfigurationExpired() {
        // Example: with a refresh interval of 60000 and a config updated 61000 ms ago, 61000 >
        // 60000 and the config is expired; at exactly 60000 it is not.
        return System.currentTimeMillis() - configuration.getUpdateTime() > settings.getRefreshInterval();
    }

    private boolean subscribeToStreaming() {
        StreamingManager.getInstance().initialize(this.sdkContext.getContext());
        if (!StreamingManager.getInstance().isRealTimeAvailable()) {
            // Returning false makes updateStreamingState fall back to polling.
            System.out.println("Lanmetix SDK: Real Time Streaming Architecture is unavailable. Data configuration request will be executed in Polling Mode");
            return false;
        }

        subscription = new StreamSubscriber();
        subscription.subscribe(engine.getClientHolder().getStreamId(), this::onStreamUpdate);
        // Registers this client as a StreamingListener; restartPolling and close unregister it
        // whenever they drop the subscription.
        StreamingManager.getInstance().register(this);
        return true;
    }

    private void refreshConfiguration(boolean force) {
        requestConfiguration(force, 0);
    }

    private void requestConfiguration(boolean force, int revision) {
        // Fetches on expiry, on force or on a nonzero revision; otherwise the current config is
        // reused as it is.
        if (isConfigurationExpired() || force || revision != 0) {
            engine.getService(ConfigService.class)
                    .fetchConfig(
                            revision,
                            settings.getTimeout(),
                            result -> onConfigurationFetched(revision, force, result)
                    );
        } else {
            tryMarkReady();
            updateStreamingState(configuration.getSettings().isStreamingEnabled());
        }
    }

    private void setSdkToken(String sdkToken) {
        engine.getClientHolder().setToken(sdkToken);
    }

    private String resolveValue(Variation variation, FeatureRule rule, String defaultVariationKey) {
        // A matched variation wins; with no variation but an experimentation rule, the reserved
        // OFF key is returned; with neither, for example when no rule matched, the flag's default
        // key is returned.
        if (variation != null) {
            return variation.getKey();
        }
        if (rule != null && rule.isExperimentation()) {
            return FeatureVariation.ReservedVariationKey.OFF.getValue();
        }
        return defaultVariationKey;
    }

    private Pair<Variation, FeatureRule> findMatchingVariation(FeatureFlag flag) {
        // Rules are tried in order and the first one that yields a variation wins.
        for (FeatureRule rule : flag.getRules()) {
            if (!matchesTargeting(flag.getId(), rule)) continue;
            // This first bucket is seeded by the rule id and decides exposure; a bucket equal to
            // the exposition still passes because of <=.
            if (BucketCalculator.calculateBucket(visitorCode, rule.getId(), rule.getRespoolTime()) <= rule.getExposition()) {
                if (rule.isTargetedDelivery()) {
                    return new Pair<>(rule.getFirstVariation(), rule);
                } else {
                    // For experiments a second bucket, seeded by the experiment id instead of the
                    // rule id, picks the variation; a null result moves on to the next rule.
                    Variation variation = rule.getVariationByExposition(
                            BucketCalculator.calculateBucket(visitorCode, rule.getExperimentId(), rule.getRespoolTime())
                    );
                    if (variation != null) {
                        return new Pair<>(variation, rule);
                    }
                }
            } else if (rule.isTargetedDelivery()) {
                // A targeted-delivery rule that matched targeting but left the visitor out by
                // bucket ends the search, so later rules are not tried and the result is (null,
                // null).
                break;
            }
        }
        return new Pair<>(null, null);
    }

    // Either releases every waiter, or resolves only the waiter whose timeout has fired.
    private void notifyReadyWaiters(boolean success, ThrowingConsumer<Boolean, TimeoutException> ignoredCallback) {
        synchronized (readyCallbacks) {
            Iterator<ThrowingConsumer<Boolean, TimeoutException>> iter = readyCallbacks.iterator();
            while (iter.hasNext()) {
                ThrowingConsumer<Boolean, TimeoutException> next = iter.next();
                // On success every waiter is removed and told true; their timers later find
                // nothing left to resolve.
                if (success) {
                    iter.remove();
                    next.accept(Result.success(true));
                }
                if (!success && next == ignoredCallback) {
                    iter.remove();
                    // A timeout with a loaded configuration counts as ready: the flag is set and
                    // this waiter gets success instead of a TimeoutException.
                    if (configuration.isLoaded()) {
                        ready = true;
                        next.accept(Result.success(true));
                    } else {
                        next.accept(Result.failure(new TimeoutException("Client is not ready after timeout")));
                    }
                    // Only the one matching waiter is handled per timeout.
                    break;
                }
            }
        }
    }

    @SneakyThrows
    private void checkReady() {
        if (!ready) {
            throw new LanmetixException.SDKNotReady("SDK is not ready");
        }
    }

    private boolean matchesTargeting(int featureId, TargetingRule rule) {
        // A null rule matches everyone; otherwise each targeting key is resolved lazily through
        // getCustomDataValue with the flag's id.
        if (rule != null) {
            return TargetingMatcher.matches(
                    rule.getTargetingData(),
                    key -> getCustomDataValue(featureId, key)
            );
        }
        return true;
    }

    private void tryMarkReady() {
        // Waiters are released only on the first false-to-true change, and not at all while the
        // configuration is still unloaded.
        if (!ready && configuration.isLoaded()) {
            ready = true;
            notifyReadyWaiters(true, null);
        }
    }

    private void notifyTimestamp(boolean shouldNotify) {
        if (shouldNotify && timestampCallback != null) {
            // Passes whole seconds: for example, 12345678 ms becomes 12345.
            timestampCallback.accept(Result.success(System.currentTimeMillis() / 1000));
        }
    }

    private Object resolveDataValue(String targetTypeName, int featureId) {
        TargetKind kind = TargetKind.parse(targetTypeName);
        // Kinds not listed below resolve to null.
        switch (kind) {
            case VISITOR_CODE:
                return visitorCode;
            case SDK_LANGUAGE:
                return new SdkInfo.Language(sdkContext.getLanguage(), sdkContext.getSdkVersion());
            case DEVICE_TYPE:
                return dataStore.getDeviceType();
            case EXCLUSIVE_EXPERIMENT:
                // Exclusive-experiment checks receive the feature id paired with the experiments,
                // while TARGET_EXPERIMENT receives only the experiments.
                return new Pair<>(featureId, dataStore.getExperiments());
            case TARGET_EXPERIMENT:
                return dataStore.getExperiments();
            case APPLICATION_VERSION:
                return sdkContext.getAppVersion();
            case CUSTOM_DATUM:
                return dataStore.getCustomData();
            case CONVERSIONS:
                return dataStore.getConversions();
            default:
                return null;
        }
    }

    @Override
    public void addData(Event... data) {
        dataStore.addData(data);
    }

    @Override
    public String getVariation(String featureKey) {
        // Only the key is returned, but fetchVariation still records the assignment and flushes.
        return fetchVariation(featureKey).first;
    }

    @Override
    public Map<String, Descriptor> getVariations() {
        // Evaluates every flag the same way as fetchVariation, but records no assignments and does
        // not flush.
        Map<String, Descriptor> descriptors = new HashMap<>();
        for (FeatureFlag flag : configuration.getFeatureFlags().values()) {
            // Flags disabled for the environment, and flags that resolve to OFF, are left out of
            // the map entirely.
            if (!flag.isEnvironmentEnabled()) continue;

            Pair<Variation, FeatureRule> result = findMatchingVariation(flag);
            Variation variation = result.first;
            FeatureRule rule = result.second;
            String variationKey = resolveValue(variation, rule, flag.getDefaultVariationKey());
            if (FeatureVariation.isOff(variationKey)) continue;

            // If the flag has no variation under this key, the descriptor is still added, with an
            // empty variables map.
            FeatureVariation selectedVariation = flag.getVariation(variationKey);
            Map<String, NamedValue> variables = new HashMap<>();
            if (selectedVariation != null) {
                for (FeatureVariable variable : selectedVariation.getVariables().values()) {
                    variables.put(
                            variable.getKey(),
                            new NamedValue(variable.getKey(), variable.getType(), variable.getValue())
                    );
                }
            }

            descriptors.put(
                    flag.getFeatureKey(),
                    new Descriptor(
                            variationKey,
                            variation != null ? variation.getId() : null,
                            rule != null ? rule.getExperimentId() : null,
                            variables
                    )
            );
        }
        return descriptors;
    }

    @Override
    public void flush() {
        Collection<Sendable> pending = collectPendingSendables();
        // The second argument is null; the callback receives this same collection, so exactly
        // these items are marked sent on success.
        engine.getService(EventSender.class)
                .sendEvents(
                        pending,
                        null,
                        result -> onFlushComplete(pending, result)
                );
    }

    @Override
    public void trackGoal(int goalId) {
        // Recorded as a conversion with zero revenue.
        trackGoalWithRevenue(goalId, 0f);
    }

    @Override
    public void waitUntilReady(ThrowingConsumer<Boolean, TimeoutException> onReady) {
        // The configured timeout is the wait limit.
        waitUntilReadyWithTimeout(settings.getTimeout(), onReady);
    }

    @Override
    public void trackGoalWithRevenue(int goalId, float revenue) {
        addData(new Conversion(goalId, revenue, false));
        // Each goal triggers its own flush.
        flush();
    }

    @Override
    public List<String> getFeatureKeys() {
        // Copies the keys into a new list, so changes to the returned list don't touch the
        // configuration's map.
        return new ArrayList<>(configuration.getFeatureFlags().keySet());
    }

    @Override
    public void forceRefresh() {
        refreshConfiguration(true);
    }

    @Override
    public void close() {
        // Same teardown as restartPolling, but no new refresh is scheduled and the timer reference
        // is cleared.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
            StreamingManager.getInstance().unregister(this);
        }
        synchronized (this) {
            if (pollingTimer != null) {
                pollingTimer.cancel();
                pollingTimer = null;
            }
        }
    }

    /**
     * Bundles the SdkContext, EngineFactory and CacheFactory that the ClientImpl constructor reads
     * once.
     */
    static class ClientDependencies {

        EngineFactory clientFactory;
        SdkContext environment;

        CacheFactory cacheFactory;

        ClientDependencies(SdkContext environment,
                           EngineFactory clientFactory,
                           CacheFactory cacheFactory
        ) {
            this.environment = environment;

            this.clientFactory = clientFactory;
            this.cacheFactory = cacheFactory;
        }

    }
}
