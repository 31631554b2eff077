/*
 * Declares one visit overload per task type, plus one taking the AppContext; TaskDispatcher calls
 * these after narrowing an Object by instanceof, and an implementation decides what each overload
 * does. Java resolves overloads from the static type, so code that already holds a concrete task
 * can call visit directly and skip the dispatcher. The interface carries the javax.inject
 * @Singleton scope annotation, and ComponentBuilder.build returns a DaggerTaskHandler as its
 * implementation. Every overload returns void, so any result has to come back through the task
 * object or another channel, not through the call.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.task.AccountLoginTask;
import com.sellatec.max.app.task.ActivityListTask;
import com.sellatec.max.app.task.ActivityListTask2;
import com.sellatec.max.app.task.ActivityPageTask;
import com.sellatec.max.app.task.ActivityTagListTask;
import com.sellatec.max.app.task.ActivityTask;
import com.sellatec.max.app.task.CityMapTask;
import com.sellatec.max.app.task.CommentListTask;
import com.sellatec.max.app.task.CommentTask;
import com.sellatec.max.app.task.CreateRunningTask;
import com.sellatec.max.app.task.DestroyRunningTask;
import com.sellatec.max.app.task.FetchNearbyUserTask;
import com.sellatec.max.app.task.FetchUserListTask;
import com.sellatec.max.app.task.FetchUserPageTask;
import com.sellatec.max.app.task.FetchUserSearchTask;
import com.sellatec.max.app.task.FollowTask;
import com.sellatec.max.app.task.FollowUserTask;
import com.sellatec.max.app.task.FriendListTask;
import com.sellatec.max.app.task.GoodsListTask;
import com.sellatec.max.app.task.GoodsTask;
import com.sellatec.max.app.task.IntegralTask;
import com.sellatec.max.app.task.IntegralTask2;
import com.sellatec.max.app.task.LikeTask;
import com.sellatec.max.app.task.LoadJoinStatusTask;
import com.sellatec.max.app.task.LoadRoomsTask;
import com.sellatec.max.app.task.LoadUsersTask;
import com.sellatec.max.app.task.LokerGoodsListTask;
import com.sellatec.max.app.task.LokerGoodsTask;
import com.sellatec.max.app.task.MallPointTask;
import com.sellatec.max.app.task.MarkNameTask;
import com.sellatec.max.app.task.MentionTask;
import com.sellatec.max.app.task.NotifyListTask;
import com.sellatec.max.app.task.OrderListTask;
import com.sellatec.max.app.task.OrderTask;
import com.sellatec.max.app.task.OrderTask2;
import com.sellatec.max.app.task.PicPlateListTask;
import com.sellatec.max.app.task.PublishStatusTask;
import com.sellatec.max.app.task.RecommendTask;
import com.sellatec.max.app.task.ReplyCommentTask;
import com.sellatec.max.app.task.ResetPasswordTask;
import com.sellatec.max.app.task.ReturnResultTask;
import com.sellatec.max.app.task.SaveUserTask;
import com.sellatec.max.app.task.SignInTask;
import com.sellatec.max.app.task.StateSyncTask;
import com.sellatec.max.app.task.StatusFeedTask;
import com.sellatec.max.app.task.StatusListTask;
import com.sellatec.max.app.task.StatusListTask2;
import com.sellatec.max.app.task.StatusListTask3;
import com.sellatec.max.app.task.StatusPageTask;
import com.sellatec.max.app.task.StatusTask;
import com.sellatec.max.app.task.StatusUpdateTask;
import com.sellatec.max.app.task.StringListTask;
import com.sellatec.max.app.task.SyncRunningTask;
import com.sellatec.max.app.task.TeamListTask;
import com.sellatec.max.app.task.TeamTask;
import com.sellatec.max.app.task.TopicListTask;
import com.sellatec.max.app.task.TopicTask;
import com.sellatec.max.app.task.TravelEventTask;
import com.sellatec.max.app.task.TravelQueryTask;
import com.sellatec.max.app.task.TravelTask;
import com.sellatec.max.app.task.UserListTask;
import com.sellatec.max.app.task.UserListTask2;
import com.sellatec.max.app.task.UserSearchTask;
import com.sellatec.max.app.task.UserSignUpTask;
import com.sellatec.max.app.task.UserLoginTask;
import com.sellatec.max.app.task.UserTask;
import com.sellatec.max.app.task.VerifySmsCodeTask;
import com.sellatec.max.app.task.WelcomeTask;
import com.sellatec.max.app.task.WxPrePayTask;
import com.sellatec.max.app.task.CityNameTask;
import com.sellatec.max.app.task.CheckUpdateTask;
import com.sellatec.max.app.task.PostCommentTask;
import com.sellatec.max.app.task.PostTextTask;
import com.sellatec.max.app.task.BannerTask;
import com.sellatec.max.app.task.PasswordLoginTask;
import com.sellatec.max.app.task.ProfileTask;
import com.sellatec.max.app.task.LoadContactPlatformsTask;
import com.sellatec.max.app.task.CheckContactsTask;

import javax.inject.Singleton;

/**
 * Task object handler defination.
 *
*/
@Singleton
public interface TaskHandler {
    /**
     * dispatch has no AppContext branch, so this overload is reached only by calls whose argument
     * is statically typed AppContext.
     */
    void visit(AppContext task);

    void visit(BannerTask task);

    void visit(LikeTask task);

    void visit(MentionTask task);

    void visit(AccountLoginTask task);

    void visit(SignInTask task);

    /**
     * StatusListTask, StatusListTask2 and StatusListTask3 have distinct overloads. A call site
     * holding a StatusListTask3 reference binds to its own overload at compile time, even if that
     * class extends StatusListTask.
     */
    void visit(StatusListTask task);

    void visit(MarkNameTask task);

    /**
     * When calling directly, a variable declared as ActivityListTask binds here even if it holds
     * an ActivityListTask2, because overloads are chosen at compile time. Only TaskDispatcher
     * selects by runtime class.
     */
    void visit(ActivityListTask task);

    void visit(CommentListTask task);

    void visit(ActivityPageTask task);

    void visit(PicPlateListTask task);

    void visit(ActivityTagListTask task);

    void visit(CityMapTask task);

    void visit(ActivityTask task);

    void visit(FollowTask task);

    void visit(GoodsTask task);

    void visit(GoodsListTask task);

    void visit(StatusListTask2 task);

    void visit(IntegralTask task);

    /**
     * dispatch tests LokerGoodsTask last, so it is matched only after every other branch has
     * failed.
     */
    void visit(LokerGoodsTask task);

    void visit(LokerGoodsListTask task);

    void visit(MallPointTask task);

    /**
     * OrderTask and OrderTask2 are separate overloads. Renaming or merging them requires matching
     * changes to the dispatch chain, which names each type explicitly.
     */
    void visit(OrderTask task);

    void visit(OrderListTask task);

    void visit(UserSearchTask task);

    void visit(UserListTask task);

    void visit(RecommendTask task);

    /**
     * If ReplyCommentTask or PostCommentTask extend CommentTask, a direct call with a
     * CommentTask-typed variable reaches this overload whatever the runtime class.
     */
    void visit(CommentTask task);

    void visit(StatusTask task);

    void visit(StatusListTask3 task);

    void visit(UserListTask2 task);

    void visit(TeamListTask task);

    void visit(TeamTask task);

    void visit(StatusFeedTask task);

    void visit(TopicListTask task);

    void visit(StringListTask task);

    void visit(TopicTask task);

    void visit(StatusPageTask task);

    void visit(UserTask task);

    void visit(ActivityListTask2 task);

    void visit(NotifyListTask task);

    void visit(OrderTask2 task);

    void visit(WxPrePayTask task);

    void visit(TravelTask task);

    void visit(StateSyncTask task);

    void visit(TravelEventTask task);

    void visit(ResetPasswordTask task);

    void visit(LoadRoomsTask task);

    void visit(LoadUsersTask task);

    void visit(CreateRunningTask task);

    void visit(DestroyRunningTask task);

    void visit(SyncRunningTask task);

    void visit(IntegralTask2 task);

    void visit(TravelQueryTask task);

    void visit(CityNameTask task);

    void visit(PasswordLoginTask task);

    void visit(ReturnResultTask task);

    void visit(SaveUserTask task);

    void visit(FetchUserListTask task);

    void visit(FetchUserSearchTask task);

    void visit(FriendListTask task);

    void visit(UserLoginTask task);

    void visit(FetchUserPageTask task);

    void visit(FetchNearbyUserTask task);

    void visit(UserSignUpTask task);

    void visit(VerifySmsCodeTask task);

    void visit(WelcomeTask task);

    void visit(ProfileTask task);

    /**
     * dispatch tests this type first, so each dispatched CheckUpdateTask costs a single instanceof
     * check.
     */
    void visit(CheckUpdateTask task);

    void visit(LoadContactPlatformsTask task);

    void visit(CheckContactsTask task);

    void visit(PostCommentTask task);

    void visit(PostTextTask task);

    void visit(ReplyCommentTask task);

    /**
     * Parameter names such as statusUpdateTask differ from the rest but have no effect on overload
     * selection or on implementations.
     */
    void visit(StatusUpdateTask statusUpdateTask);

    void visit(PublishStatusTask statusTask);

    void visit(FollowUserTask followTask);

    /**
     * The position of an overload in this interface does not affect routing, unlike the order of
     * tests in dispatch, which does.
     */
    void visit(LoadJoinStatusTask task);
}
