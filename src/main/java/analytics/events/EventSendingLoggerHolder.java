package analytics.events;

import app.logging.CsLogger;

/**
 * Each instance owns its own logger, tagged "EventSendingManager".
 */
public final class EventSendingLoggerHolder {
    public final CsLogger logger = new CsLogger("EventSendingManager");
}
