/*
 * Captures a full generic type at runtime, either from the type argument of an anonymous subclass
 * or from a Type passed in, stored in canonical form. The raw class and hash are computed once at
 * construction. Equality delegates to TypeUtils.typesEqual, and hashCode returns the cached value.
 */
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import types.TypePreconditions;
import types.TypeUtils;

public class TypeToken<T> {
    final Type type;
    final Class<? super T> rawType;
    final int cachedHashCode;

    /**
     * For example, new TypeToken<List<String>>(){} records List<String> as its type.
     */
    protected TypeToken() {
        this.type = getSuperclassTypeParameter(this.getClass());
        this.rawType = (Class<? super T>) TypeUtils.getRawType(type);
        this.cachedHashCode = type.hashCode();
    }

    TypeToken(Type type) {
        this.type = TypeUtils.canonicalize(TypePreconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) TypeUtils.getRawType(this.type);
        this.cachedHashCode = this.type.hashCode();
    }

    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken<T>(type);
    }

    public static TypeToken<?> fromType(Type type){
        return new TypeToken<>(type);
    }

    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A subclass declared without a type argument has a plain Class as its superclass and is
        // rejected here.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Index 0 is TypeToken's only type parameter.
        return TypeUtils.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public final Class<? super T> getRawType() {
        return rawType;
    }

    public final Type getType() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken
            && TypeUtils.typesEqual(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return cachedHashCode;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(type);
    }
}
