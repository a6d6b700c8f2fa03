/*
 * Stores a name, two nullable Integer values and a map of NamedValue entries, all in final fields.
 * Only the name has a getter, and the map reference is kept exactly as passed.
 */
package app.model;

import java.util.Map;

public class Descriptor {

    private final String name;

    private final Integer firstValue;

    private final Integer secondValue;

    private final Map<String, NamedValue> values;

    public Descriptor(String name, Integer firstValue, Integer secondValue, Map<String, NamedValue> values) {
        this.name = name;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.values = values;
    }

    public String getName() {
        return this.name;
    }
}
