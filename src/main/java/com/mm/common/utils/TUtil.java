package com.mm.common.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reflection over a class's generic superclass.
 */
public class TUtil {

    /**
     * A new instance of the index-th type argument of o's generic superclass, e.g. the presenter
     * of {@code BaseActivity<MyPresenter, MyModel>} for index 0. Null when that argument is not a
     * class with a public no-argument constructor (an interface, an abstract class, a wildcard).
     */
    @SuppressWarnings("unchecked")
    public static <T> T getSuperclassType(Object o, int index) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
            return ((Class<T>) arg).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
