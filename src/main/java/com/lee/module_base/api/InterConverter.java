/*
 * Converts a list of integers to a JSON string for storage and back through GsonUtil; the Object
 * overloads cast their argument and pass it to the typed ones.
 */
package com.lee.module_base.api;

import com.google.gson.reflect.TypeToken;
import com.lee.module_base.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class InterConverter {

    public Object convertToDatabaseValue(Object entityProperty) {
        // Casting to a raw List picks the List overload instead of this one; an argument that is
        // not a List throws ClassCastException.
        return convertToDatabaseValue((List) entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    public String convertToDatabaseValue(List<Integer> entityProperty) {
        return GsonUtil.GsonString(entityProperty);
    }

    public List<Integer> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass captures the generic type ArrayList<Integer>, which a
        // plain class literal cannot express.
        return GsonUtil.getBean(databaseValue, new TypeToken<ArrayList<Integer>>() {}.getType());
    }
}
