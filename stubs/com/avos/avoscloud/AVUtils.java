package com.avos.avoscloud;

import java.util.Collection;

/**
 * Stand-in for the cloud SDK's AVUtils: the helper the app calls.
 */
public class AVUtils {

    public static String joinCollection(Collection<String> collection, String separator) {
        return String.join(separator, collection);
    }
}
