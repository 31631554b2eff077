/*
 * Maps each enum constant to the integer stored for it and back again, so queries can filter on
 * getValue().
 */
package com.avoscloud.leanchatlib.model;

/**
 * The "type" attribute of a conversation: 0 for a chat of two, 1 for a group.
 */
public enum ConversationType {
    Single(0), Group(1);

    private final int value;

    ConversationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for a value that is neither type.
     */
    public static ConversationType fromInt(int value) {
        // Scans values() in declaration order, so if two constants shared a number, the later one
        // could never be returned.
        for (ConversationType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
