/*
 * Returns the registrar's components in their original order. Each component whose i() value is
 * not null is replaced by the result of t() given a lambda that calls runInTrace. Components with
 * a null name are kept as they are.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import ph.c_2;
import ph.e_2;
import ph.j_2;

/**
 * Wraps components into a trace component.
 */
public class TracedComponentRegistrar implements j_2 {
  /**
   * Opens a ComponentTrace section under the name around h().a(container) and ends it in finally,
   * so the section is closed even if that call throws.
   */
  private static Object runInTrace(
      final String name,
      final c_2<?> component,
      final e_2 container
  ) {
    try {
      ComponentTrace.beginSection(name);

      return component.h().a(container);
    } finally {
      ComponentTrace.endSection();
    }
  }

  @Override
  public List<c_2<?>> a(final ComponentRegistrar registrar) {
    final List<c_2<?>> components = new ArrayList<>();
    for (final c_2<?> component : registrar.getComponents()) {
      final String name = component.i();
      final c_2<?> finalComponent;
      if (name != null) {
        finalComponent = component.t((container) -> runInTrace(
            name, component, container));
      } else {
        finalComponent = component;
      }
      components.add(finalComponent);
    }
    return components;
  }
}
