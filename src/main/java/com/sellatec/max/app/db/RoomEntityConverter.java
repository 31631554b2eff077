/*
 * Converts Room rows with Cupboard's reflection, adding one exclusion on top of the default rules
 * in super.isIgnored. Because that excludes the Message field, AppDatabaseHelper.findRoom loads
 * the last message itself through getLastMessageId.
 */
package com.sellatec.max.app.db;

import com.sellatec.max.app.entity.db.Message;
import com.sellatec.max.app.entity.db.Room;

import java.lang.reflect.Field;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.convert.ReflectiveEntityConverter;

class RoomEntityConverter extends ReflectiveEntityConverter<Room> {
    final RoomConverterFactory factory;

    RoomEntityConverter(RoomConverterFactory factory, Cupboard cupboard, Class type) {
        super(cupboard, type);
        this.factory = factory;
    }

    // Message fields are not stored as columns of the room table
    @Override
    protected boolean isIgnored(Field field) {
        return super.isIgnored(field) || field.getType() == Message.class;
    }
}
