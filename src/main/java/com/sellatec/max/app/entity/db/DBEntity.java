/*
 * Gives subclasses a public, nullable Long _id that get_id and set_id read and write.
 */
package com.sellatec.max.app.entity.db;

import com.sellatec.max.app.entity.Entity;

public abstract class DBEntity extends Entity{

    public Long _id;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
