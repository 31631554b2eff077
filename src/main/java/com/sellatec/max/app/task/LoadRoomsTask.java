/*
 * Builds the room list from local tables, without the network, and publishes it through IMState.
 * call() runs getRooms() and then queryRooms(), which reads every room, attaches each room's last
 * message and sorts the list newest first with RoomSortComparator. onSuccess() then stores the
 * sorted list in the current RoomResult, or in a new one if none exists.
 */
package com.sellatec.max.app.task;

import com.avoscloud.leanchatlib.db.MessagesTable;
import com.avoscloud.leanchatlib.db.RoomsTable;
import com.avoscloud.leanchatlib.model.Room;
import com.sellatec.max.app.state.IMState;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LoadRoomsTask extends RequestTask {

    @Inject
    IMState imState;

    public LoadRoomsTask(int requestId) {
        super(requestId);
    }

    public List<Room> getRooms(){
        return queryRooms();
    }

    @Override
    public void onSuccess(Object result) {
        saveRooms((List<Room>) result);
    }

    public void saveRooms(List<Room> rooms){
        IMState.RoomResult result = imState.getRoomResult();
        if(result==null){
            result = new IMState.RoomResult();
        }
        // The list is stored with the fixed arguments 0 and 1000, whatever its length.
        result.setResult(0, 1000, rooms);
        imState.setRoomResult(result);
    }

    @Override
    public Object call() {
        return getRooms();
    }

    /**
     * call() only reads local tables, so this task reports that it needs no network.
     */
    @Override
    public boolean isNetworkRequired() {
        return false;
    }

    public List<Room> queryRooms() {
        RoomsTable table = RoomsTable.getCurrentUserInstance();
        List<Room> rooms = table.selectRooms();
        for(Room room:rooms) {
            // Each room's last message is attached before sorting because the comparator orders
            // rooms by that message's timestamp.
            room.setLastMessage(MessagesTable.getCurrentUserInstance().selectLastMessages(room.getConvid()));
        }
        Collections.sort(rooms, new RoomSortComparator(this));
        return rooms;
    }
}
