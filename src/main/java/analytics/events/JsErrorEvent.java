/*
 * An immutable JavaScript error event, copied field by field from its builder. The boxed types let
 * each detail stay null when it is unset. Dispatching it logs the origin and the error message.
 */
package analytics.events;

public final class JsErrorEvent extends BaseEvent {
    public final String errorMessage;
    public final String fileName;
    public final String stackTrace;
    public final Integer lineNumber;
    public final Integer columnNumber;
    public final String origin;
    public final Long timestamp;

    public JsErrorEvent(JsErrorBuilder builder) {
        super(builder);
        this.errorMessage = builder.errorMessage;
        this.fileName = builder.fileName;
        this.stackTrace = builder.stackTrace;
        this.lineNumber = builder.lineNumber;
        this.columnNumber = builder.columnNumber;
        this.origin = builder.origin;
        this.timestamp = builder.timestamp;
    }

    /**
     * The fields are public and mutable. build() takes a snapshot of them, so later changes to the
     * builder do not affect events that were already built.
     */
    public static final class JsErrorBuilder extends Builder {
        public String errorMessage;
        public String fileName;
        public String stackTrace;
        public Integer columnNumber;
        public Integer lineNumber;
        public String origin;
        public Long timestamp;

        public JsErrorBuilder() {
            // JS error builders pass the same fixed value, 26, to the base builder.
            super(26);
        }

        @Override
        public BaseEvent build() {
            return new JsErrorEvent(this);
        }
    }

    @Override
    public void dispatch() {
        StringBuilder sb = new StringBuilder();
        sb.append("JS Error (from ");
        // A null origin is appended as the text "null". For example, origin "webview" with a null
        // message logs "JS Error (from webview) - null".
        sb.append(this.origin);
        sb.append(") - ");
        sb.append(this.errorMessage != null ? fs0.o.n1(this.errorMessage, 100) : null);
        logger.info(sb.toString());
    }
}
