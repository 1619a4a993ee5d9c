package com.quararen.yum.laigaoeditor.utils;

import java.lang.reflect.Array;
import java.util.List;

public class CollectionUtil {

    /**
     * Copies list into a new array of cls, in list order.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(List<T> list, Class<T> cls) {
        return list.toArray((T[]) Array.newInstance(cls, list.size()));
    }
}
