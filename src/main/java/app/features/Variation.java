/*
 * Holds one entry of a rule's variation split: its key, id and exposition weight, which
 * FeatureRule sums to choose a variation.
 */
package app.features;

import org.json.JSONException;
import org.json.JSONObject;

public class Variation {
    private String key;
    private Integer id;
    private double exposition;

    Variation(JSONObject json) throws JSONException {
        key = json.getString("variationKey");
        // optInt gives 0 when the id is absent.
        id = json.optInt("variationId");
        exposition = json.getDouble("exposition");
    }

    public double getExposition() { return exposition; }

    public Integer getId() { return  id; }

    public String getKey() {
        return key;
    }

}
