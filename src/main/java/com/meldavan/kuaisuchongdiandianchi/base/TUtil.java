package com.meldavan.kuaisuchongdiandianchi.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter or model a screen names in its type arguments.
 */
class TUtil {

    /**
     * The i-th type argument of o's superclass, new; null when the screen gives none.
     */
    static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[i]).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
