/*
 * Five Feature constants, each built from a name string and 1L, plus ALL_FEATURES listing them.
 */
package location;

import com.google.android.gms.common.Feature;

public final class LocationFeatures {
    public static final Feature ULR_PRIVATE = new Feature("name_ulr_private", 1L);
    public static final Feature SLEEP_SEGMENT_REQUEST = new Feature("name_sleep_segment_request", 1L);
    public static final Feature CONTEXT_FEATURE_ID = new Feature("support_context_feature_id", 1L);
    public static final Feature CURRENT_LOCATION = new Feature("get_current_location", 1L);
    public static final Feature LAST_ACTIVITY_FEATURE_ID = new Feature("get_last_activity_feature_id", 1L);
    public static final Feature[] ALL_FEATURES;

    static {
        // The static block runs after the field initializers above it, so no element is null. A
        // new constant must also be added here to appear in the array.
        ALL_FEATURES = new Feature[]{ULR_PRIVATE, SLEEP_SEGMENT_REQUEST, CONTEXT_FEATURE_ID, CURRENT_LOCATION, LAST_ACTIVITY_FEATURE_ID};
    }
}
