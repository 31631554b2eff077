/*
 * Turns the actions of one dynamic-feed view into presenter calls, and passes this view's listId
 * along so the results can be sent back to it. Some actions queue a task through presenter.submit.
 * Others call one of the presenter's request methods. presenter.dynamicStore is read for paging
 * offsets and holds the publish state. refresh asks for page 0 with mode "refresh". loadMore uses
 * mode "pull" and sets the offset to the number of items already cached, so the cached list size
 * acts as the paging cursor. Several branches cast the view to a concrete class, so the view must
 * match its query type.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.task.FollowUserTask;
import com.sellatec.max.app.task.PublishStatusTask;
import com.sellatec.max.app.task.ReplyCommentTask;
import com.sellatec.max.app.task.SaveUserTask;
import com.sellatec.max.app.task.StatusUpdateTask;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.fragment.DynamicDetailFragment;
import com.sellatec.max.app.view.ui.DetailView;
import com.sellatec.max.app.view.ui.DynamicView;
import com.sellatec.max.app.view.ui.FollowListCallback;
import com.sellatec.max.app.view.ui.TopicView;
import com.sellatec.max.app.view.ui.UserListView2;
import com.sellatec.max.app.view.ui.callback.ActivityRouter;
import com.sellatec.max.app.view.ui.callback.BitmapCallback;

import java.util.Map;

/**
 * One instance is bound to one view. Its only state is the three final fields set at construction.
 */
class DynamicListCallback implements ActivityRouter {

  private final DynamicPresenter presenter;
  /**
   * The presenter's id for the view this callback serves. Request methods receive it so their
   * results reach that view.
   */
  private final int listId;
  private final DynamicView view;

  DynamicListCallback(DynamicPresenter presenter, int listId, DynamicView view) {
    this.presenter = presenter;
    this.listId = listId;
    this.view = view;
  }

  @Override public Account getAccount() {
    return presenter.dynamicStore.getAccount();
  }

  @Override public void followUser(User user) {
    presenter.submit(new SaveUserTask(listId, user));
  }

  /**
   * Opening the comment tab reloads the detail and the first 10 comments from offset 0.
   */
  @Override public void trackCommentTab(String dynamicId) {
    presenter.requestDetail(listId, dynamicId);
    presenter.requestCommentPage(listId, "refresh", dynamicId, 0, 10);
  }

  @Override public void loadVideoThumbnail(String imageUrl, int width, int height, BitmapCallback callback) {
    presenter.loadBitmap(imageUrl, width, height, callback);
  }

  /**
   * Calls the presenter directly and does not check for null or empty source or statusId.
   */
  @Override public void likeStatus(String source, String statusId) {
    presenter.submit(new StatusUpdateTask(listId, source, statusId));
  }

  @Override public void postComment(String topicId, String comment, String to) {
    presenter.submit(new ReplyCommentTask(listId, topicId, comment, to));
  }

  /**
   * The publish state is set to 1 before the task is queued, so it stays 1 until resetState sets it
   * back to 0. The async flag only decides which task constructor is used.
   */
  @Override public void publish(Map<String, Object> body, boolean async) {
    // getSendState reads this value, so a view polling it sees 1 from this point on.
    presenter.dynamicStore.setPublishState(1);
    if (async) {
      presenter.submit(new PublishStatusTask(listId, body, true));
    } else {
      presenter.submit(new PublishStatusTask(listId, body));
    }
  }

  @Override public void refresh() {
    // Each branch starts again at offset 0. A query type with no case here, such as
    // DYNAMIC_DETAIL, requests nothing.
    switch(view.getQueryType()) {
      case DYNAMIC_TOPIC_LIST:
        presenter.requestTopicList(listId, "refresh", 0, 20);
        break;
      case DYNAMIC_FOLLOW_LIST:
        // The follow feed pages by message id, not by offset. Both cursors are null here; loadMore
        // passes the next id as the last argument.
        presenter.requestStatusList(listId, "refresh", null, null);
        break;
      case DYNAMIC_HOT_LIST:
        presenter.requestPage(listId, "refresh", 0, 20);
        break;
      case DYNAMIC_USER_LIST:
        // For DYNAMIC_USER_LIST the view must be a UserListView2, or this cast throws
        // ClassCastException.
        String key = ((UserListView2) view).getKey();
        presenter.requestUserPage(listId, "refresh", key, 0, 20);
        break;
      case TOPIC:
        Map<String, String> topicParams = ((TopicView) view).getTopicParams();
        String topicStr = topicParams.get("topic");

        // currentType must be present in the params because equals is called on it. A value other
        // than HOT or NEW requests nothing.
        if (topicParams.get("currentType").equals("HOT")) {
          presenter.requestHotPage(listId, "refresh", topicStr, 0, 20);
        } else if (topicParams.get("currentType").equals("NEW")) {
          // In NEW mode the topic name is requested along with the first page, as loadTopic
          // also does.
          presenter.requestTopicName(listId, topicStr);
          presenter.requestNewPage(listId, "refresh", topicStr, 0, 20);
        }

        break;
    }
  }

  @Override public void unfollowUser(User user) {
    presenter.submit(new SaveUserTask(listId, user));
  }

  @Override public void trackPraiseTab(String topicId) {
    presenter.requestDetail(listId, topicId);
    presenter.requestPraisePage(listId, "refresh", topicId, 0, 10);
  }

  @Override public void reportContent(String type, String targetId, String content) {
    // Only a DetailView can report. From any other view the call is dropped without notice. The
    // tag "dynamicDetail" goes with the report.
    if (view instanceof DetailView) {
      presenter.report(listId, "dynamicDetail", type, targetId, content);
    }
  }

  @Override public void loadMore() {
    switch(view.getQueryType()) {
      case DYNAMIC_TOPIC_LIST:
        // The offset is the number of cached topics. For example, 40 cached topics request offset
        // 40 with a limit of 20.
        if (ImageUtils.isEmpty(presenter.dynamicStore.getTopics())) {
          presenter.requestTopicList(listId, "pull", 0, 20);
        } else {
          presenter.requestTopicList(listId, "pull", presenter.dynamicStore.getTopics().size(), 20);
        }

        break;
      case DYNAMIC_FOLLOW_LIST:
        if (presenter.dynamicStore.getStatusFeed() == null
                || presenter.dynamicStore.getStatusFeed().size() == 0) {
          // start again
          presenter.requestStatusList(listId, "pull", null, null);
        } else {
          Status lastStatus =
                  presenter.dynamicStore.getStatusFeed().get(presenter.dynamicStore.getStatusFeed().size() - 1);
          // The cursor is one below the last cached status's messageId. A last id of 101 requests
          // "100".
          int messageId = lastStatus.getMessageId() - 1;
          // A last id of 1 or less gives 0 or below, so no request is made. A FollowListCallback
          // view is shown the cached feed again instead.
          if (messageId > 0) {
            String messageIdStr = String.valueOf(messageId);
            presenter.requestStatusList(listId, "pull", null, messageIdStr);
          } else {
            if (view instanceof FollowListCallback) {
              ((FollowListCallback) view).showStatusFeed(presenter.dynamicStore.getStatusFeed());
            }
          }
        }

        break;
      case DYNAMIC_HOT_LIST:

        // The hot list uses the same offset rule: its size, or 0 when the list is null or empty.
        if (presenter.dynamicStore.getStatusList() == null || presenter.dynamicStore.getStatusList().size() == 0) {
          presenter.requestPage(listId, "pull", 0, 20);
        } else {
          presenter.requestPage(listId, "pull", presenter.dynamicStore.getStatusList().size(), 20);
        }

        break;
      case DYNAMIC_USER_LIST:
        String key = ((UserListView2) view).getKey();
        // The cache is keyed by the view's key, so each user list pages on its own.
        if (presenter.dynamicStore.getStatuses(key) == null || presenter.dynamicStore.getStatuses(key).size() == 0) {
          presenter.requestUserPage(listId, "pull", key, 0, 20);
        } else {
          presenter.requestUserPage(listId, "pull", key, presenter.dynamicStore.getStatuses(key).size(),
                  20);
        }

        break;
      case DYNAMIC_DETAIL:
        Map<String, String> params = ((DynamicDetailFragment) view).getParams();
        // String.valueOf turns a missing value into the text "null", so a missing key does not
        // throw. It simply matches neither content type.
        String dynamicId = String.valueOf(params.get("dynamicId"));
        String contentType = String.valueOf(params.get("contentType"));
        if (contentType.equals("comment")) {
          // Detail lists page 10 at a time: comments through requestCommentPage and praises through
          // requestPraisePage.
          if (presenter.dynamicStore.getComments(dynamicId) == null || presenter.dynamicStore.getComments(dynamicId).size() <= 0) {
            presenter.requestCommentPage(listId, "pull", dynamicId, 0, 10);
          } else {
            presenter.requestCommentPage(listId, "pull", dynamicId, presenter.dynamicStore.getComments(dynamicId).size(),
                    10);
          }
        } else if (contentType.equals("praise")) {
          if (presenter.dynamicStore.getUsers(dynamicId) == null || presenter.dynamicStore.getUsers(dynamicId).size() <= 0) {
            presenter.requestPraisePage(listId, "pull", dynamicId, 0, 10);
          } else {
            presenter.requestPraisePage(listId, "pull", dynamicId, presenter.dynamicStore.getUsers(dynamicId).size(),
                    10);
          }
        }
        break;
      case TOPIC:
        Map<String, String> topicParams = ((TopicView) view).getTopicParams();
        String topicStr =  topicParams.get("topic");
        if (topicParams.get("currentType").equals("HOT")) {
          // HOT pages use the cache keyed by tag, and NEW pages use the cache keyed by topic. The
          // offset comes from whichever cache matches the current mode.
          if (ImageUtils.isEmpty(presenter.dynamicStore.getStatusesByTag(topicStr))) {
            presenter.requestHotPage(listId, "pull", topicStr, 0, 20);
          } else {
            presenter.requestHotPage(listId, "pull", topicStr, presenter.dynamicStore.getStatusesByTag(topicStr).size(),
                    20);
          }
        } else if (topicParams.get("currentType").equals("NEW")) {
          if (ImageUtils.isEmpty(presenter.dynamicStore.getStatusesByTopic(topicStr))) {
            presenter.requestNewPage(listId, "pull", topicStr, 0, 20);
          } else {
            presenter.requestNewPage(listId, "pull", topicStr, presenter.dynamicStore.getStatusesByTopic(topicStr).size(),
                    20);
          }
        }
        break;
    }
  }

  @Override public void deleteStatus(String dynamicId) {
    // A null or empty id is ignored. Any other id is wrapped in a FollowUserTask and queued.
    if (dynamicId != null && !dynamicId.equals("")) {
      presenter.submit(new FollowUserTask(listId, dynamicId));
    }
  }

  @Override public void deleteComment(String type, String commentId, String dynamicId) {
    presenter.deleteComment(listId, type, commentId, dynamicId);
  }

  @Override public void loadTopicNames() {
    presenter.requestTopicNames(listId);
  }

  @Override public void loadTopic(String topicId) {
    presenter.requestTopicName(listId, topicId);
    // This is the same pair of requests that refresh makes in NEW mode.
    presenter.requestNewPage(listId, "refresh", topicId, 0, 20);
  }

  @Override public void requestLocation() {
    presenter.requestLocation(listId);
  }

  @Override public void resetState() {
    // Sets the publish state back to 0, the value publish replaces with 1.
    presenter.dynamicStore.setPublishState(0);
  }

  @Override public int getSendState() {
    return presenter.dynamicStore.getPublishState();
  }

  @Override public int getDraftStatus() {
    return presenter.dynamicStore.getDraftResendState();
  }

  /**
   * Needs a TopicView. When that mode's cache is empty it makes a network refresh. Otherwise it
   * shows the cached statuses without a request: HOT passes them to appendStatuses and NEW passes
   * them to showStatuses, both with true.
   */
  @Override public void reloadStatuses() {
    Map<String, String> topicParams = ((TopicView) view).getTopicParams();
    String topicStr = topicParams.get("topic");
    if (topicParams.get("currentType").equals("HOT")) {
      if (ImageUtils.isEmpty(presenter.dynamicStore.getStatusesByTag(topicStr))) {
        presenter.requestHotPage(listId, "refresh", topicStr, 0, 20);
      } else {
        ((TopicView) view).appendStatuses(presenter.dynamicStore.getStatusesByTag(topicStr), true);
      }

    } else if (topicParams.get("currentType").equals("NEW")) {
      if (ImageUtils.isEmpty(presenter.dynamicStore.getStatusesByTopic(topicStr))) {
        presenter.requestNewPage(listId, "refresh", topicStr, 0, 20);
      } else {
        ((TopicView) view).showStatuses(presenter.dynamicStore.getStatusesByTopic(topicStr), true);
      }
    }
  }
}
