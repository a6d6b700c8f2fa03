package json.tree;

import java.math.BigInteger;

import jsonutil.Checks;
import jsonutil.StringNumber;

/**
 * A Json Primitive Object that represents a number, boolean, string value.
 *
 */
@SuppressWarnings("unused")
public final class JsonPrimitive extends JsonElement {

    private final Object value;

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral. Double, Float, BigDecimal
     * and any other Number go through the double comparison.
     */
    private static boolean isIntegral(JsonPrimitive value) {
        if (value.value instanceof Number) {
            Number number = (Number) value.value;
            return number instanceof BigInteger
                || number instanceof Long
                || number instanceof Integer
                || number instanceof Short
                || number instanceof Byte;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (value == null) {
            return other.value == null;
        }
        if (isIntegral(this) && isIntegral(other)) {
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }

        // Mixed number types compare by double value, so Integer 1 equals Double 1.0. NaN equals
        // NaN here, unlike with ==.
        if (value instanceof Number && other.value instanceof Number) {
            double dA = getAsNumber().doubleValue();
            double dB = other.getAsNumber().doubleValue();
            return dA == dB || (Double.isNaN(dA) && Double.isNaN(dB));
        }
        // A string value never reaches the numeric branches, so a primitive holding "1" is not
        // equal to one holding 1.
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        long hash;
        if (value == null) {
            return 31;
        }

        // Integral values hash like Long.hashCode of their long value, so Integer 5 and Long 5,
        // which are equal, get the same hash.
        if (isIntegral(this)) {
            hash = getAsNumber().longValue();
            return (int) (hash ^ (hash >>> 32));
        }
        if (value instanceof Number) {
            hash = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (hash ^ (hash >>> 32));
        }
        return value.hashCode();
    }

    public JsonPrimitive(Boolean bool) {
        value = Checks.nonNull(bool);
    }

    /**
     * Create a primitive containing a {@link java.lang.Number} value of any type, e.g. {@link java.lang.Integer}
     *
     * @param number - the number to use
     */
    public JsonPrimitive(Number number) {
       value = Checks.nonNull(number);
    }

    /**
     * Create a primitive containing a string value.
     *
     * @param stringValue - the value to use
     */
    public JsonPrimitive(String stringValue) {
        value = Checks.nonNull(stringValue);
    }

    /**
     * Returns the value as a boolean
     */
    public boolean getAsBoolean() {
        if (isBoolean()) {
            return (Boolean) value;
        }
        // A non-boolean is parsed, so only "true" in any case gives true. A number such as 1 gives
        // false.
        return Boolean.parseBoolean(getAsString());
    }

    @SuppressWarnings("WeakerAccess")
    public double getAsDouble() {
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    public int getAsInt() {
        // Numbers are narrowed with intValue, so 3.9 becomes 3. Strings are parsed strictly, so
        // "3.9" throws NumberFormatException.
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    public long getAsLong() {
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    /**
     * Returns the value as a {@link Number}. A string value is wrapped in a number that is parsed on demand.
     *
     * @return a {@link Number} object corresponding to this primitive
     */
    public Number getAsNumber() {
        // A new StringNumber is created on every call for a string value.
        return value instanceof String ? new StringNumber((String) value) : (Number) value;
    }

    /**
     * Returns the value as a {@link String}. If the value is a Number or a Boolean, it returns its String
     * representation.
     *
     * @return a string corresponding to this primitive
     */
    public String getAsString() {
        // The number check comes first, so a numeric value is rendered with its Number toString.
        if (isNumber()) {
            return getAsNumber().toString();
        }

        if (isBoolean()) {
            return ((Boolean) value).toString();
        }
        return (String) value;
    }

    /**
     * Check if this primitive is of the boolean type.
     *
     * @return {@code true} if this primitive contains a boolean value, {@code false} otherwise.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    /**
     * Check if this primitive is of the Number type.
     *
     * @return {@code true} if this primitive contains a Number value, {@code false} otherwise.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isNumber() {
        return value instanceof Number;
    }

    /**
     * Check if this primitive is of the String type.
     *
     * @return {@code true} if this primitive contains a String value, {@code false} otherwise.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isString() {
        return value instanceof String;
    }
}
