// Stand-in for the platform's hidden com.android.internal.util.Predicate, which the Android versions
// the host runs no longer have: Fresco 0.8.1 still names it (cache eviction and lookup by key).
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
