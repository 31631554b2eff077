package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.state.IMState;

/**
 * description: 房间视图
 */

public interface RoomView extends IMView {

    /**
     * 显示房间结果
     */
    void showRoomResult(IMState.RoomResult item);

}
