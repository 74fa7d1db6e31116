package com.lee.module_base.base.mvvm;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the class given as a type argument in a class's generic superclass chain, for the base
 * activities and fragments that create their view model (or presenter) from it.
 */
public final class ViewModelTypes {

    private ViewModelTypes() {
    }

    /**
     * The first type argument, walking up from cls, that is a class assignable to bound; null when
     * there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> find(Class<?> cls, Class<? super T> bound) {
        Class<?> current = cls;
        while (current != null && current != Object.class) {
            Type type = current.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Class<?> raw = null;
                    if (arg instanceof Class) {
                        raw = (Class<?>) arg;
                    } else if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class) {
                        raw = (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                    if (raw != null && bound.isAssignableFrom(raw)) {
                        return (Class<T>) raw;
                    }
                }
            }
            current = current.getSuperclass();
        }
        return null;
    }
}
