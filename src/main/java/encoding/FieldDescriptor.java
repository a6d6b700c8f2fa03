/*
 * Holds a field name and the annotations attached to it, keyed by annotation type. The builder
 * collects annotations in a map, where a second annotation of the same type replaces the first.
 * build copies that map into an unmodifiable one, so later addProperty calls leave built
 * descriptors unchanged. Equality and hashing cover both the name and the map.
 */
package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A descriptor for annotations, etc... for a field.
 *
 * FieldDescriptorBuilder can be used to create complex FieldDescriptor.
 */
public final class FieldDescriptor {
  public static final class FieldDescriptorBuilder {
    /**
     * Stays null until the first addProperty, so a builder with no annotations builds with the
     * empty map.
     */
    private Map<Class<?>, Object> properties = null;
    private final String name;

    FieldDescriptorBuilder(final String name) {
      this.name = name;
    }

    public FieldDescriptor build() {
      return new FieldDescriptor(
          name, properties == null ? Collections.emptyMap()
          : Collections.unmodifiableMap(new HashMap<>(properties))
      );
    }

    public <T extends Annotation> FieldDescriptorBuilder addProperty(
        final T annotation) {
      if (properties == null) {
        properties = new HashMap<>();
      }
      properties.put(annotation.annotationType(), annotation);
      return this;
    }
  }

  public static FieldDescriptorBuilder builder(final String name) {
    return new FieldDescriptorBuilder(name);
  }

  public static FieldDescriptor of(final String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  private final String name;
  private final Map<Class<?>, Object> properties;


  public String getName() {
    return name;
  }

  /**
   * Returns null when no annotation of that type was added. Entries are stored under their own
   * annotationType, so the cast matches the key.
   */
  public <T extends Annotation> T getProperty(final Class<T> annotationType) {
    return (T) properties.get(annotationType);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }

    final FieldDescriptor other = (FieldDescriptor) o;
    return !(!name.equals(other.name) || !properties.equals(other.properties));
  }

  @Override
  public int hashCode() {
    return name.hashCode()*31 + properties.hashCode();
  }

  @Override
  public String toString() {
    // Lists only the annotation values, not their type keys.
    return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + '}';
  }

  private FieldDescriptor(final String name, final Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }
}
