/*
 * Orders Room objects by their last message's timestamp, newest first, for
 * LoadRoomsTask.queryRooms.
 */
package com.sellatec.max.app.task;

import com.avoscloud.leanchatlib.model.Room;

import java.util.Comparator;

class RoomSortComparator implements Comparator{

    final LoadRoomsTask loadTask;

    RoomSortComparator(LoadRoomsTask task){
        this.loadTask = task;
    }

    /**
     * For example, timestamps 200 and 100 give res 100, so the method returns -1 and the 200 room
     * sorts first. If either room has no last message, the pair counts as equal. Returning only
     * the sign of the long difference means it is never cast to int.
     */
    public int compareRooms(Room from, Room to){
        if(from.getLastMessage()==null||to.getLastMessage()==null){
            return 0;
        } else {
            long res = from.getLastMessage().getTimestamp() - to.getLastMessage().getTimestamp();
            if(res>0){
                return -1;
            }
            if(res<0){
                return 1;
            }
            return 0;
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareRooms((Room)lhs, (Room)rhs);
    }
}
