/*
 * Holds one environment's parsed feature payload. fromJson fills the flag map and settings from a
 * JSON object and keeps that object for toJson, and getFeature looks flags up by key. Until
 * fromJson has run, the flag map and stored JSON are null and settings is the shared all-defaults
 * instance. In that state isLoaded reports false and getFeature throws NullPointerException.
 */
package app.features;

import com.lanmetix.LanmetixException;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import json.JsonConvertible;

public class FeatureConfig implements JsonConvertible<FeatureConfig> {
    private final String environmentKey;

    private Map<String, FeatureFlag> featureFlags;
    private ConfigurationSettings settings = EMPTY_SETTINGS;

    private JSONObject json;
    long updateTime;

    /**
     * Shared settings built from a null object, so every getter on it returns its default.
     */
    private static final ConfigurationSettings EMPTY_SETTINGS = new ConfigurationSettings(null);

    public FeatureConfig(String environmentKey) {
        this.environmentKey = environmentKey;
    }

    /**
     * Keys flags by their featureKey; a repeated key keeps the later entry, and an empty array
     * gives an empty map.
     */
    private static Map<String, FeatureFlag> parseFeatureFlags(JSONArray featureFlagsArray) throws JSONException {
        final Map<String, FeatureFlag> flags = new HashMap<>();

        for (int i = 0; i < featureFlagsArray.length(); i++) {
            final JSONObject flag = featureFlagsArray.getJSONObject(i);
            flags.put(flag.getString("featureKey"), new FeatureFlag(flag));
        }
        return flags;
    }

    @Override
    public FeatureConfig fromJson(JSONObject json) throws JSONException {
        if (json.has("updateTime")) {
            updateTime = json.getLong("updateTime");
        } else {
            // Writes the load time back into the payload, so the JSON returned by toJson carries
            // it and reloading that JSON keeps the original time.
            json.put("updateTime", updateTime = System.currentTimeMillis());
        }

        settings = new ConfigurationSettings(json.optJSONObject("configuration"));
        featureFlags = parseFeatureFlags(json.getJSONArray("featureFlags"));

        // Stored last, so isLoaded turns true only once flag parsing has succeeded.
        this.json = json;
        return this;
    }

    /**
     * Returns feature by key.
     *
     * @param featureKey the key of the feature to return
     * @return the {@link FeatureFlag}
     * @throws LanmetixException.FeatureNotFound if no feature can be found
     * @throws LanmetixException.FeatureEnvironmentDisabled if the feature is disabled for the environment
     */
    @SneakyThrows
    public FeatureFlag getFeature(String featureKey) {
        final FeatureFlag flag = featureFlags.get(featureKey);

        if (flag == null) {
            throw new LanmetixException.FeatureNotFound(String.format("Feature not found: %s", featureKey));
        }
        if (!flag.isEnvironmentEnabled()) {
            // A null key reads "default", giving e.g. "Feature 'x' disabled for default
            // environment", while key "prod" gives "Feature 'x' disabled for 'prod' environment".
            final String environmentMessage = environmentKey != null ? String.format("'%s'", environmentKey) : "default";
            throw new LanmetixException.FeatureEnvironmentDisabled(String.format("Feature '%s' disabled for %s environment",
                    featureKey, environmentMessage));
        }
        return flag;
    }

    public Map<String, FeatureFlag> getFeatureFlags() {
        return featureFlags;
    }

    @Override
    public JSONObject toJson() {
        return json;
    }

    public ConfigurationSettings getSettings() {
        return settings;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isLoaded() {
        return json != null;
    }
}
