/*
 * Extends BaseState with chat state: the current, recent and per-type conversations, paged room
 * and message results, members per conversation id, user lists with a filter lookup, and errors
 * reported by type with an ApiException.
 */
package com.sellatec.max.app.state;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avoscloud.leanchatlib.model.Room;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Notify;
import com.sellatec.max.app.entity.User;

import java.util.List;

public interface IMState extends BaseState {
	AVIMConversation getConversation();

	void setRoomResult(RoomResult roomResult);

	MessageResult getMessageResult();

	void setError(int type, ApiException exception);

	void setRooms(List<Room> rooms);

	void onConversationChanged(AVIMConversation conversation);

	void setCurrentConversation(AVIMConversation conversation);

	void setMembers(String conversationId, List<User> users);

	void setMessageResult(MessageResult messageResult);

	void setConversation(int type, AVIMConversation conversation);

    void setUsers(List<User> users);

    void setUserIds(List<String> userIds);

    List<String> getUserIds();

    List<User> findUsers(String filter);

    List<User> getUsers();

    AVIMTypedMessage getLastMessage();

    /**
	 * 获取最近对话
	 */
	AVIMConversation getRecentConversation();

	/**
	 * 返回当前对话
	 */
	AVIMConversation getCurrentConversation();

	/**
	 * 返回对话列表查询结果
	 */
	RoomResult getRoomResult();

	List<Room> getRooms();

	/**
	 * Paged message list, filled through FlowResult.setResult like the other results.
	 */
	public static class MessageResult extends FlowResult<Notify> {
	}

	/**
	 * Paged room list, returned by getRoomResult.
	 */
	public static class RoomResult extends FlowResult<Room> {
	}

}
