package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for the cloud SDK's AVQuery: conditions, order and paging run over the objects of one
 * class in the in-process store (CloudServer). As on the server, a key may name a nested field
 * ("attr.type"), a condition on an array field holds when one element matches, and at most 100
 * objects come back unless limit says otherwise.
 */
public class AVQuery<T extends AVObject> {

    public enum CachePolicy {
        CACHE_ELSE_NETWORK, CACHE_ONLY, CACHE_THEN_NETWORK, IGNORE_CACHE, NETWORK_ELSE_CACHE, NETWORK_ONLY
    }

    private final String className;
    private final Class<T> clazz;
    private final List<Predicate<Map<String, Object>>> conditions = new ArrayList<>();
    private Comparator<Map<String, Object>> order;
    private int skip;
    private int limit = 100;

    public AVQuery(String className) {
        this(className, null);
    }

    AVQuery(String className, Class<T> clazz) {
        this.className = className;
        this.clazz = clazz;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        conditions.add(record -> matches(value(record, key), value));
        return this;
    }

    public AVQuery<T> whereNotEqualTo(String key, Object value) {
        conditions.add(record -> !matches(value(record, key), value));
        return this;
    }

    public AVQuery<T> whereContainedIn(String key, Collection<?> values) {
        conditions.add(record -> values.stream().anyMatch(value -> matches(value(record, key), value)));
        return this;
    }

    /**
     * Only objects with a point under the key, nearest first.
     */
    public AVQuery<T> whereNear(String key, AVGeoPoint point) {
        conditions.add(record -> value(record, key) instanceof AVGeoPoint);
        order = Comparator.comparingDouble(record -> point.distanceInKilometersTo((AVGeoPoint) value(record, key)));
        return this;
    }

    public AVQuery<T> orderByAscending(String key) {
        order = (a, b) -> compare(value(a, key), value(b, key));
        return this;
    }

    public AVQuery<T> orderByDescending(String key) {
        order = (a, b) -> compare(value(b, key), value(a, key));
        return this;
    }

    public AVQuery<T> skip(int skip) {
        this.skip = skip;
        return this;
    }

    public AVQuery<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Accepted: the in-process store is always reachable, so every policy reads it.
     */
    public AVQuery<T> setCachePolicy(CachePolicy policy) {
        // The policy is ignored in this stub, so every query reads the in-process store; the SDK's
        // AVQuery acts on the policy, and CACHE_ONLY, for example, answers from its local cache
        // alone.
        return this;
    }

    public List<T> find() throws AVException {
        List<T> found = new ArrayList<>();
        for (Map<String, Object> record : CloudServer.get().find(className, this::test, order, skip, limit)) {
            found.add(AVObject.fromRecord(clazz, className, record));
        }
        return found;
    }

    /**
     * The first match, or null when there is none.
     */
    public T getFirst() throws AVException {
        List<T> found = limit(1).find();
        return found.isEmpty() ? null : found.get(0);
    }

    public T get(String objectId) throws AVException {
        T found = whereEqualTo("objectId", objectId).getFirst();
        if (found == null) {
            throw new AVException(AVException.OBJECT_NOT_FOUND, "Object not found.");
        }
        return found;
    }

    public int count() throws AVException {
        return CloudServer.get().find(className, this::test, null, 0, -1).size();
    }

    public void findInBackground(FindCallback<T> callback) {
        AVOSCloud.inBackground(this::find, callback);
    }

    public void getInBackground(String objectId, GetCallback<T> callback) {
        AVOSCloud.inBackground(() -> get(objectId), callback);
    }

    private boolean test(Map<String, Object> record) {
        for (Predicate<Map<String, Object>> condition : conditions) {
            if (!condition.test(record)) {
                return false;
            }
        }
        return true;
    }

    private static Object value(Map<String, Object> record, String key) {
        Object value = record;
        for (String part : key.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
        }
        return value;
    }

    private static boolean matches(Object actual, Object expected) {
        if (actual instanceof Collection && !(expected instanceof Collection)) {
            return ((Collection<?>) actual).stream().anyMatch(item -> same(item, expected));
        }
        return same(actual, expected);
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        if (a instanceof AVObject && b instanceof AVObject) {
            return Objects.equals(((AVObject) a).getObjectId(), ((AVObject) b).getObjectId());
        }
        return Objects.equals(a, b);
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof Comparable && a.getClass() == b.getClass() ? ((Comparable<Object>) a).compareTo(b) : 0;
    }
}
