/*
 * Plugs RoomEntityConverter into Cupboard for the Room type only; returning null for any other
 * type lets Cupboard use its default converters.
 */
package com.sellatec.max.app.db;

import com.sellatec.max.app.entity.db.Room;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.EntityConverterFactory;

final class RoomConverterFactory implements EntityConverterFactory {

    @Override
    public <T> EntityConverter<T> create(Cupboard cupboard, Class<T> type) {
        return type == Room.class ? (EntityConverter<T>) new RoomEntityConverter(this, cupboard, Room.class) : null;
    }
}
