/*
 * Base class for model objects, providing JSON conversion through fastjson and reflective value
 * semantics. toString lists each non-static field declared by the runtime class, reading each
 * value through its public getter. equals and hashCode both compare those strings, so two objects
 * of the same class are equal when their getters print alike.
 */
package com.avoscloud.leanchatlib.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.avos.avoscloud.AVUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 *
 * Entity类，model类的基类，用于提供公共方法。
 *
 */
public abstract class Entity implements Serializable {
    
    @SuppressWarnings("unchecked")
    public static <T extends Entity> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * Leaves out map-valued properties whose map is empty; null and non-map values pass the
     * filter.
     */
    @SuppressWarnings("unchecked")
    private static PropertyFilter propertyFilter = new PropertyFilter() {
        @Override
        public boolean apply(Object object, String name, Object value) {
            //去除空的map
            if (value != null && (value instanceof Map)) {
                return !((Map<Object, Object>) value).isEmpty();
            } else {
                return true;
            }
        }
    };

    /**
     * Converts by a round trip: the list is written to JSON with empty maps removed, then parsed
     * back as a list of clazz.
     */
    public static <T extends Entity> List<T> fromList(List list, Class<T> clazz) {
        String json = JSON.toJSONString(list, propertyFilter, new SerializerFeature[0]);
        return JSON.parseArray(json, clazz);
    }

    public static <T extends Entity> T fromMap(Map map, Class<T> clazz) {
        String json = JSON.toJSONString(map, propertyFilter, new SerializerFeature[0]);
        return JSON.parseObject(json, clazz);
    }

    /**
     * Builds the getter name from the field name, e.g. "runningId" gives "getRunningId" and "x"
     * gives "getX"; the name must be non-empty. A null value prints as "null" and a Date as
     * "yyyy-MM-dd HH:mm:ss". If there is no public getter or it throws, the stack trace is printed
     * and null is returned, which toString then prints as "null".
     */
    private String getFieldValue(String name) {
        char first = Character.toUpperCase(name.charAt(0));
        String rest = "";
        if (name.length() > 1) {
            rest = name.substring(1);
        }
        String methodName = String.format("get%c%s", first, rest);
        String value = null;
        try {
            Object fieldObject = this.getClass().getMethod(methodName).invoke(this);
            if (fieldObject == null)
                value = "null";
            else {
                if (fieldObject instanceof Date) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    value = dateFormat.format(fieldObject);
                } else {
                    value = fieldObject.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (object != null) {
            // Requires the exact same class, so a subclass instance never equals a parent instance
            // with the same values.
            if (object.getClass() == this.getClass()) {
                return object.toString().equals(this.toString());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Derived from the same string as equals, so equal objects get equal hash codes.
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        List<String> kv = new ArrayList<String>();
        // getDeclaredFields covers only the runtime class's own fields, not inherited ones; for a
        // Running this prints something like "{ id: ..., locations: ..., ... }", and a nested
        // Entity such as paceInfo prints through its own toString.
        for (Field field : this.getClass().getDeclaredFields()) {
            //去除 static 字段
            if (!Modifier.isStatic(field.getModifiers())) {
                String key = field.getName();
                kv.add(String.format("%s: %s", key, getFieldValue(key)));
            }
        }
        return "{ " + AVUtils.joinCollection(kv, ", ") + " }";
    }
}
