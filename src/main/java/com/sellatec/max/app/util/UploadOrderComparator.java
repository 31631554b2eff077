/*
 * Orders UploadResult objects by ascending index, so FileUploader can restore input order after
 * tasks finish in any order. Elements of any other type fail the cast.
 */
package com.sellatec.max.app.util;

import java.util.Comparator;

final class UploadOrderComparator implements Comparator {

    public int compareByIndex(UploadResult lhs, UploadResult rhs) {
        int result;
        if (lhs.index == rhs.index) {
            result = 0;
        } else {
            result = lhs.index < rhs.index ? -1 : 1;
        }
        return result;
    }

    @Override
    public int compare(Object object, Object object2) {
        return compareByIndex((UploadResult) object, (UploadResult) object2);
    }

}
