/*
 * Widens an int row id to the long that SystemMessage's set_id takes; widening an int never loses
 * a value.
 */
package com.avoscloud.leanchatlib.model;

import com.sellatec.max.app.entity.db.SystemMessage;

/**
 * A row of SysMessagesTable: the app's system message, whose id is the table's row id.
 */
public class SysMessage extends SystemMessage {
    public void setId(int id) {
        set_id((long) id);
    }
}
