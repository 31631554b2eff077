/*
 * Stores the point as latitude and longitude content keys; unset, getLocation gives null.
 */
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/**
 * Stand-in for the IM SDK's location message (type -5): a point and its text (the address).
 */
@AVIMMessageType(type = -5)
public class AVIMLocationMessage extends AVIMTypedMessage {
    public AVGeoPoint getLocation() {
        return fields.containsKey("latitude")
                ? new AVGeoPoint(fields.getDoubleValue("latitude"), fields.getDoubleValue("longitude")) : null;
    }

    public void setLocation(AVGeoPoint location) {
        fields.put("latitude", location.getLatitude());
        fields.put("longitude", location.getLongitude());
    }

    public String getText() {
        return fields.getString("text");
    }

    public void setText(String text) {
        fields.put("text", text);
    }
}
