/*
 * Converts a String-to-String map to and from the single TEXT value that greenDAO stores, using
 * Gson; null passes through as null both ways.
 */
package com.lee.module_base.api;

import com.google.gson.reflect.TypeToken;
import com.lee.module_base.utils.GsonUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.Map;

/**
 * Stores a Map of String to String (e.g. a name per language) as one JSON text column.
 */
public class MapConverter implements PropertyConverter<Map<String, String>, String> {

    @Override
    public Map<String, String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        try {
            // Text that Gson cannot parse throws a RuntimeException, which is caught so the field
            // loads as null instead of failing the read.
            return GsonUtil.getGson().fromJson(databaseValue, new TypeToken<Map<String, String>>() {}.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String convertToDatabaseValue(Map<String, String> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return GsonUtil.GsonString(entityProperty);
    }
}
