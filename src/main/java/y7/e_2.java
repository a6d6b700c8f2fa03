package y7;

import androidx.room.util.StringUtil;

/**
 * androidx.room.util.StringUtil under its renamed name.
 */
public final class e_2 {

    private e_2() {
    }

    /** A new builder for query text. */
    public static StringBuilder b() {
        return StringUtil.newStringBuilder();
    }

    /** Appends count comma-separated "?" placeholders. */
    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
