/*
 * Declares what a view for social content must offer, extending BaseState. Its show and add
 * methods hand it lists or single items of topics, statuses, comments and users, each tagged by a
 * status code, key, tag or topic ID. Its get methods look the same kinds of items up by key, ID,
 * tag, name or URL. The interface itself fixes no call order and holds no state.
 */
package com.sellatec.max.app.state;

import android.graphics.Bitmap;

import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.Topic;
import com.sellatec.max.app.entity.User;

import java.util.List;

public interface SocialContentView extends BaseState {
	
	List<String> getTopicNames();

	List<Topic> getTopics();

	void showTopicNames(int code, List<String> topicNames);
	
	void showTopicsByTag(int code, String tag, List<Topic> topics);
	
	void showComments(String key, String type, List<Comment> comments);
	
	void showStatusesByIndex(int code, String tag, String type, List<Status> statuses);

	void addTopic(int code, Topic topic);

	void addComment(String message, Comment comment);

	/**
	 * setBitmap and getBitmap both identify an image by its URL string.
	 */
	void setBitmap(String url, Bitmap bitmap);
	
	void showStatuses(String key, List<Status> statuses);

	void addStatusForUser(String key, Status status);

	void showStatusesForUser(String key, List<Status> statuses);
	
	void showStatusesByTag(int code, String tag, String topicId, List<Status> statuses);

	void showStatusesForTopic(String topicId, String name, List<Status> statuses);

	void addStatus(Status status);


	void showUsers(String type, String key, List<User> users);
	
	Status getStatus(String statusId);
	
	List<Comment> getComments(String key);

	User getFollowToggledUser();
	
	List<User> getUsers(String key);
		
	List<Status> getStatuses(String key);

	List<Status> getStatusList();
	
	List<Status> getStatusFeed();

	List<Status> getStatusesByTag(String topic);

	List<Status> getStatusesByTopic(String name);

	Bitmap getBitmap(String url);

	Topic getTopic(String topicId);


}
