package com.sellatec.max.app.component;

import com.avoscloud.leanchatlib.model.Room;
import com.avoscloud.leanchatlib.model.RunningInfo;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.AppContextMembersInjector;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.ActivityTag;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.entity.City;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.entity.ContactPlatform;
import com.sellatec.max.app.entity.FindFollowResult;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.entity.Integral;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.entity.MallAvailablePoint;
import com.sellatec.max.app.entity.Notify;
import com.sellatec.max.app.entity.Order;
import com.sellatec.max.app.entity.PicPlate;
import com.sellatec.max.app.entity.Recommend;
import com.sellatec.max.app.entity.ReturnResult;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.Team;
import com.sellatec.max.app.entity.Topic;
import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.WXPrePay;
import com.sellatec.max.app.entity.Welcome;
import com.sellatec.max.app.presenter.ChatPresenterFactory;
import com.sellatec.max.app.presenter.DynamicPresenter;
import com.sellatec.max.app.presenter.DynamicPresenterFactory;
import com.sellatec.max.app.presenter.FriendListManagerFactory;
import com.sellatec.max.app.presenter.IMPresenter;
import com.sellatec.max.app.presenter.LokerPresenter;
import com.sellatec.max.app.presenter.LokerPresenterFactory;
import com.sellatec.max.app.presenter.MainPresenter;
import com.sellatec.max.app.presenter.PresenterFactory;
import com.sellatec.max.app.presenter.TravelPresenter;
import com.sellatec.max.app.presenter.TravelPresenterFactory;
import com.sellatec.max.app.presenter.UserPresenter;
import com.sellatec.max.app.state.AppStateStore;
import com.sellatec.max.app.state.IMState;
import com.sellatec.max.app.state.LokerState;
import com.sellatec.max.app.state.SocialContentView;
import com.sellatec.max.app.state.TravelState;
import com.sellatec.max.app.state.UserState;
import com.sellatec.max.app.task.AccountLoginTask;
import com.sellatec.max.app.task.AccountLoginTaskMembersInjector;
import com.sellatec.max.app.task.ActivityListTask;
import com.sellatec.max.app.task.ActivityListTask2;
import com.sellatec.max.app.task.ActivityListTaskInjector;
import com.sellatec.max.app.task.ActivityListTaskMembersInjector;
import com.sellatec.max.app.task.ActivityPageTask;
import com.sellatec.max.app.task.ActivityPageTaskMembersInjector;
import com.sellatec.max.app.task.ActivityTagListTask;
import com.sellatec.max.app.task.ActivityTagListTaskMembersInjector;
import com.sellatec.max.app.task.ActivityTask;
import com.sellatec.max.app.task.ActivityTaskInjector;
import com.sellatec.max.app.task.BannerTask;
import com.sellatec.max.app.task.BannerTaskInjector;
import com.sellatec.max.app.task.CheckContactsTask;
import com.sellatec.max.app.task.CheckContactsTaskInjector;
import com.sellatec.max.app.task.CheckUpdateTask;
import com.sellatec.max.app.task.CheckUpdateTaskMembersInjector;
import com.sellatec.max.app.task.CityMapInjector;
import com.sellatec.max.app.task.CityMapTask;
import com.sellatec.max.app.task.CityNameTask;
import com.sellatec.max.app.task.CommentListTask;
import com.sellatec.max.app.task.CommentListTaskMembersInjector;
import com.sellatec.max.app.task.CommentTask;
import com.sellatec.max.app.task.CommentTaskInjector;
import com.sellatec.max.app.task.CreateRunningTask;
import com.sellatec.max.app.task.CreateRunningTaskInjector;
import com.sellatec.max.app.task.DestroyRunningTask;
import com.sellatec.max.app.task.DestroyRunningTaskInjector;
import com.sellatec.max.app.task.FetchNearbyUserTask;
import com.sellatec.max.app.task.FetchNearbyUserTaskMembersInjector;
import com.sellatec.max.app.task.FetchUserListTask;
import com.sellatec.max.app.task.FetchUserListTaskMembersInjector;
import com.sellatec.max.app.task.FetchUserPageTask;
import com.sellatec.max.app.task.FetchUserPageTaskMembersInjector;
import com.sellatec.max.app.task.FetchUserSearchTask;
import com.sellatec.max.app.task.FetchUserSearchTaskMembersInjector;
import com.sellatec.max.app.task.FollowTask;
import com.sellatec.max.app.task.FollowTaskInjector;
import com.sellatec.max.app.task.FollowUserTask;
import com.sellatec.max.app.task.FollowUserTaskInjector;
import com.sellatec.max.app.task.FriendListTask;
import com.sellatec.max.app.task.FriendListTaskMembersInjector;
import com.sellatec.max.app.task.GoodsListTask;
import com.sellatec.max.app.task.GoodsListTaskInjector;
import com.sellatec.max.app.task.GoodsTask;
import com.sellatec.max.app.task.GoodsTaskInjector;
import com.sellatec.max.app.task.IntegralTask;
import com.sellatec.max.app.task.IntegralTask2;
import com.sellatec.max.app.task.IntegralTaskInjector;
import com.sellatec.max.app.task.IntegralTaskInjector2;
import com.sellatec.max.app.task.LikeTask;
import com.sellatec.max.app.task.LikeTaskMembersInjector;
import com.sellatec.max.app.task.LoadContactPlatformsTask;
import com.sellatec.max.app.task.LoadContactPlatformsTaskInjector;
import com.sellatec.max.app.task.LoadJoinStatusTask;
import com.sellatec.max.app.task.LoadJoinStatusTaskInjector;
import com.sellatec.max.app.task.LoadRoomsTask;
import com.sellatec.max.app.task.LoadRoomsTaskInjector;
import com.sellatec.max.app.task.LoadUsersTask;
import com.sellatec.max.app.task.LoadUsersTaskInjector;
import com.sellatec.max.app.task.LokerGoodsListTask;
import com.sellatec.max.app.task.LokerGoodsListTaskInjector;
import com.sellatec.max.app.task.LokerGoodsTask;
import com.sellatec.max.app.task.LokerGoodsTaskInjector;
import com.sellatec.max.app.task.MallPointTask;
import com.sellatec.max.app.task.MarkNameTask;
import com.sellatec.max.app.task.MentionTask;
import com.sellatec.max.app.task.MentionTaskMembersInjector;
import com.sellatec.max.app.task.NotifyListTask;
import com.sellatec.max.app.task.NotifyListTaskInjector;
import com.sellatec.max.app.task.OrderListTask;
import com.sellatec.max.app.task.OrderListTaskInjector;
import com.sellatec.max.app.task.OrderTask;
import com.sellatec.max.app.task.OrderTask2;
import com.sellatec.max.app.task.PasswordLoginTask;
import com.sellatec.max.app.task.PasswordLoginTaskMembersInjector;
import com.sellatec.max.app.task.PicPlateListTask;
import com.sellatec.max.app.task.PicPlateListTaskMembersInjector;
import com.sellatec.max.app.task.PostCommentTask;
import com.sellatec.max.app.task.PostCommentTaskInjector;
import com.sellatec.max.app.task.PostTextTask;
import com.sellatec.max.app.task.PostTextTaskInjector;
import com.sellatec.max.app.task.ProfileTask;
import com.sellatec.max.app.task.PublishStatusTask;
import com.sellatec.max.app.task.PublishStatusTaskInjector;
import com.sellatec.max.app.task.RecommendTask;
import com.sellatec.max.app.task.RecommendTaskInjector;
import com.sellatec.max.app.task.ReplyCommentTask;
import com.sellatec.max.app.task.ReplyCommentTaskInjector;
import com.sellatec.max.app.task.RequestTask;
import com.sellatec.max.app.task.ResetPasswordTask;
import com.sellatec.max.app.task.ResetPasswordTaskInjector;
import com.sellatec.max.app.task.ReturnResultTask;
import com.sellatec.max.app.task.SaveUserTask;
import com.sellatec.max.app.task.SaveUserTaskMembersInjector;
import com.sellatec.max.app.task.SignInTask;
import com.sellatec.max.app.task.SignInTaskMembersInjector;
import com.sellatec.max.app.task.StateSyncTask;
import com.sellatec.max.app.task.StateSyncTaskInjector;
import com.sellatec.max.app.task.StatusFeedTask;
import com.sellatec.max.app.task.StatusFeedTaskInjector;
import com.sellatec.max.app.task.StatusListTask;
import com.sellatec.max.app.task.StatusListTask2;
import com.sellatec.max.app.task.StatusListTask3;
import com.sellatec.max.app.task.StatusListTaskInjector;
import com.sellatec.max.app.task.StatusListTaskInjector2;
import com.sellatec.max.app.task.StatusListTaskMembersInjector;
import com.sellatec.max.app.task.StatusPageTask;
import com.sellatec.max.app.task.StatusPageTaskInjector;
import com.sellatec.max.app.task.StatusTask;
import com.sellatec.max.app.task.StatusTaskInjector;
import com.sellatec.max.app.task.StatusUpdateTask;
import com.sellatec.max.app.task.StatusUpdateTaskInjector;
import com.sellatec.max.app.task.StringListTask;
import com.sellatec.max.app.task.StringListTaskInjector;
import com.sellatec.max.app.task.SyncRunningTask;
import com.sellatec.max.app.task.SyncRunningTaskInjector;
import com.sellatec.max.app.task.TaskInjector;
import com.sellatec.max.app.task.TeamListTask;
import com.sellatec.max.app.task.TeamListTaskInjector;
import com.sellatec.max.app.task.TeamTask;
import com.sellatec.max.app.task.TeamTaskInjector;
import com.sellatec.max.app.task.TopicListTask;
import com.sellatec.max.app.task.TopicListTaskInjector;
import com.sellatec.max.app.task.TopicTask;
import com.sellatec.max.app.task.TopicTaskInjector;
import com.sellatec.max.app.task.TravelEventTask;
import com.sellatec.max.app.task.TravelEventTaskInjector;
import com.sellatec.max.app.task.TravelLoaderMembersInjector;
import com.sellatec.max.app.task.TravelQueryTask;
import com.sellatec.max.app.task.TravelTask;
import com.sellatec.max.app.task.TravelTaskInjector;
import com.sellatec.max.app.task.UserListTask;
import com.sellatec.max.app.task.UserListTask2;
import com.sellatec.max.app.task.UserListTaskInjector;
import com.sellatec.max.app.task.UserListTaskInjector2;
import com.sellatec.max.app.task.UserLoginTask;
import com.sellatec.max.app.task.UserLoginTaskMembersInjector;
import com.sellatec.max.app.task.UserSearchTask;
import com.sellatec.max.app.task.UserSearchTaskInjector;
import com.sellatec.max.app.task.UserSignUpTask;
import com.sellatec.max.app.task.UserSignUpTaskMembersInjector;
import com.sellatec.max.app.task.UserTask;
import com.sellatec.max.app.task.UserTaskInjector;
import com.sellatec.max.app.task.VerifySmsCodeTask;
import com.sellatec.max.app.task.VerifySmsCodeTaskMembersInjector;
import com.sellatec.max.app.task.WelcomeTask;
import com.sellatec.max.app.task.WxPrePayTask;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.TaskExecutor;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

/**
 * Builds the task, presenter and state graph once and injects any task handed to a visit overload.
 * Each visit overload forwards to one MembersInjector chosen by the parameter's static type. Java
 * resolves overloads at compile time, so the caller must pass the task where its concrete class is
 * known. A task passed as a supertype reaches a different overload or fails to compile.
 */
public final class TaskHandlerComponent implements TaskHandler {
  /**
   * One RequestTask<X> injector per result type X, each built by TaskInjector.create with
   * busProvider. Every task whose injector wraps it gets the RequestTask-level members from it.
   * Several task injectors share one of these. Each shared injector must exist before any task
   * injector that takes it is created.
   */
  private MembersInjector<RequestTask<Map>> mapRequest;
  private MembersInjector<LikeTask> likeTaskInjector;
  private MembersInjector<LoadJoinStatusTask> loadJoinStatusTaskInjector;
  private MembersInjector<RequestTask<Map<String, List<City>>>> cityMapRequest;
  private MembersInjector<CityMapTask> cityMapTaskInjector;
  private MembersInjector<RequestTask<List<Activity>>> activityListRequest;
  private MembersInjector<ActivityPageTask> activityPageTaskInjector;
  private MembersInjector<ActivityListTask> activityListTaskInjector;
  private MembersInjector<RequestTask<List<ActivityTag>>> activityTagRequest;
  private MembersInjector<ActivityTagListTask> activityTagListTaskInjector;
  private MembersInjector<RequestTask<List<Comment>>> commentListRequest;
  private MembersInjector<CommentListTask> commentListTaskInjector;
  private MembersInjector<RequestTask<Activity>> activityRequest;
  private MembersInjector<ActivityTask> activityTaskInjector;
  private MembersInjector<RequestTask<Boolean>> booleanRequest;
  private MembersInjector<VerifySmsCodeTask> verifySmsCodeTaskInjector;
  private MembersInjector<UserSignUpTask> userSignUpTaskInjector;
  private MembersInjector<UserLoginTask> userLoginTaskInjector;
  private MembersInjector<ResetPasswordTask> resetPasswordTaskInjector;
  private MembersInjector<RequestTask<List<User>>> userListRequest;
  private MembersInjector<FriendListTask> friendListTaskInjector;
  private MembersInjector<FetchUserListTask> fetchUserListTaskInjector;
  private MembersInjector<FetchUserSearchTask> fetchUserSearchTaskInjector;
  private MembersInjector<FetchUserPageTask> fetchUserPageTaskInjector;
  private MembersInjector<RequestTask<User>> userRequest;
  private MembersInjector<UserTask> userTaskInjector;
  private MembersInjector<CheckContactsTask> checkContactsTaskInjector;
  private MembersInjector<RequestTask<List<PicPlate>>> picPlateListRequest;
  private MembersInjector<PicPlateListTask> picPlateListTaskInjector;
  private MembersInjector<RequestTask<FindFollowResult>> findFollowRequest;
  private MembersInjector<FollowTask> followTaskInjector;
  private MembersInjector<RequestTask<List<Recommend>>> recommendListRequest;
  private MembersInjector<RecommendTask> recommendTaskInjector;
  private MembersInjector<StateSyncTask> stateSyncTaskInjector;
  private MembersInjector<StatusListTask> statusListTaskInjector;
  private MembersInjector<SignInTask> signInTaskInjector;
  private MembersInjector<TravelTask> travelTaskInjector;
  private MembersInjector<RequestTask<Map<String, String>>> stringMapRequest;
  private MembersInjector<MarkNameTask> markNameTaskInjector;
  private MembersInjector<RequestTask<Integral>> integralRequest;
  private MembersInjector<IntegralTask> integralTaskInjector;
  private MembersInjector<RequestTask<List<Goods>>> goodsListRequest;
  private MembersInjector<GoodsListTask> goodsListTaskInjector;
  private MembersInjector<RequestTask<List<LokerGoods>>> lokerGoodsListRequest;
  private MembersInjector<LokerGoodsListTask> lokerGoodsListTaskInjector;
  private MembersInjector<IntegralTask2> integralTaskInjector2;
  private MembersInjector<RequestTask<Order>> orderRequest;
  private MembersInjector<OrderTask2> orderTaskInjector2;
  private MembersInjector<RequestTask<WXPrePay>> prePayRequest;
  private MembersInjector<WxPrePayTask> wxPrePayTaskInjector;
  private MembersInjector<RequestTask<List<Order>>> orderListRequest;
  private MembersInjector<OrderListTask> orderListTaskInjector;
  private MembersInjector<SaveUserTask> saveUserTaskInjector;
  private MembersInjector<RequestTask<Account>> accountRequest;
  private MembersInjector<AccountLoginTask> accountLoginTaskInjector;
  private MembersInjector<UserSearchTask> userSearchTaskInjector;
  private MembersInjector<UserListTask> userListTaskInjector;
  private MembersInjector<PublishStatusTask> publishStatusTaskInjector;
  private MembersInjector<RequestTask<List<Room>>> roomListRequest;
  private MembersInjector<LoadRoomsTask> loadRoomsTaskInjector;
  private MembersInjector<StatusListTask2> statusListTask2Injector;
  private MembersInjector<CommentTask> commentTaskInjector;
  private MembersInjector<RequestTask<Status>> statusRequest;
  private MembersInjector<StatusTask> statusTaskInjector;
  private MembersInjector<UserListTask2> userListTask2Injector;
  private MembersInjector<LoadUsersTask> loadUsersTaskInjector;
  private MembersInjector<ReplyCommentTask> replyCommentTaskInjector;
  private MembersInjector<StatusUpdateTask> statusUpdateTaskInjector;
  private MembersInjector<StatusPageTask> statusPageTaskInjector;
  private MembersInjector<ActivityListTask2> activityListTask2Injector;
  private MembersInjector<TravelEventTask> travelEventTaskInjector;
  private MembersInjector<FetchNearbyUserTask> fetchNearbyUserTaskInjector;
  private MembersInjector<RequestTask<List<Notify>>> notifyListRequest;
  private MembersInjector<NotifyListTask> notifyListTaskInjector;
  private MembersInjector<FollowUserTask> followUserTaskInjector;
  private MembersInjector<TravelQueryTask> travelQueryTaskInjector;
  private MembersInjector<RequestTask<List<ContactPlatform>>> contactPlatformRequest;
  private MembersInjector<LoadContactPlatformsTask> loadContactPlatformsTaskInjector;
  /**
   * Fields are not final because they are assigned in initialize and initializeRest rather than in
   * the constructor.
   */
  private Provider<TaskExecutor> taskExecutorProvider;
  private MembersInjector<BannerTask> bannerTaskInjector;
  private MembersInjector<RequestTask<Goods>> goodsRequest;
  private MembersInjector<GoodsTask> goodsTaskInjector;
  private MembersInjector<RequestTask<LokerGoods>> lokerGoodsRequest;
  private MembersInjector<LokerGoodsTask> lokerGoodsTaskInjector;
  private MembersInjector<OrderTask> orderTaskInjector;
  private MembersInjector<ProfileTask> profileTaskInjector;
  private MembersInjector<RequestTask<MallAvailablePoint>> mallPointRequest;
  private MembersInjector<MallPointTask> mallPointTaskInjector;
  private MembersInjector<RequestTask<ReturnResult>> returnResultRequest;
  private MembersInjector<ReturnResultTask> returnResultTaskInjector;
  private MembersInjector<MentionTask> mentionTaskInjector;
  private MembersInjector<PasswordLoginTask> passwordLoginTaskInjector;
  private MembersInjector<CreateRunningTask> createRunningTaskInjector;
  private MembersInjector<RequestTask<RunningInfo>> runningInfoRequest;
  private MembersInjector<SyncRunningTask> syncRunningTaskInjector;
  private MembersInjector<DestroyRunningTask> destroyRunningTaskInjector;
  private MembersInjector<RequestTask<List<String>>> stringListRequest;
  private MembersInjector<StringListTask> stringListTaskInjector;
  private MembersInjector<RequestTask<List<Topic>>> topicListRequest;
  private MembersInjector<TopicListTask> topicListTaskInjector;
  private MembersInjector<RequestTask<Topic>> topicRequest;
  private MembersInjector<TopicTask> topicTaskInjector;
  private MembersInjector<StatusFeedTask> statusFeedTaskInjector;
  private MembersInjector<RequestTask<Welcome>> welcomeRequest;
  private MembersInjector<WelcomeTask> welcomeTaskInjector;
  private MembersInjector<RequestTask<Team>> teamRequest;
  private MembersInjector<TeamTask> teamTaskInjector;
  private MembersInjector<RequestTask<List<Team>>> teamListRequest;
  private MembersInjector<TeamListTask> teamListTaskInjector;
  private MembersInjector<RequestTask<List<Banner>>> bannerListRequest;
  /**
   * Providers wrapped in ScopedProvider cache one instance for the life of this component. The
   * rest are not wrapped, so every get() reaches their factory again.
   */
  private Provider<ResultCallback> resultCallbackProvider;
  private Provider<com.squareup.otto.Bus> busProvider;
  private Provider<AppStateStore> appStateProvider;
  private Provider<SocialContentView> socialContentProvider;
  private Provider<DynamicPresenter> dynamicPresenterProvider;
  private Provider<TravelState> travelStateProvider;
  private Provider<TravelPresenter> travelPresenterProvider;
  private Provider<UserState> userStateProvider;
  private Provider<UserPresenter> userPresenterProvider;
  private Provider<IMState> imStateProvider;
  private Provider<IMPresenter> imPresenterProvider;
  private Provider<LokerState> lokerStateProvider;
  private Provider<LokerPresenter> lokerPresenterProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private MembersInjector<AppContext> appContextMembersInjector;
  private MembersInjector<RequestTask<UpdateInfo>> updateInfoRequest;
  private MembersInjector<CheckUpdateTask> checkUpdateTaskInjector;
  private MembersInjector<RequestTask<String>> stringRequest;
  private MembersInjector<CityNameTask> cityNameTaskInjector;
  private MembersInjector<RequestTask<List<Status>>> statusListRequest;
  private MembersInjector<StatusListTask3> statusListTask3Injector;
  private MembersInjector<PostTextTask> postTextTaskInjector;
  private MembersInjector<RequestTask<Comment>> commentRequest;
  private MembersInjector<PostCommentTask> postCommentTaskInjector;

  /**
   * Package-private, so other packages get an instance through builder(). The builder must carry
   * appModule, injectorModule and stateModule, which initialize reads.
   */
  TaskHandlerComponent(ComponentBuilder builder) {
    // A Java assert runs only when assertions are enabled. Without them a null builder surfaces as
    // a NullPointerException on the first module read in initialize.
    assert builder != null;
    // initialize must run before initializeRest. initializeRest reuses fields set there:
    // statusListRequest, activityListRequest, booleanRequest, userListRequest, stringRequest and
    // every state provider. Swapping the calls would hand null into those injectors.
    initialize(builder);
    initializeRest(builder);
  }

  /**
   * Entry point for building this component. The returned builder is filled in and then passed to
   * the constructor.
   */
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Suppresses the unchecked warnings from MembersInjectors.noOp() and delegatingTo, which hand
   * back injectors cast to the needed generic type. Within this method each field is read by later
   * lines, so each assignment must stay above its first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ComponentBuilder builder) {
    // Scoped, so every presenter factory below receives the same TaskExecutor instance.
    this.taskExecutorProvider = ScopedProvider.create(ExecutorFactory.create(builder.appModule));
    // Not scoped: each get() asks InjectorModuleFactory again for a ResultCallback.
    this.resultCallbackProvider = InjectorModuleFactory.create(builder.injectorModule);
    // Scoped, so appStateProvider and every TaskInjector.create call below share the one instance
    // it yields. It must be set before appStateProvider and before any request injector is built.
    this.busProvider = ScopedProvider.create(BusFactory.create(builder.appModule));
    // Scoped, so the social, travel, user, IM and Loker state providers all derive from the same
    // AppStateStore instance.
    this.appStateProvider =
        ScopedProvider.create(
            AppStateFactory.create(
                builder.stateModule, busProvider));
    // Not scoped. The factory is reached on every get(), and it must not be read before
    // appStateProvider is set.
    this.socialContentProvider =
        BaseStateFactory.create(
            builder.stateModule, appStateProvider);
    // Not scoped, unlike the other presenters. Each get() of this provider reaches
    // DynamicPresenterFactory again rather than returning a cached instance. noOp() injects
    // nothing beyond the constructor arguments.
    this.dynamicPresenterProvider =
        DynamicPresenterFactory.create(
            MembersInjectors.noOp(), taskExecutorProvider, resultCallbackProvider, socialContentProvider);
    // Not scoped. Travel-side task injectors and TravelPresenter take this provider, not a
    // resolved value.
    this.travelStateProvider =
        TravelStateFactory.create(
            builder.stateModule, appStateProvider);
    // Scoped, so MainPresenter and any other consumer of this provider get one TravelPresenter.
    this.travelPresenterProvider =
        ScopedProvider.create(TravelPresenterFactory.create(
            MembersInjectors.noOp(), taskExecutorProvider, resultCallbackProvider, travelStateProvider));
    // Not scoped. Used by the sign-up, login, friend list and order task injectors.
    this.userStateProvider =
        UserStateFactory.create(
            builder.stateModule, appStateProvider);
    // Typed as UserPresenter, but the instance comes from FriendListManagerFactory. It is scoped,
    // so it yields one instance per component.
    this.userPresenterProvider =
        ScopedProvider.create(FriendListManagerFactory.create(
            MembersInjectors.noOp(), taskExecutorProvider, resultCallbackProvider, userStateProvider));
    // Not scoped. Used by LoadRoomsTask, LoadUsersTask and NotifyListTask injectors.
    this.imStateProvider =
        IMStateFactory.create(
            builder.stateModule, appStateProvider);
    // Typed as IMPresenter, but the instance comes from ChatPresenterFactory. It is scoped, so it
    // yields one instance per component.
    this.imPresenterProvider =
        ScopedProvider.create(ChatPresenterFactory.create(
            MembersInjectors.noOp(), taskExecutorProvider, resultCallbackProvider, imStateProvider));
    // Not scoped. Used by the Running, Team and LokerGoodsList task injectors.
    this.lokerStateProvider =
        LokerStateFactory.create(
            builder.stateModule, appStateProvider);
    // Scoped. AppContext and MainPresenter both hold this provider, so any get() either makes
    // returns the same LokerPresenter.
    this.lokerPresenterProvider =
        ScopedProvider.create(LokerPresenterFactory.create(
            MembersInjectors.noOp(), taskExecutorProvider, resultCallbackProvider, lokerStateProvider));
    // Receives the five sub-presenter providers rather than instances. All of them must be
    // assigned above this line, since a field still null here would be captured as null.
    this.mainPresenterProvider =
        ScopedProvider.create(PresenterFactory.create(
            MembersInjectors.noOp(),
            taskExecutorProvider,
            resultCallbackProvider,
            appStateProvider,
            dynamicPresenterProvider,
            travelPresenterProvider,
            userPresenterProvider,
            imPresenterProvider,
            lokerPresenterProvider));
    // Gives AppContext the scoped MainPresenter and LokerPresenter providers. visit(AppContext)
    // relies on this being set by the end of initialize.
    this.appContextMembersInjector =
        AppContextMembersInjector.create(
            MembersInjectors.noOp(),
            mainPresenterProvider,
            lokerPresenterProvider);
    // A RequestTask<UpdateInfo> has no supertype members to inject, hence noOp(). Each request
    // injector gets busProvider, so all requests share the one scoped instance.
    this.updateInfoRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.checkUpdateTaskInjector = CheckUpdateTaskMembersInjector.create(updateInfoRequest, appStateProvider);
    // RequestTask<String> injector shared by CityNameTask, PostTextTask, ProfileTask,
    // TravelQueryTask and DestroyRunningTask.
    this.stringRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    // delegatingTo reuses the RequestTask<String> injector unchanged. It type-checks only because
    // CityNameTask is a RequestTask<String>, and it injects nothing CityNameTask declares itself.
    this.cityNameTaskInjector = MembersInjectors.delegatingTo(stringRequest);
    // Shared by StatusListTask, StatusListTask2, StatusListTask3, StatusPageTask and
    // StatusFeedTask. The last three of those are built in initializeRest, so this field must stay
    // in initialize.
    this.statusListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    // StatusListTask3 is wired through StatusListTaskInjector2, and StatusListTask2 through
    // StatusListTaskInjector. The numbering of tasks and injectors does not line up.
    this.statusListTask3Injector = StatusListTaskInjector2.create(statusListRequest, socialContentProvider);
    this.postTextTaskInjector = PostTextTaskInjector.create(stringRequest, travelStateProvider);
    // Shared by PostCommentTask and ReplyCommentTask, which pair it with the travel and social
    // state respectively.
    this.commentRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.postCommentTaskInjector = PostCommentTaskInjector.create(commentRequest, travelStateProvider);
    // One raw-Map request injector shared by LikeTask and LoadJoinStatusTask.
    this.mapRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.likeTaskInjector = LikeTaskMembersInjector.create(mapRequest, travelStateProvider);
    this.loadJoinStatusTaskInjector = LoadJoinStatusTaskInjector.create(mapRequest, travelStateProvider);
    this.cityMapRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.cityMapTaskInjector = CityMapInjector.create(cityMapRequest, travelStateProvider);
    // Shared by ActivityPageTask, ActivityListTask and ActivityListTask2, all paired with the
    // travel state.
    this.activityListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.activityPageTaskInjector = ActivityPageTaskMembersInjector.create(activityListRequest, travelStateProvider);
    this.activityListTaskInjector = ActivityListTaskMembersInjector.create(activityListRequest, travelStateProvider);
    this.activityTagRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.activityTagListTaskInjector = ActivityTagListTaskMembersInjector.create(activityTagRequest, travelStateProvider);
    // Shared by CommentListTask and CommentTask. CommentTask uses the social state instead of the
    // travel state.
    this.commentListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.commentListTaskInjector = CommentListTaskMembersInjector.create(commentListRequest, travelStateProvider);
    this.activityRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.activityTaskInjector = ActivityTaskInjector.create(activityRequest, travelStateProvider);
    // RequestTask<Boolean> injector shared by thirteen task injectors across the user, social,
    // travel and app states. Moving it into initializeRest would leave the four users in this
    // method with null.
    this.booleanRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.verifySmsCodeTaskInjector = VerifySmsCodeTaskMembersInjector.create(booleanRequest, userStateProvider);
    this.userSignUpTaskInjector = UserSignUpTaskMembersInjector.create(booleanRequest, userStateProvider);
    this.userLoginTaskInjector = UserLoginTaskMembersInjector.create(booleanRequest, userStateProvider);
    this.resetPasswordTaskInjector = ResetPasswordTaskInjector.create(booleanRequest, userStateProvider);
    // RequestTask<List<User>> injector shared by the friend, fetch, search, nearby and load-users
    // tasks. Each of those pairs it with its own state provider.
    this.userListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.friendListTaskInjector = FriendListTaskMembersInjector.create(userListRequest, userStateProvider);
    this.fetchUserListTaskInjector = FetchUserListTaskMembersInjector.create(userListRequest, userStateProvider);
    this.fetchUserSearchTaskInjector = FetchUserSearchTaskMembersInjector.create(userListRequest, userStateProvider);
    this.fetchUserPageTaskInjector = FetchUserPageTaskMembersInjector.create(userListRequest, userStateProvider);
    // Shared by UserTask and SaveUserTask.
    this.userRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.userTaskInjector = UserTaskInjector.create(userRequest, userStateProvider);
    this.saveUserTaskInjector = SaveUserTaskMembersInjector.create(userRequest, userStateProvider);
    this.accountRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.accountLoginTaskInjector = AccountLoginTaskMembersInjector.create(accountRequest, userStateProvider);
    // Takes userListRequest but the travel state, not the user state.
    this.userSearchTaskInjector = UserSearchTaskInjector.create(userListRequest, travelStateProvider);
    this.userListTaskInjector = UserListTaskInjector.create(userListRequest, travelStateProvider);
    // Reuses booleanRequest, paired with the social state.
    this.publishStatusTaskInjector = PublishStatusTaskInjector.create(booleanRequest, socialContentProvider);
    this.roomListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.loadRoomsTaskInjector = LoadRoomsTaskInjector.create(roomListRequest, imStateProvider);
    this.statusListTask2Injector = StatusListTaskInjector.create(statusListRequest, socialContentProvider);
    this.commentTaskInjector = CommentTaskInjector.create(commentListRequest, socialContentProvider);
    this.statusRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.statusTaskInjector = StatusTaskInjector.create(statusRequest, socialContentProvider);
    // Same request injector as UserListTask, but with the social state, so the two tasks write to
    // different state objects.
    this.userListTask2Injector = UserListTaskInjector2.create(userListRequest, socialContentProvider);
    this.loadUsersTaskInjector = LoadUsersTaskInjector.create(userListRequest, imStateProvider);
    this.replyCommentTaskInjector = ReplyCommentTaskInjector.create(commentRequest, socialContentProvider);
    this.statusUpdateTaskInjector = StatusUpdateTaskInjector.create(statusRequest, socialContentProvider);
  }

  /**
   * Continues the wiring started in initialize and must run after it. Every request injector and
   * state provider it reads without assigning comes from there.
   */
  @SuppressWarnings("unchecked")
  private void initializeRest(final ComponentBuilder builder) {
    // statusListRequest and socialContentProvider come from initialize.
    this.statusPageTaskInjector = StatusPageTaskInjector.create(statusListRequest, socialContentProvider);
    this.activityListTask2Injector = ActivityListTaskInjector.create(activityListRequest, travelStateProvider);
    this.travelEventTaskInjector = TravelEventTaskInjector.create(booleanRequest, travelStateProvider);
    this.fetchNearbyUserTaskInjector = FetchNearbyUserTaskMembersInjector.create(userListRequest, userStateProvider);
    this.notifyListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.notifyListTaskInjector = NotifyListTaskInjector.create(notifyListRequest, imStateProvider);
    this.followUserTaskInjector = FollowUserTaskInjector.create(booleanRequest, socialContentProvider);
    // TravelQueryTask is wired through TravelLoaderMembersInjector using the shared stringRequest.
    this.travelQueryTaskInjector = TravelLoaderMembersInjector.create(stringRequest, travelStateProvider);
    this.contactPlatformRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    // ContactPlatform list requests have their own injector, created just above, so it must stay
    // ahead of this line.
    this.loadContactPlatformsTaskInjector = LoadContactPlatformsTaskInjector.create(contactPlatformRequest, userStateProvider);
    this.checkContactsTaskInjector = CheckContactsTaskInjector.create(booleanRequest, userStateProvider);
    this.picPlateListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.picPlateListTaskInjector = PicPlateListTaskMembersInjector.create(picPlateListRequest, travelStateProvider);
    this.findFollowRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.followTaskInjector = FollowTaskInjector.create(findFollowRequest, socialContentProvider);
    this.recommendListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.recommendTaskInjector = RecommendTaskInjector.create(recommendListRequest, userStateProvider);
    // StateSyncTask is the only task injector paired with the AppStateStore provider directly
    // rather than a derived state.
    this.stateSyncTaskInjector = StateSyncTaskInjector.create(booleanRequest, appStateProvider);
    this.statusListTaskInjector = StatusListTaskMembersInjector.create(statusListRequest, userStateProvider);
    this.signInTaskInjector = SignInTaskMembersInjector.create(booleanRequest, userStateProvider);
    this.travelTaskInjector = TravelTaskInjector.create(booleanRequest, travelStateProvider);
    // RequestTask<Map<String, String>> injector shared by MarkNameTask and CreateRunningTask.
    this.stringMapRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    // Compiles only because MarkNameTask is a RequestTask<Map<String, String>>. Only the
    // RequestTask-level members are injected.
    this.markNameTaskInjector = MembersInjectors.delegatingTo(stringMapRequest);
    // Shared by IntegralTask and IntegralTask2, both with the user state.
    this.integralRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.integralTaskInjector = IntegralTaskInjector.create(integralRequest, userStateProvider);
    this.goodsListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.goodsListTaskInjector = GoodsListTaskInjector.create(goodsListRequest, userStateProvider);
    this.lokerGoodsListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.lokerGoodsListTaskInjector = LokerGoodsListTaskInjector.create(lokerGoodsListRequest, lokerStateProvider);
    this.integralTaskInjector2 = IntegralTaskInjector2.create(integralRequest, userStateProvider);
    // Shared by OrderTask and OrderTask2. Both delegate to it, so neither receives any member
    // beyond RequestTask<Order>.
    this.orderRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.orderTaskInjector2 = MembersInjectors.delegatingTo(orderRequest);
    this.prePayRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    // Implies WxPrePayTask is a RequestTask<WXPrePay>. No WxPrePayTask-specific members are
    // injected.
    this.wxPrePayTaskInjector = MembersInjectors.delegatingTo(prePayRequest);
    this.orderListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.orderListTaskInjector = OrderListTaskInjector.create(orderListRequest, userStateProvider);
    // orderRequest is assigned earlier in this method. This delegation must stay below that line
    // or it would capture null.
    this.orderTaskInjector = MembersInjectors.delegatingTo(orderRequest);
    // Implies ProfileTask is a RequestTask<String>. It shares stringRequest from initialize.
    this.profileTaskInjector = MembersInjectors.delegatingTo(stringRequest);
    this.mallPointRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    // Implies MallPointTask is a RequestTask<MallAvailablePoint>. It is injected with
    // RequestTask-level members only.
    this.mallPointTaskInjector = MembersInjectors.delegatingTo(mallPointRequest);
    this.returnResultRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    // Implies ReturnResultTask is a RequestTask<ReturnResult>. It is injected with
    // RequestTask-level members only.
    this.returnResultTaskInjector = MembersInjectors.delegatingTo(returnResultRequest);
    this.mentionTaskInjector = MentionTaskMembersInjector.create(booleanRequest, userStateProvider);
    this.passwordLoginTaskInjector = PasswordLoginTaskMembersInjector.create(booleanRequest, userStateProvider);
    // Create, sync and destroy Running tasks each use a different request type: string map,
    // RunningInfo and String. All three share the Loker state.
    this.createRunningTaskInjector = CreateRunningTaskInjector.create(stringMapRequest, lokerStateProvider);
    this.runningInfoRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.syncRunningTaskInjector = SyncRunningTaskInjector.create(runningInfoRequest, lokerStateProvider);
    this.destroyRunningTaskInjector = DestroyRunningTaskInjector.create(stringRequest, lokerStateProvider);
    // Each of the next several request injectors is assigned just before the one task injector
    // that takes it. Keep each pair in that order.
    this.stringListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.stringListTaskInjector = StringListTaskInjector.create(stringListRequest, socialContentProvider);
    this.topicListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.topicListTaskInjector = TopicListTaskInjector.create(topicListRequest, socialContentProvider);
    this.topicRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.topicTaskInjector = TopicTaskInjector.create(topicRequest, socialContentProvider);
    // statusListRequest is shared here as well, with the social state.
    this.statusFeedTaskInjector = StatusFeedTaskInjector.create(statusListRequest, socialContentProvider);
    this.welcomeRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    // Implies WelcomeTask is a RequestTask<Welcome>. It is injected with RequestTask-level members
    // only.
    this.welcomeTaskInjector = MembersInjectors.delegatingTo(welcomeRequest);
    this.teamRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.teamTaskInjector = TeamTaskInjector.create(teamRequest, lokerStateProvider);
    this.teamListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.teamListTaskInjector = TeamListTaskInjector.create(teamListRequest, lokerStateProvider);
    // bannerListRequest is created here and used only by BannerTaskInjector on the next line.
    this.bannerListRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.bannerTaskInjector = BannerTaskInjector.create(bannerListRequest, travelStateProvider);
    this.goodsRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    this.goodsTaskInjector = GoodsTaskInjector.create(goodsRequest, travelStateProvider);
    this.lokerGoodsRequest = TaskInjector.create(MembersInjectors.noOp(), busProvider);
    // LokerGoodsTask takes the travel state, not lokerStateProvider, unlike LokerGoodsListTask.
    this.lokerGoodsTaskInjector = LokerGoodsTaskInjector.create(lokerGoodsRequest, travelStateProvider);
  }

  /**
   * Injects MainPresenter and LokerPresenter into the AppContext passed in. Both come from scoped
   * providers, so repeated calls within this component supply the same instances.
   */
  @Override
  public void visit(AppContext appContext) {
    appContextMembersInjector.injectMembers(appContext);
  }

  /**
   * Each visit below hands the task to its prebuilt injector. The task's fields receive what that
   * injector holds, and nothing is returned.
   */
  @Override
  public void visit(BannerTask bannerTask) {
    bannerTaskInjector.injectMembers(bannerTask);
  }

  @Override
  public void visit(LikeTask likeTask) {
    likeTaskInjector.injectMembers(likeTask);
  }

  @Override
  public void visit(MentionTask mentionTask) {
    mentionTaskInjector.injectMembers(mentionTask);
  }

  @Override
  public void visit(AccountLoginTask accountLoginTask) {
    accountLoginTaskInjector.injectMembers(accountLoginTask);
  }

  @Override
  public void visit(SignInTask signInTask) {
    signInTaskInjector.injectMembers(signInTask);
  }

  @Override
  public void visit(StatusListTask statusListTask) {
    statusListTaskInjector.injectMembers(statusListTask);
  }

  /**
   * Goes through a delegating injector, so MarkNameTask gets only the members RequestTask
   * declares.
   */
  @Override
  public void visit(MarkNameTask markNameTask) {
    markNameTaskInjector.injectMembers(markNameTask);
  }

  @Override
  public void visit(ActivityListTask activityListTask) {
    activityListTaskInjector.injectMembers(activityListTask);
  }

  @Override
  public void visit(CommentListTask commentListTask) {
    commentListTaskInjector.injectMembers(commentListTask);
  }

  @Override
  public void visit(ActivityPageTask activityPageTask) {
    activityPageTaskInjector.injectMembers(activityPageTask);
  }

  @Override
  public void visit(PicPlateListTask picPlateListTask) {
    picPlateListTaskInjector.injectMembers(picPlateListTask);
  }

  @Override
  public void visit(ActivityTagListTask activityTagListTask) {
    activityTagListTaskInjector.injectMembers(activityTagListTask);
  }

  @Override
  public void visit(CityMapTask cityMapTask) {
    cityMapTaskInjector.injectMembers(cityMapTask);
  }

  @Override
  public void visit(ActivityTask activityTask) {
    activityTaskInjector.injectMembers(activityTask);
  }

  @Override
  public void visit(FollowTask followTask) {
    followTaskInjector.injectMembers(followTask);
  }

  @Override
  public void visit(GoodsTask goodsTask) {
    goodsTaskInjector.injectMembers(goodsTask);
  }

  @Override
  public void visit(GoodsListTask goodsListTask) {
    goodsListTaskInjector.injectMembers(goodsListTask);
  }

  @Override
  public void visit(StatusListTask2 statusListTask2) {
    statusListTask2Injector.injectMembers(statusListTask2);
  }

  @Override
  public void visit(IntegralTask integralTask) {
    integralTaskInjector.injectMembers(integralTask);
  }

  @Override
  public void visit(LokerGoodsTask lokerGoodsTask) {
    lokerGoodsTaskInjector.injectMembers(lokerGoodsTask);
  }

  @Override
  public void visit(LokerGoodsListTask lokerGoodsListTask) {
    lokerGoodsListTaskInjector.injectMembers(lokerGoodsListTask);
  }

  /**
   * Delegating injector: only RequestTask-level members are set.
   */
  @Override
  public void visit(MallPointTask mallPointTask) {
    mallPointTaskInjector.injectMembers(mallPointTask);
  }

  /**
   * OrderTask and OrderTask2 end up with the same injected members, since both delegate to
   * orderRequest.
   */
  @Override
  public void visit(OrderTask orderTask) {
    orderTaskInjector.injectMembers(orderTask);
  }

  @Override
  public void visit(OrderListTask orderListTask) {
    orderListTaskInjector.injectMembers(orderListTask);
  }

  @Override
  public void visit(UserSearchTask userSearchTask) {
    userSearchTaskInjector.injectMembers(userSearchTask);
  }

  @Override
  public void visit(UserListTask userListTask) {
    userListTaskInjector.injectMembers(userListTask);
  }

  @Override
  public void visit(RecommendTask recommendTask) {
    recommendTaskInjector.injectMembers(recommendTask);
  }

  @Override
  public void visit(CommentTask commentTask) {
    commentTaskInjector.injectMembers(commentTask);
  }

  @Override
  public void visit(StatusTask statusTask) {
    statusTaskInjector.injectMembers(statusTask);
  }

  @Override
  public void visit(StatusListTask3 statusListTask3) {
    statusListTask3Injector.injectMembers(statusListTask3);
  }

  @Override
  public void visit(UserListTask2 userListTask) {
    userListTask2Injector.injectMembers(userListTask);
  }

  @Override
  public void visit(TeamListTask teamListTask) {
    teamListTaskInjector.injectMembers(teamListTask);
  }

  @Override
  public void visit(TeamTask teamTask) {
    teamTaskInjector.injectMembers(teamTask);
  }

  @Override
  public void visit(StatusFeedTask statusFeedTask) {
    statusFeedTaskInjector.injectMembers(statusFeedTask);
  }

  @Override
  public void visit(TopicListTask topicListTask) {
    topicListTaskInjector.injectMembers(topicListTask);
  }

  @Override
  public void visit(StringListTask stringListTask) {
    stringListTaskInjector.injectMembers(stringListTask);
  }

  @Override
  public void visit(TopicTask topicTask) {
    topicTaskInjector.injectMembers(topicTask);
  }

  @Override
  public void visit(StatusPageTask statusPageTask) {
    statusPageTaskInjector.injectMembers(statusPageTask);
  }

  @Override
  public void visit(UserTask userTask) {
    userTaskInjector.injectMembers(userTask);
  }

  @Override
  public void visit(ActivityListTask2 activityListTask) {
    activityListTask2Injector.injectMembers(activityListTask);
  }

  @Override
  public void visit(NotifyListTask notifyListTask) {
    notifyListTaskInjector.injectMembers(notifyListTask);
  }

  /**
   * Delegating injector over orderRequest, the same as visit(OrderTask).
   */
  @Override
  public void visit(OrderTask2 orderTask2) {
    orderTaskInjector2.injectMembers(orderTask2);
  }

  /**
   * Delegating injector: only RequestTask<WXPrePay> members are set.
   */
  @Override
  public void visit(WxPrePayTask wxPrePayTask) {
    wxPrePayTaskInjector.injectMembers(wxPrePayTask);
  }

  @Override
  public void visit(TravelTask task) {
    travelTaskInjector.injectMembers(task);
  }

  @Override
  public void visit(StateSyncTask stateSyncTask) {
    stateSyncTaskInjector.injectMembers(stateSyncTask);
  }

  @Override
  public void visit(TravelEventTask travelEventTask) {
    travelEventTaskInjector.injectMembers(travelEventTask);
  }

  @Override
  public void visit(ResetPasswordTask resetPasswordTask) {
    resetPasswordTaskInjector.injectMembers(resetPasswordTask);
  }

  @Override
  public void visit(LoadRoomsTask loadRoomsTask) {
    loadRoomsTaskInjector.injectMembers(loadRoomsTask);
  }

  @Override
  public void visit(LoadUsersTask loadUsersTask) {
    loadUsersTaskInjector.injectMembers(loadUsersTask);
  }

  @Override
  public void visit(CreateRunningTask createRunningTask) {
    createRunningTaskInjector.injectMembers(createRunningTask);
  }

  @Override
  public void visit(DestroyRunningTask destroyRunningTask) {
    destroyRunningTaskInjector.injectMembers(destroyRunningTask);
  }

  @Override
  public void visit(SyncRunningTask syncRunningTask) {
    syncRunningTaskInjector.injectMembers(syncRunningTask);
  }

  @Override
  public void visit(IntegralTask2 integralTask2) {
    integralTaskInjector2.injectMembers(integralTask2);
  }

  @Override
  public void visit(TravelQueryTask task) {
    travelQueryTaskInjector.injectMembers(task);
  }

  /**
   * Delegating injector over stringRequest: only RequestTask<String> members are set.
   */
  @Override
  public void visit(CityNameTask cityNameTask) {
    cityNameTaskInjector.injectMembers(cityNameTask);
  }

  @Override
  public void visit(PasswordLoginTask task) {
    passwordLoginTaskInjector.injectMembers(task);
  }

  /**
   * Delegating injector: only RequestTask<ReturnResult> members are set.
   */
  @Override
  public void visit(ReturnResultTask returnResultTask) {
    returnResultTaskInjector.injectMembers(returnResultTask);
  }

  @Override
  public void visit(SaveUserTask saveUserTask) {
    saveUserTaskInjector.injectMembers(saveUserTask);
  }

  @Override
  public void visit(FetchUserListTask fetchUserListTask) {
    fetchUserListTaskInjector.injectMembers(fetchUserListTask);
  }

  @Override
  public void visit(FetchUserSearchTask fetchUserSearchTask) {
    fetchUserSearchTaskInjector.injectMembers(fetchUserSearchTask);
  }

  @Override
  public void visit(FriendListTask friendListTask) {
    friendListTaskInjector.injectMembers(friendListTask);
  }

  @Override
  public void visit(UserLoginTask userLoginTask) {
    userLoginTaskInjector.injectMembers(userLoginTask);
  }

  @Override
  public void visit(FetchUserPageTask fetchUserPageTask) {
    fetchUserPageTaskInjector.injectMembers(fetchUserPageTask);
  }

  @Override
  public void visit(FetchNearbyUserTask fetchNearbyUserTask) {
    fetchNearbyUserTaskInjector.injectMembers(fetchNearbyUserTask);
  }

  @Override
  public void visit(UserSignUpTask userSignUpTask) {
    userSignUpTaskInjector.injectMembers(userSignUpTask);
  }

  @Override
  public void visit(VerifySmsCodeTask verifySmsCodeTask) {
    verifySmsCodeTaskInjector.injectMembers(verifySmsCodeTask);
  }

  /**
   * Delegating injector: only RequestTask<Welcome> members are set.
   */
  @Override
  public void visit(WelcomeTask welcomeTask) {
    welcomeTaskInjector.injectMembers(welcomeTask);
  }

  /**
   * Delegating injector over stringRequest: only RequestTask<String> members are set.
   */
  @Override
  public void visit(ProfileTask profileTask) {
    profileTaskInjector.injectMembers(profileTask);
  }

  @Override
  public void visit(CheckUpdateTask checkUpdateTask) {
    checkUpdateTaskInjector.injectMembers(checkUpdateTask);
  }

  @Override
  public void visit(LoadContactPlatformsTask loadContactPlatformsTask) {
    loadContactPlatformsTaskInjector.injectMembers(loadContactPlatformsTask);
  }

  @Override
  public void visit(CheckContactsTask checkContactsTask) {
    checkContactsTaskInjector.injectMembers(checkContactsTask);
  }

  @Override
  public void visit(PostCommentTask postCommentTask) {
    postCommentTaskInjector.injectMembers(postCommentTask);
  }

  @Override
  public void visit(PostTextTask postTextTask) {
    postTextTaskInjector.injectMembers(postTextTask);
  }

  @Override
  public void visit(ReplyCommentTask replyCommentTask) {
    replyCommentTaskInjector.injectMembers(replyCommentTask);
  }

  @Override
  public void visit(StatusUpdateTask statusUpdateTask) {
    statusUpdateTaskInjector.injectMembers(statusUpdateTask);
  }

  @Override
  public void visit(PublishStatusTask publishStatusTask) {
    publishStatusTaskInjector.injectMembers(publishStatusTask);
  }

  @Override
  public void visit(FollowUserTask followUserTask) {
    followUserTaskInjector.injectMembers(followUserTask);
  }

  @Override
  public void visit(LoadJoinStatusTask loadJoinStatusTask) {
    loadJoinStatusTaskInjector.injectMembers(loadJoinStatusTask);
  }
}
