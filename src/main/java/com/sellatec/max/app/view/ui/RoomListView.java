package com.sellatec.max.app.view.ui;

import com.avoscloud.leanchatlib.model.Room;

import java.util.List;

/**
 * description: 显示房间列表
 */

public interface RoomListView extends IMView{

    /**
     * 显示房间列表
     */
    void showRooms(List<Room> items);

}
