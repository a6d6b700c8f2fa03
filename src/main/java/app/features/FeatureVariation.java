/*
 * Parses one variation and its variables, indexed by key, and recognises the reserved "off"
 * variation key.
 */
package app.features;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureVariation {
    public enum ReservedVariationKey {
        OFF("off");

        private final String value;

        ReservedVariationKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final String key;
    private final Map<String, FeatureVariable> variables;

    FeatureVariation(JSONObject variation) throws JSONException {
        this.key = variation.getString("key");

        this.variables = new HashMap<>();
        final JSONArray variablesArray = variation.getJSONArray("variables");
        for (int i = 0; i < variablesArray.length(); i++) {
            final JSONObject variable = variablesArray.getJSONObject(i);
            // A repeated variable key keeps the later variable; an empty array gives an empty map.
            this.variables.put(variable.getString("key"), new FeatureVariable(variable));
        }
    }

    /**
     * Case-insensitive, so "OFF" and "Off" both match; null returns false.
     */
    public static boolean isOff(final String variationKey) {
        return ReservedVariationKey.OFF.getValue().equalsIgnoreCase(variationKey);
    }

    /**
     * Returns the internal map itself, so changes made through it alter this variation.
     */
    public final Map<String, FeatureVariable> getVariables() {
        return variables;
    }
}
