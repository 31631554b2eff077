/*
 * Routes an arbitrary task object to the matching TaskHandler.visit overload by testing its
 * runtime class against each known task type in a fixed order and casting it, so the compiler
 * binds each call to the type-specific overload. Dispatch is static and stateless, and it runs on
 * the caller's thread; the handler does the work. The first instanceof that matches wins, so the
 * order of tests decides where an object that is an instance of several listed types goes. Adding
 * a task type means adding both a TaskHandler overload and a branch here; otherwise dispatch
 * rejects the new type.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.task.AccountLoginTask;
import com.sellatec.max.app.task.ActivityListTask;
import com.sellatec.max.app.task.ActivityListTask2;
import com.sellatec.max.app.task.ActivityPageTask;
import com.sellatec.max.app.task.ActivityTagListTask;
import com.sellatec.max.app.task.ActivityTask;
import com.sellatec.max.app.task.BannerTask;
import com.sellatec.max.app.task.CheckContactsTask;
import com.sellatec.max.app.task.CheckUpdateTask;
import com.sellatec.max.app.task.CityMapTask;
import com.sellatec.max.app.task.CityNameTask;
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
import com.sellatec.max.app.task.LoadContactPlatformsTask;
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
import com.sellatec.max.app.task.PasswordLoginTask;
import com.sellatec.max.app.task.PicPlateListTask;
import com.sellatec.max.app.task.PostCommentTask;
import com.sellatec.max.app.task.PostTextTask;
import com.sellatec.max.app.task.ProfileTask;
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

public class TaskDispatcher {
    /**
     * handler is used only after a type matches, so a null handler fails with a
     * NullPointerException at the visit call. task may be any object.
     */
    public static void dispatch(TaskHandler handler, Object task) {
        // A null task matches no instanceof test and falls to the final else, where
        // task.getClass() throws a NullPointerException rather than an IllegalArgumentException.
        if (task instanceof CheckUpdateTask) {
            // The cast is what picks visit(CheckUpdateTask). Without it the call would not
            // compile, since TaskHandler has no visit(Object).
            handler.visit((CheckUpdateTask) task);
        } else if (task instanceof CityNameTask) {
            handler.visit((CityNameTask) task);
        } else if (task instanceof StatusListTask3) {
            // StatusListTask3 is tested well before StatusListTask2 and StatusListTask. If it
            // extends either of them, this earlier test keeps it on its own overload.
            handler.visit((StatusListTask3) task);
        } else if (task instanceof PostTextTask) {
            handler.visit((PostTextTask) task);
        } else if (task instanceof PostCommentTask) {
            // PostCommentTask comes before CommentListTask, CommentTask and ReplyCommentTask. If
            // it shares a class hierarchy with them, it is routed here first.
            handler.visit((PostCommentTask) task);
        } else if (task instanceof LikeTask) {
            handler.visit((LikeTask) task);
        } else if (task instanceof LoadJoinStatusTask) {
            handler.visit((LoadJoinStatusTask) task);
        } else if (task instanceof CityMapTask) {
            handler.visit((CityMapTask) task);
        } else if (task instanceof ActivityPageTask) {
            handler.visit((ActivityPageTask) task);
        } else if (task instanceof ActivityListTask) {
            // ActivityListTask precedes ActivityListTask2 and ActivityTask in the chain, so the
            // order among the activity types decides routing for any subclass relation between
            // them.
            handler.visit((ActivityListTask) task);
        } else if (task instanceof ActivityTagListTask) {
            handler.visit((ActivityTagListTask) task);
        } else if (task instanceof CommentListTask) {
            handler.visit((CommentListTask) task);
        } else if (task instanceof ActivityTask) {
            handler.visit((ActivityTask) task);
        } else if (task instanceof VerifySmsCodeTask) {
            handler.visit((VerifySmsCodeTask) task);
        } else if (task instanceof UserSignUpTask) {
            handler.visit((UserSignUpTask) task);
        } else if (task instanceof UserLoginTask) {
            handler.visit((UserLoginTask) task);
        } else if (task instanceof ResetPasswordTask) {
            handler.visit((ResetPasswordTask) task);
        } else if (task instanceof FriendListTask) {
            handler.visit((FriendListTask) task);
        } else if (task instanceof FetchUserListTask) {
            // FetchUserListTask, FetchUserSearchTask and FetchUserPageTask come before the plain
            // UserListTask and UserSearchTask branches. A subclass link from either family to the
            // other would favour the Fetch overload.
            handler.visit((FetchUserListTask) task);
        } else if (task instanceof FetchUserSearchTask) {
            handler.visit((FetchUserSearchTask) task);
        } else if (task instanceof FetchUserPageTask) {
            handler.visit((FetchUserPageTask) task);
        } else if (task instanceof UserTask) {
            // UserTask is tested after UserSignUpTask and UserLoginTask but before SaveUserTask,
            // UserSearchTask and the user list tasks. Any of those later types that extended
            // UserTask would be sent to visit(UserTask).
            handler.visit((UserTask) task);
        } else if (task instanceof SaveUserTask) {
            handler.visit((SaveUserTask) task);
        } else if (task instanceof AccountLoginTask) {
            handler.visit((AccountLoginTask) task);
        } else if (task instanceof UserSearchTask) {
            handler.visit((UserSearchTask) task);
        } else if (task instanceof UserListTask) {
            handler.visit((UserListTask) task);
        } else if (task instanceof PublishStatusTask) {
            handler.visit((PublishStatusTask) task);
        } else if (task instanceof LoadRoomsTask) {
            handler.visit((LoadRoomsTask) task);
        } else if (task instanceof StatusListTask2) {
            handler.visit((StatusListTask2) task);
        } else if (task instanceof CommentTask) {
            handler.visit((CommentTask) task);
        } else if (task instanceof StatusTask) {
            handler.visit((StatusTask) task);
        } else if (task instanceof UserListTask2) {
            handler.visit((UserListTask2) task);
        } else if (task instanceof LoadUsersTask) {
            handler.visit((LoadUsersTask) task);
        } else if (task instanceof ReplyCommentTask) {
            handler.visit((ReplyCommentTask) task);
        } else if (task instanceof StatusUpdateTask) {
            // StatusUpdateTask and StatusPageTask are tested after StatusTask. If either were a
            // StatusTask subclass, it would go to visit(StatusTask).
            handler.visit((StatusUpdateTask) task);
        } else if (task instanceof StatusPageTask) {
            handler.visit((StatusPageTask) task);
        } else if (task instanceof ActivityListTask2) {
            handler.visit((ActivityListTask2) task);
        } else if (task instanceof TravelEventTask) {
            handler.visit((TravelEventTask) task);
        } else if (task instanceof FetchNearbyUserTask) {
            handler.visit((FetchNearbyUserTask) task);
        } else if (task instanceof NotifyListTask) {
            handler.visit((NotifyListTask) task);
        } else if (task instanceof FollowUserTask) {
            // FollowUserTask sits ahead of FollowTask. If a subclass link exists between them, the
            // more specific one must stay first.
            handler.visit((FollowUserTask) task);
        } else if (task instanceof TravelQueryTask) {
            handler.visit((TravelQueryTask) task);
        } else if (task instanceof LoadContactPlatformsTask) {
            handler.visit((LoadContactPlatformsTask) task);
        } else if (task instanceof CheckContactsTask) {
            handler.visit((CheckContactsTask) task);
        } else if (task instanceof PicPlateListTask) {
            handler.visit((PicPlateListTask) task);
        } else if (task instanceof FollowTask) {
            handler.visit((FollowTask) task);
        } else if (task instanceof RecommendTask) {
            handler.visit((RecommendTask) task);
        } else if (task instanceof StateSyncTask) {
            handler.visit((StateSyncTask) task);
        } else if (task instanceof StatusListTask) {
            // StatusListTask is reached only after the StatusListTask3 and StatusListTask2 tests
            // fail to match.
            handler.visit((StatusListTask) task);
        } else if (task instanceof SignInTask) {
            handler.visit((SignInTask) task);
        } else if (task instanceof TravelTask) {
            handler.visit((TravelTask) task);
        } else if (task instanceof MarkNameTask) {
            handler.visit((MarkNameTask) task);
        } else if (task instanceof IntegralTask) {
            // IntegralTask is tested before IntegralTask2, while OrderTask2 below is tested before
            // OrderTask. Reordering either pair can change routing only if the two classes are
            // related by inheritance.
            handler.visit((IntegralTask) task);
        } else if (task instanceof GoodsListTask) {
            // GoodsListTask and LokerGoodsListTask are tested before GoodsTask and LokerGoodsTask
            // at the end of the chain.
            handler.visit((GoodsListTask) task);
        } else if (task instanceof LokerGoodsListTask) {
            handler.visit((LokerGoodsListTask) task);
        } else if (task instanceof IntegralTask2) {
            handler.visit((IntegralTask2) task);
        } else if (task instanceof OrderTask2) {
            handler.visit((OrderTask2) task);
        } else if (task instanceof WxPrePayTask) {
            handler.visit((WxPrePayTask) task);
        } else if (task instanceof OrderListTask) {
            handler.visit((OrderListTask) task);
        } else if (task instanceof OrderTask) {
            handler.visit((OrderTask) task);
        } else if (task instanceof ProfileTask) {
            handler.visit((ProfileTask) task);
        } else if (task instanceof MallPointTask) {
            handler.visit((MallPointTask) task);
        } else if (task instanceof ReturnResultTask) {
            handler.visit((ReturnResultTask) task);
        } else if (task instanceof MentionTask) {
            handler.visit((MentionTask) task);
        } else if (task instanceof PasswordLoginTask) {
            handler.visit((PasswordLoginTask) task);
        } else if (task instanceof CreateRunningTask) {
            // CreateRunningTask, SyncRunningTask and DestroyRunningTask each have their own
            // branch. Each therefore reaches its own overload even if they share a base class, as
            // long as that base class is not tested above them.
            handler.visit((CreateRunningTask) task);
        } else if (task instanceof SyncRunningTask) {
            handler.visit((SyncRunningTask) task);
        } else if (task instanceof DestroyRunningTask) {
            handler.visit((DestroyRunningTask) task);
        } else if (task instanceof StringListTask) {
            handler.visit((StringListTask) task);
        } else if (task instanceof TopicListTask) {
            // TopicListTask is tested just before TopicTask, and TeamTask is tested just before
            // TeamListTask below.
            handler.visit((TopicListTask) task);
        } else if (task instanceof TopicTask) {
            handler.visit((TopicTask) task);
        } else if (task instanceof StatusFeedTask) {
            handler.visit((StatusFeedTask) task);
        } else if (task instanceof WelcomeTask) {
            handler.visit((WelcomeTask) task);
        } else if (task instanceof TeamTask) {
            handler.visit((TeamTask) task);
        } else if (task instanceof TeamListTask) {
            handler.visit((TeamListTask) task);
        } else if (task instanceof BannerTask) {
            // Tests run top-down on every call, so a type this far down, like BannerTask, is found
            // only after dozens of failed instanceof checks. Moving frequent types up is safe only
            // when no listed supertype of theirs sits above them.
            handler.visit((BannerTask) task);
        } else if (task instanceof GoodsTask) {
            handler.visit((GoodsTask) task);
        } else if (task instanceof LokerGoodsTask) {
            // This is the last match before the fallback. A new branch can go anywhere in the
            // chain, as long as no listed supertype of the new type is tested earlier.
            handler.visit((LokerGoodsTask) task);
        } else {
            // Any unlisted type ends here, with its class name appended directly after the colon;
            // for example, a String gives "Unknown task object:java.lang.String". Subclasses of a
            // listed type never reach this line.
            throw new IllegalArgumentException("Unknown task object:" + task.getClass().getName());
        }
    }
}
