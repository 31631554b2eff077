/*
 * Base class for the app's data objects. It gives them fastjson parsing and serialization, plus a
 * reflective toString on which equals and hashCode rest. fromList and fromMap convert loose lists
 * or maps by writing them to JSON text and parsing that text into the target class, dropping empty
 * maps on the way.
 */
package com.sellatec.max.app.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.avos.avoscloud.AVUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class Entity implements Serializable {

    // Skips empty maps when serializing
    private static PropertyFilter propertyFilter = new PropertyFilter() {
	    @Override
	    public boolean apply(Object o, String label, Object value) {
		if (value != null && value instanceof Map) {
		    Map<?, ?> valueMap = (Map<?, ?>) value;
		    return !valueMap.isEmpty();
		}
		return true;
	    }
	};

    public static <T extends Entity> T fromJson(String json, Class<T> clazz) {
	return JSON.parseObject(json, clazz);
    }

    public static <T extends Entity> List<T> fromList(List objList, Class<T> clazz) {
	// Round-trips through JSON text, so objList may hold maps or beans as long as their keys match
	// the target class's properties.
	return JSON.parseArray(JSON.toJSONString(objList, propertyFilter, new SerializerFeature[0]), clazz);
    }

    public static <T extends Entity> T fromMap(Map objMap, Class<T> clazz) {
	return JSON.parseObject(JSON.toJSONString(objMap, propertyFilter, new SerializerFeature[0]), clazz);
    }

    /**
     * Builds the getter name from the field name ("title" gives getTitle) and calls it by
     * reflection. Null becomes "null", and a Date is formatted as yyyy-MM-dd HH:mm:ss. If no
     * public getter of that name exists, the exception is printed and null is returned.
     */
    private String getFieldValue(String fieldName) {
	char firstChar = Character.toUpperCase(fieldName.charAt(0));
	String tailChars = fieldName.length() > 1 ? fieldName.substring(1) : "";
	String getterName = String.format("get%c%s", firstChar, tailChars);
	String valueStr = null;

	try {
	    Class<?> clazz = this.getClass();
	    Method getter = clazz.getMethod(getterName);
	    Object value = getter.invoke(this);
	    if (value == null) {
		valueStr = "null";
	    } else if (value instanceof Date) {
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		valueStr = formater.format((Date) value);
	    } else {
		valueStr = value.toString();
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}

	return valueStr;
    }

    @Override
    public boolean equals(Object otherObj) {
	// Equality rests on toString, so two objects of the same class are equal when every listed
	// field renders the same text.
	return otherObj != null && otherObj.getClass() == getClass() && otherObj.toString().equals(toString());
    }

    @Override
    public int hashCode() {
	// Built from the same toString text that equals compares.
	return toString().hashCode();
    }

    public String toJSONString() {
	return JSON.toJSONString(this);
    }

    @Override
    public String toString() {
	List<String> strList = new ArrayList<String>();

	Class<?> clazz = this.getClass();
	// getDeclaredFields returns only the runtime class's own fields, so an Order's text leaves out
	// the fields it inherits from OrderForm.
	Field[] fields = clazz.getDeclaredFields();
	for (Field field : fields) {
	    int modifiers = field.getModifiers();
	    if (Modifier.isStatic(modifiers)) {
		continue;
	    }
	    String fieldName = field.getName();
	    String fieldValue = getFieldValue(fieldName);
	    strList.add(String.format("%s: %s", fieldName, fieldValue));
	}

	return "{ " + AVUtils.joinCollection(strList, ", ") + " }";
    }

}
