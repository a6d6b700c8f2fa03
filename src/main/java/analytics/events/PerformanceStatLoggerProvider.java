package analytics.events;

import app.logging.CsLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless factory with one shared instance that supplies loggers for performance statistics.
 */
public final class PerformanceStatLoggerProvider extends Lambda implements Function0<CsLogger> {
    public static final PerformanceStatLoggerProvider INSTANCE = new PerformanceStatLoggerProvider();

    public PerformanceStatLoggerProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final CsLogger invoke() {
        // A new logger is created on every call rather than cached.
        return new CsLogger("PerformanceDataProviderStat");
    }
}
