package com.avos.avoscloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the cloud SDK's AVObject: an object of a class in the in-process store
 * (CloudServer). Changes made with put/remove are sent on save; fetch reads the stored object.
 * Typed subclasses (AVUser and its subclasses) are made with their no-argument constructor.
 */
public class AVObject {

    static final Object REMOVED = new Object();

    private final String className;
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    private final Map<String, Object> data = new HashMap<>();
    private final Map<String, Object> changes = new HashMap<>();

    public AVObject(String className) {
        this.className = className;
    }

    public static <T extends AVObject> AVQuery<T> getQuery(Class<T> clazz) {
        AVObject object = create(clazz, null);
        return new AVQuery<>(object.className, clazz);
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public synchronized void put(String key, Object value) {
        data.put(key, value);
        changes.put(key, value);
    }

    public synchronized void remove(String key) {
        data.remove(key);
        changes.put(key, REMOVED);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public boolean has(String key) {
        return data.containsKey(key);
    }

    public boolean containsKey(String key) {
        return data.containsKey(key);
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(data.get(key));
    }

    public AVFile getAVFile(String key) {
        Object value = data.get(key);
        return value instanceof AVFile ? (AVFile) value : null;
    }

    public AVGeoPoint getAVGeoPoint(String key) {
        Object value = data.get(key);
        return value instanceof AVGeoPoint ? (AVGeoPoint) value : null;
    }

    public JSONObject getJSONObject(String key) {
        Object value = data.get(key);
        return value instanceof Map ? (JSONObject) encode(value) : null;
    }

    public <V> Map<String, V> getMap(String key) {
        Object value = data.get(key);
        return value instanceof Map ? (Map<String, V>) value : null;
    }

    /**
     * The fields as JSON, with objectId, createdAt and updatedAt; files, points, dates and objects
     * are {"__type": ...} objects.
     */
    public JSONObject toJSONObject() {
        Map<String, Object> json = new LinkedHashMap<>(data);
        json.put("objectId", objectId);
        json.put("createdAt", createdAt == null ? null : iso().format(createdAt));
        json.put("updatedAt", updatedAt == null ? null : iso().format(updatedAt));
        return (JSONObject) encode(json);
    }

    /**
     * Unsaved files and objects put in this one are saved first, as the SDK does.
     */
    public synchronized void save() throws AVException {
        Map<String, Object> sent = new HashMap<>();
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            Object value = change.getValue();
            if (value instanceof AVFile && ((AVFile) value).getObjectId() == null) {
                ((AVFile) value).save();
            } else if (value instanceof AVObject && ((AVObject) value).objectId == null) {
                ((AVObject) value).save();
            }
            sent.put(change.getKey(), value == REMOVED ? value : CloudServer.copy(value));
        }
        apply(CloudServer.get().save(className, objectId, sent, password()), false);
        changes.clear();
        onServerData();
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    public void saveInBackground(SaveCallback callback) {
        AVOSCloud.inBackground(() -> {
            save();
            return null;
        }, callback);
    }

    public void fetch() throws AVException {
        apply(CloudServer.get().fetch(className, objectId), true);
        changes.clear();
        onServerData();
    }

    public <T extends AVObject> void fetchInBackground(GetCallback<T> callback) {
        AVOSCloud.inBackground(() -> {
            fetch();
            return (T) this;
        }, callback);
    }

    public void delete() throws AVException {
        CloudServer.get().delete(className, objectId);
    }

    String password() {
        return null;
    }

    void onServerData() {
    }

    AVObject pointer() {
        AVObject pointer = create(null, className);
        pointer.objectId = objectId;
        return pointer;
    }

    Map<String, Object> record() {
        Map<String, Object> record = new HashMap<>(data);
        record.put("objectId", objectId);
        record.put("createdAt", createdAt);
        record.put("updatedAt", updatedAt);
        return record;
    }

    private void apply(Map<String, Object> record, boolean all) {
        objectId = (String) record.remove("objectId");
        createdAt = date(record.remove("createdAt"));
        updatedAt = date(record.remove("updatedAt"));
        if (all) {
            data.clear();
            data.putAll(record);
        }
    }

    static <T extends AVObject> T fromRecord(Class<T> clazz, String className, Map<String, Object> record) {
        T object = create(clazz, className);
        ((AVObject) object).apply(record, true);
        return object;
    }

    static <T extends AVObject> T create(Class<T> clazz, String className) {
        if (clazz != null) {
            try {
                return clazz.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(clazz + " needs a public no-argument constructor", e);
            }
        }
        AVObject object = className.equals("_User") ? new AVUser()
                : className.equals("_Installation") ? new AVInstallation() : new AVObject(className);
        return (T) object;
    }

    static Object encode(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return new JSONObject(map);
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(encode(item));
            }
            return new JSONArray(list);
        }
        if (value instanceof Date) {
            return typed("Date", "iso", iso().format((Date) value));
        }
        if (value instanceof AVGeoPoint) {
            AVGeoPoint point = (AVGeoPoint) value;
            return typed("GeoPoint", "latitude", point.getLatitude(), "longitude", point.getLongitude());
        }
        if (value instanceof AVFile) {
            AVFile file = (AVFile) value;
            return typed("File", "objectId", file.getObjectId(), "name", file.getName(), "url", file.getUrl());
        }
        if (value instanceof AVObject) {
            AVObject object = (AVObject) value;
            return typed("Pointer", "className", object.className, "objectId", object.objectId);
        }
        return value;
    }

    static Object decode(Object json) {
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(decode(((JSONArray) json).opt(i)));
            }
            return list;
        }
        if (!(json instanceof JSONObject)) {
            return json == JSONObject.NULL ? null : json;
        }
        JSONObject object = (JSONObject) json;
        switch (object.optString("__type")) {
            case "Date":
                return date(object.optString("iso"));
            case "GeoPoint":
                return new AVGeoPoint(object.optDouble("latitude"), object.optDouble("longitude"));
            case "File":
                return new AVFile(object.optString("objectId"), object.optString("name"), object.optString("url"));
            case "Pointer":
                AVObject pointer = create(null, object.optString("className"));
                pointer.objectId = object.optString("objectId");
                return pointer;
            default:
                Map<String, Object> map = new HashMap<>();
                for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, decode(object.opt(key)));
                }
                return map;
        }
    }

    private static JSONObject typed(String type, Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("__type", type);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return new JSONObject(map);
    }

    private static Date date(Object value) {
        if (!(value instanceof String)) {
            return (Date) value;
        }
        try {
            return iso().parse((String) value);
        } catch (ParseException e) {
            return null;
        }
    }

    private static SimpleDateFormat iso() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
