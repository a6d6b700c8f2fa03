/*
 * Builds one flag from its JSON entry, indexing its variations by key and keeping its rules as a
 * list in array order. The id, environmentEnabled, featureKey, defaultVariationKey, variations and
 * rules entries are required, and a missing one throws JSONException.
 */
package app.features;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureFlag {
    private final Map<String, FeatureVariation> variations;
    private final List<FeatureRule> rules;

    private final int id;
    private final boolean environmentEnabled;
    private final String featureKey;
    private final String defaultVariationKey;

    FeatureFlag(JSONObject featureFlag) throws JSONException {
        this.id = featureFlag.getInt("id");
        // FeatureConfig.getFeature refuses any flag where this is false.
        this.environmentEnabled = featureFlag.getBoolean("environmentEnabled");
        this.featureKey = featureFlag.getString("featureKey");
        this.defaultVariationKey = featureFlag.getString("defaultVariationKey");

        this.variations = new HashMap<>();
        final JSONArray variations = featureFlag.getJSONArray("variations");
        for (int i = 0; i < variations.length(); i++) {
            final JSONObject variation = variations.getJSONObject(i);
            // A repeated variation key keeps the later variation.
            this.variations.put(variation.getString("key"), new FeatureVariation(variation));
        }

        this.rules = new ArrayList<>();
        final JSONArray rules = featureFlag.getJSONArray("rules");
        // Rules stay in array order; their order field is not used for sorting here.
        for (int i = 0; i < rules.length(); i++) {
            final JSONObject rule = rules.getJSONObject(i);
            this.rules.add(new FeatureRule(rule));
        }
    }

    public String getDefaultVariationKey() {
        return defaultVariationKey;
    }

    public String getFeatureKey() {
        return featureKey;
    }

    public int getId() {
        return id;
    }

    public List<FeatureRule> getRules() {
        return rules;
    }

    /**
     * Returns null for a key with no variation, such as one not in the payload.
     */
    public FeatureVariation getVariation(String variationKey) {
        return variations.get(variationKey);
    }

    public boolean isEnvironmentEnabled() {
        return environmentEnabled;
    }
}
