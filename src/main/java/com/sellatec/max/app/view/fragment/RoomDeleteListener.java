/*
 * Confirm button for deleting a chat room from the notification list: removes the room by its
 * conversation id from the current user's RoomsTable, then drops the same Room from the adapter's
 * list and refreshes the list.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

import com.avoscloud.leanchatlib.db.RoomsTable;
import com.avoscloud.leanchatlib.model.Room;

class RoomDeleteListener implements DialogInterface.OnClickListener {
    final NotifyListFragment fragment;
    final Room room;

    RoomDeleteListener(NotifyListFragment fragment, Room room) {
        this.fragment = fragment;
        this.room = room;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RoomsTable.getCurrentUserInstance()
                .deleteRoom(room.getConvid());
        // List.remove(Object) matches by equals, so the Room given at construction must equal an
        // entry in the adapter's list to be removed from view.
        fragment.adapter.getItems().remove(room);
        fragment.adapter.notifyDataSetChanged();
    }
}
