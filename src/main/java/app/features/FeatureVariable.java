/*
 * Wraps one variable's JSON, reading its key and type once and extracting the value from the kept
 * JSON on each getValue call.
 */
package app.features;

import org.json.JSONException;
import org.json.JSONObject;

import variables.VariableValues;

public class FeatureVariable {
    private final String key;
    private final VariableValues.Type type;
    private final JSONObject json;

    FeatureVariable(JSONObject variable) throws JSONException {
        this.key = variable.getString("key");
        this.type = VariableValues.Type.parse(variable.getString("type"));
        this.json = variable;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        // Returns the enum constant's name, not the raw type string from the JSON.
        return type.name();
    }

    public Object getValue() {
        return VariableValues.extract(json, type);
    }
}
