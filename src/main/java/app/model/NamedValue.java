/*
 * Holds a name, a type string and an Object value in final fields set once by the constructor.
 */
package app.model;

public class NamedValue {

    private final String name;

    private final String type;

    private final Object value;

    public NamedValue(String name, String type, Object value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }
}
