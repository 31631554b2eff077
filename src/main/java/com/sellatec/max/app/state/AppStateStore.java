/*
 * Keeps an in-memory cache of what the app's screens show, and signals every change to those
 * screens through the Otto bus passed to the constructor. Screens call register and unregister to
 * receive the posted objects, then read the data back through the getters. Single values sit in
 * fields; per-user, per-activity, per-status and per-keyword data sit in maps keyed by those ids.
 * Paged lists follow one pattern: "refresh" replaces the stored list and "pull" appends to it.
 * setLoginResult calls reset to drop the per-account caches before it posts. Several objects, such
 * as the cached activities, users and statuses, survive reset.
 */
package com.sellatec.max.app.state;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avoscloud.leanchatlib.model.Room;
import com.avoscloud.leanchatlib.model.UnReadChangeEvent;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.api.ApiService;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.ActivityTag;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.entity.City;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.entity.ContactPlatform;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.entity.Integral;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.entity.PicPlate;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.Team;
import com.sellatec.max.app.entity.Topic;
import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.db.Drafts;
import com.sellatec.max.app.util.AddressInfo;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.PrefsUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the app's cached screen state. Each setter stores its value and then hands an object
 * naming what changed to bus.post; getters return the stored object itself, so callers share the same
 * lists and maps.
 */
public class AppStateStore implements IMState,LokerState,TravelState,UserState,ExtendedBaseState,SocialContentView{
	private Drafts draft;
	private UpdateInfo updateInfo;
	private AddressInfo location;
	private List<Banner> banners;
	/**
	 * Created lazily by getStartCity from the saved preference and replaced by setStartCity. The
	 * city name read here is what setStartCity compares a new city against.
	 */
	private NamedCountState travelStartCity;
	private List<ActivityTag> activityTags;
	private List<Activity> bannerActivities;
	private List<String> topicNames;
	/**
	 * Filled only by setCityMap. The city getters read the keys "foreignHot", "domesticHot",
	 * "foreignAll" and "domesticAll", and isLoading reports true while this map is null or empty.
	 */
	private Map<String,List<City>> citiesByKey;
	private TravelState.ActivityResult activityResult;
	/**
	 * Keyed by user id: the activities each user published (setActivitiesFor) and, below, the ones
	 * they joined (setJoinedActivities). reset replaces both maps with empty ones.
	 */
	private Map<String,TravelState.ActivityResult> travelActivityResults=new HashMap<>();
	private Map<String,TravelState.ActivityResult> joinedActivityResults=new HashMap<>();
	private Map<String,User> usersById;
	private List<User> users;
	/**
	 * Keyed by activity id. setLikeState and setJoinState edit the cached lists in these two maps
	 * in place, so a screen holding a list sees the change after the notice.
	 */
	private Map<String,BaseState.UserResult> likeUserResults=new HashMap<>();
	private Map<String,BaseState.UserResult> joinUserResults=new HashMap<>();
	private Map<String,List<User>> friendLists;
	private Map<String,List<User>> groupUserLists;
	/**
	 * Filled only by setBitmap. reset does not touch it, so entries stay until the store itself is
	 * dropped.
	 */
	private Map<String,Bitmap> bitmaps=new HashMap<>();
	private Map<String,BaseState.UserResult> followeeResults=new HashMap<>();
	private Map<String,BaseState.UserResult> followerResults=new HashMap<>();
	private Map<String,List<Status>> userStatuses=new HashMap<>();
	/**
	 * Written by setMembers and read by findUsers, both with the same identity key.
	 */
	private Map<String,List<User>> followUsers=new HashMap<>(); 
	private Map<String,BaseState.UserPointResult> userPointResults=new HashMap<>();
	private BaseState.UserResult nearbyUserResult;
	private BaseState.UserResult friendResult;
	private BaseState.UserResult searchResult;
	private UserState.OrderListResult orderListResult;
	private IMState.MessageResult messageResult;
	private IMState.RoomResult roomResult;
	/**
	 * Filled by addStatus and read by getStatus. The constructor creates it and reset leaves it
	 * alone.
	 */
	private Map<String,Status> statusesById;
	private List<Status> latestStatuses;
	/**
	 * Keyed by status or target id. showUsers loads pages of users into it, addStatusForUser adds
	 * or removes one publisher, and getUsers(String) reads it.
	 */
	private Map<String,List<User>> statusLikeUsers;
	private List<Status> hotStatuses;
	/**
	 * Comments on statuses, keyed by status id. Activity comments are not kept here; they live on
	 * the cached Activity objects in activitiesById.
	 */
	private Map<String,List<Comment>> commentsByKey;
	private List<Drafts> drafts;
	private Integral integral;
	private List<ContactPlatform> contactPlatforms;
	private BaseState.GoodsListResult goodsResult;
	private LokerState.NewTeamResult newTeamResult;
	private LokerState.HotTeamResult hotTeamResult;
	private LokerState.StrongTeamResult strongTeamResult;
	private List<Topic> topics;
	private Map<String,List<Status>> travelStatuses=new HashMap<>();
	private Map<String,Topic> topicsById=new HashMap<>();
	private List<PicPlate> picPlates;
	private List<Room> rooms;
	private User followToggledUser;
	private List<Status> statuses;
	private Map<String,List<Status>> partnerStatuses=new HashMap<>();
	private Map<String,Activity> activitiesById;
	private Map<String,Team> teamsById=new HashMap<>();
	/**
	 * Set by setSelectedId and returned by getSelectedId. No notice is posted when it changes.
	 */
	private String accountId;
	private Integral userIntegral;
	private LokerState.LokerGoodsListResult lokerGoodsResult;
    /**
     * Fetched from AppContext on first use by getAccount or logout, then reused.
     */
    private ApiService accountApi;
    private AVIMConversation partnerConversation;
    private AVIMConversation chatConversation;
    private AVIMConversation conversation;
    private AVIMTypedMessage typedMessage;
    /**
     * Every change notice in this class goes through this object, almost all through bus.post.
     */
    private com.squareup.otto.Bus bus;
    /**
     * Holds the list passed to setUserIds and is returned by getUserIds.
     */
    private List<String> names;
    
    /**
     * Returned by getPublishState and changed by setPublishState; 0 is the starting value and the
     * one value setPublishState stores without a notice.
     */
    private int publishState=0;
    /**
     * Returned by getCreateActivityState. It starts at 4, and setCreateActivityState(4) stores
     * without a notice.
     */
    private int createActivityState = 4;
    /**
     * Returned by getDraftResendState. It starts at 8, and setDraftResendState(8) stores without
     * a notice.
     */
    private int draftResendState=8;
    /**
     * Creates the maps that are not created at their declaration. reset never recreates these
     * maps, so activities, users, statuses, friend lists and comments stay cached across logins.
     */
    public AppStateStore(com.squareup.otto.Bus bus) {
        super();
        this.bus = bus;
        this.activitiesById=new HashMap<>();
        this.usersById=new HashMap<>();
        this.friendLists=new HashMap<>();
        this.groupUserLists=new HashMap<>();
        this.statusesById=new HashMap<>();
        this.statusLikeUsers=new HashMap<>();
        this.commentsByKey=new HashMap<>();
    }
    /**
     * Clears the per-account caches. Maps get fresh instances rather than clear(), so a caller
     * still holding an old map keeps its old contents. The location, nearby, search, message and
     * order results, the cached users and activities, and the bitmaps are kept.
     */
    public void reset(){
    	this.travelActivityResults=new HashMap<>();
    	this.joinedActivityResults=new HashMap<>();
    	this.friendResult=null;
    	this.followeeResults=new HashMap<>();
    	this.followerResults=new HashMap<>();
    	this.hotStatuses=null;
    	this.userStatuses=new HashMap<>();
    	this.roomResult=null;
    	this.rooms=null;
    	this.contactPlatforms=null;
    	this.drafts=null;
    	this.integral=null;
    	this.userPointResults=new HashMap<>();
    	this.goodsResult=null;
    	this.topicNames=null;
    	this.topics=null;
    	this.partnerStatuses=new HashMap<>();
    	this.travelStatuses=new HashMap<>();
    	this.topicsById=new HashMap<>();
    	this.teamsById=new HashMap<>();
    	this.newTeamResult=null;
    	this.hotTeamResult=null;
    	this.strongTeamResult=null;
    	this.banners=null;
    	// This notice goes to the greenrobot default EventBus, not the Otto bus, so only
    	// subscribers of that bus learn of the reset.
    	EventBus.getDefault().post(new UnReadChangeEvent());
    }
	@Override
	public void setVerifySmsResult(int result) {
		// Nothing is stored. The result travels only inside the posted object, so a screen that
		// registers later never sees it. setError, setCreateState, setDestroyState,
		// setSignUpResult, setResetPasswordResult, setLokerGoods and setGoods work the same way.
		bus.post(new PageState(result));
	}
	@Override
	public int getCreateActivityState() {
		return createActivityState;
	}
	@Override
	public String getSelectedId() {
		return accountId;
	}
	@Override
	public void setSelectedId(String selectedId) {
		this.accountId=selectedId;
	}
	@Override
	public void setFlowResult(int tab, int type, BaseState.FlowResult result) {
		if(type==1){
			newTeamResult=(NewTeamResult) result;
		}else if(type==2){
			hotTeamResult=(HotTeamResult) result;
		}else if(type==3){
			strongTeamResult=(StrongTeamResult) result;
		}
		if(type==1||type==2||type==3){
			bus.post(new CountEvent(tab,type));
		}
	}
	@Override
	public BaseState.FlowResult getFlowResult(int type) {
		if(type==1){
			return newTeamResult;
		}else if(type==2){
			return hotTeamResult;
		}else if(type==3){
			return strongTeamResult;
		}
		return null;
	}
	@Override
	public void setDraftState(int state, long draftId) {
		// Marks only the first draft whose id equals draftId. A null or empty draft list does
		// nothing.
		if(!ImageUtils.isEmpty(drafts)){
			for(Drafts draft:drafts){
				if(draft.get_id().longValue()==draftId){
					// No notice is posted. Screens see the new state only when they next read the
					// drafts list.
					draft.setState(state);
					break;
				}
			}
		}
	}
	@Override
	public List<Banner> getBanners() {
		return banners;
	}
	@Override
	public void setBanners(List<Banner> banners) {
		this.banners=banners;
		bus.post(new ActivityBannerState());
	}
	@Override
	public void setConversation(int state, AVIMConversation conversation) {
    	// A null conversation is ignored with no notice. The stored value is the one
    	// getRecentConversation returns.
    	if(conversation!=null){
    		this.chatConversation=conversation;
    		bus.post(new LoadEvent(state));
    	}
	}
	@Override
	public void setError(int code, ApiException e) {
		bus.post(new ApiErrorState(code,e));
	}
	@Override
	public Integral getIntegralFor(String userId) {
    	// Only one Integral is cached, so it is returned only when its user id equals userId. With
    	// "u1" cached, getIntegralFor("u2") gives null. This getter pairs with setIntegralFor, not
    	// with setIntegral/getIntegral, which use userIntegral.
    	if(this.integral!=null&&this.integral.getUserId().equals(userId)){
    		return integral;
    	}
		return null;
	}
	@Override
	public void setIntegralFor(int state, Integral integral) {
		this.integral=integral;
		bus.post(new IntegralState(state));
	}
	@Override
	public int getDraftResendState() {
		return draftResendState;
	}
	@Override
	public List<String> getTopicNames() {
		return topicNames;
	}
	@Override
	public void addTopic(int state, Topic topic) {
    	// Keyed by topic.getTopic(), which getTopic(identity) looks up. removeStatus clears this
    	// whole map.
    	topicsById.put(topic.getTopic(), topic);
    	bus.post(new ErrorEvent(state));
	}
	@Override
	public BaseState.GoodsListResult getGoodsResult() {
		return goodsResult;
	}
	@Override
	public LokerGoodsListResult getGoodsListResult() {
		return lokerGoodsResult;
	}
	@Override
	public List<Topic> getTopics() {
		return topics;
	}
	@Override
	public void setFollowToggledUser(int state, User user) {
		this.followToggledUser=user;
		bus.post(new FollowUpdateState(state));
	}
	@Override
	public void setGoodsFor(int state, BaseState.GoodsListResult result) {
		this.goodsResult=result;
		bus.post(new GoodsListState(state));
	}
	@Override
	public void setFriendResult(int state, BaseState.UserResult result) {
		if(result!=null){
			this.friendResult=result;
			bus.post(new FriendListChangedState(state));
		}
	}
	@Override
	public void setCreateState(int state, LokerState.RunningCreateEvent.CreateState createState) {
    	bus.post(new LokerState.RunningCreateEvent(state,createState));
	}
	@Override
	public void setDestroyState(int state, LokerState.RunningDestroyEvent.DestroyState destroyState) {
    	bus.post(new LokerState.RunningDestroyEvent(state,destroyState));
	}
	@Override
	public void setLocation(int action, AddressInfo address) {
		this.location=address;
		Account account=AccountManager.getCurrentAccount();
		if(account!=null){
			account.setLocation(new AVGeoPoint(address.latitude, address.longitude));
			if(TextUtils.isEmpty(account.getCity())){
				account.setCity(address.getCity());
			}
			account.saveInBackground(new AccountSaveCallback(this, account));
		}
		bus.post(new ReloadState(action));
	}
	@Override
	public void removeActivityFromLists(int requestId, String activityId) {
    	// Removes the activity from three cached lists: the general result, the current account's
    	// published activities and its joined activities. In each loop the element is removed and
    	// the loop breaks at once, so the iterator is never advanced after the list changes. The
    	// notice is posted even when nothing matched.
    	if(getActivityResult()!=null&&getActivityResult().getItems()!=null&&getActivityResult().getItems().size()>0){
    		for(Activity activity:getActivityResult().getItems()){
    			if(activity.getId().equals(activityId)){
    				getActivityResult().getItems().remove(activity);
    				break;
    			}
    		}
    	}
		// The id comes from AccountManager here, while getAccount goes through the ApiService.
		// Both views of the current account are used in this class.
		String accountId=AccountManager.getCurrentAccount().getId();
    	if(getActivities(accountId)!=null&&getActivities(accountId).getItems()!=null&&getActivities(accountId).getItems().size()>0){
    		for(Activity activity:getActivities(accountId).getItems()){
    			if(activity.getId().equals(activityId)){
    				getActivities(accountId).getItems().remove(activity);
    				break;
    			}
    		}
    	}
    	if(getJoinedActivities(accountId)!=null&&getJoinedActivities(accountId).getItems()!=null&&getJoinedActivities(accountId).getItems().size()>0){
    		for(Activity activity:getJoinedActivities(accountId).getItems()){
    			if(activity.getId().equals(activityId)){
    				getJoinedActivities(accountId).getItems().remove(activity);
    				break;
    			}
    		}
    	}
    	bus.post(new MessageState(requestId,activityId));
	}
	@Override
	public Team getTeamById(String teamId) {
		return teamsById.get(teamId);
	}
	@Override
	public BaseState.UserResult getFriendResult() {
		return friendResult;
	}
	@Override
	public User getFollowToggledUser() {
		return followToggledUser;
	}
	@Override
	public void setTeam(int state, String identity, Team team) {
    	teamsById.put(identity, team);
		bus.post(new TextEvent(state,identity));
	}
	/**
	 * For "activity", the comment is removed from the cached Activity's own comment list. For
	 * "dynamic", it is removed from the status comments in commentsByKey. Any other type only
	 * posts. The notice carries the comment id whether or not a match was found.
	 */
	public void removeComment(int state, String type,String identity,String targetId) {
		if(type.equals("activity")){
	    	if(activitiesById.get(targetId)!=null){
	    		Activity activity=activitiesById.get(targetId);
	    		if(activity.getComments()!=null&&activity.getComments().size()>0){
	    			for(Comment comment:activity.getComments()){
	    				if(comment.getId().equals(identity)){
	    					activity.getComments().remove(comment);
	    					break;
	    				}
	    			}
	    		}
	    	}
		}else if(type.equals("dynamic")){
			if(commentsByKey.get(targetId)!=null&&commentsByKey.get(targetId).size()>0){
				for(Comment comment:commentsByKey.get(targetId)){
        			if(comment.getId().equals(identity)){
        				commentsByKey.get(targetId).remove(comment);
        				break;
        			}
				}
			}
		}
		bus.post(new DescriptionState(state,identity));
	}
	@Override
	public List<User> findUsers(String targetId) {
		return followUsers.get(targetId);
	}
	@Override
	public void showStatusesByTag(int state, String type, String keyword,
			List<Status> statuses) {
		boolean enabled = false;
    	if(statuses!=null){
    		// enabled is true only when exactly 20 statuses arrived: 20 gives true, 7 gives false,
    		// and null gives false with nothing stored. "refresh" replaces the list for keyword.
    		// "pull" appends to it, or stores the new list when none or an empty one is cached.
    		// Any other type stores nothing but still posts.
    		enabled = statuses.size()==20?true:false;
    		if(type.equals("refresh")){
    			partnerStatuses.put(keyword, statuses);
    		}else if(type.equals("pull")){
    			// addAll grows the list object stored by an earlier refresh, so the caller that
    			// passed that list in sees it grow too.
    			if(!ImageUtils.isEmpty(partnerStatuses.get(keyword))){
    				partnerStatuses.get(keyword).addAll(statuses);
    			}else{
    				partnerStatuses.put(keyword, statuses);
    			}
    		}
    	}
    	bus.post(new EnabledEvent(state,enabled));
	}
	@Override
	public void showStatusesByIndex(int state, String type, String keyword,
			List<Status> statuses) {
		// Same 20-item rule and refresh/pull merge as showStatusesByTag, but the lists go into
		// travelStatuses (read by getStatusesByTopic) and the notice is a SelectedEvent.
		boolean enabled = false;
    	if(statuses!=null){
    		enabled = statuses.size()==20;
    		if(type.equals("refresh")){
    			travelStatuses.put(keyword, statuses);
    		}else if(type.equals("pull")){
    			if(!ImageUtils.isEmpty(travelStatuses.get(keyword))){
    				travelStatuses.get(keyword).addAll(statuses);
    			}else{
    				travelStatuses.put(keyword, statuses);
    			}
    		}
    	}
    	bus.post(new SelectedEvent(state,enabled));
	}
	@Override
	public void showTopicsByTag(int state, String type, List<Topic> topics) {
    	// Same rule again for the single topics list. A null list leaves topics unchanged and
    	// posts enabled=false.
    	boolean enabled=false;
    	if(topics!=null){
        	enabled = topics.size()==20?true:false;
        	if(type.equals("refresh")){
        		this.topics=topics;
        	}else if(type.equals("pull")){
        		if(!ImageUtils.isEmpty(this.topics)){
        			this.topics.addAll(topics);
        		}else{
        			this.topics=topics;
        		}
        	}
    	}
    	bus.post(new EnabledState(state,enabled));
	}
	@Override
	public void setIntegral(Integral integral) {
		userIntegral=integral;
		bus.post(new SubmitIntegralState());
	}
	@Override
	public void setLokerGoods(LokerGoods lokerGoods) {
		bus.post(new LokerGoodsState(lokerGoods));
	}
	@Override
	public void addStatus(Status status) {
		// A null status is ignored with no notice. A status with an id already cached replaces the
		// older entry.
		if(status!=null){
			statusesById.put(status.getId(), status);
			bus.post(new CacheHelper());
		}
	}
	@Override
	public Status getStatus(String statusId) {
		return statusesById.get(statusId);
	}
	@Override
	public void setUser(int type, int identity, User user) {
		// A null user is not stored, but ModeState is still posted, so listeners must handle
		// getUserById returning null.
		if(user!=null)
    	usersById.put(user.getId(), user);
    	bus.post(new ModeState(type,identity));
	}
	@Override
	public void setCurrentDraft(Drafts draft) {
		this.draft=draft;
	}
	@Override
	public List<Drafts> getDrafts() {
		return drafts;
	}
	@Override
	public Drafts getCurrentDraft() {
		return draft;
	}
	@Override
	public void setDrafts(List<Drafts> drafts) {
		this.drafts=drafts;
		bus.post(new DraftsDataState());
	}
	@Override
	public BaseState.UserResult getNearbyUserResult() {
		return nearbyUserResult;
	}
	@Override
	public void setNearbyUserResult(BaseState.UserResult result) {
		if(result!=null){
			this.nearbyUserResult=result;
			bus.post(new NearListChangedState());
		}
	}
	@Override
	public void setMessageResult(MessageResult result) {
		if(result!=null){
			messageResult=result;
			bus.post(new CommentHelper());
		}
	}
	@Override
	public MessageResult getMessageResult() {
		return messageResult;
	}
	@Override
	public void setRoomResult(RoomResult result) {
		this.roomResult=result;
		bus.post(new DraftHelper());
	}
	@Override
	public RoomResult getRoomResult() {
		return roomResult;
	}
	@Override
	public BaseState.UserPointResult getPointResult(String userId) {
		return userPointResults.get(userId);
	}
	@Override
	public void setPointResult(String userId, BaseState.UserPointResult result) {
		userPointResults.put(userId, result);
	}
	@Override
	public void setGoodsListResult(LokerGoodsListResult result) {
    	lokerGoodsResult = result;
        // The field takes the result even when it is null, but the notice is posted only for a
        // non-null result. setOrderResult below works the same way.
        if(result!=null){
        	bus.post(new UserHelper());
        }
	}
	@Override
	public void setActivityResult(TravelState.ActivityResult result) {
		this.activityResult=result;
		bus.post(new DefaultBaseState());
	}
	@Override
	public TravelState.ActivityResult getActivityResult() {
		return activityResult;
	}
	@Override
	public void setOrderResult(OrderListResult result) {
    	orderListResult = result;
        if(result!=null){
        	bus.post(new OrderListState());
        }
	}
	@Override
	public UserState.OrderListResult getOrderResult() {
		return orderListResult;
	}
	@Override
	public void setContactPlatforms(List<ContactPlatform> contactPlatforms) {
		if(contactPlatforms!=null){
        this.contactPlatforms = contactPlatforms;
        bus.post(new ContactListState());
		}
	}
	@Override
	public List<ContactPlatform> getContactPlatforms() {
		return contactPlatforms;
	}
	@Override
	public void setActivity(Activity activity) {
		if(activity!=null){
        activitiesById.put(activity.getId(), activity);
        bus.post(new ActivityDetailState());
		}
	}
	@Override
	public void setLikeState(String activityId, int isLike, int likeCount) {
    	// Works only when the activity is cached; otherwise nothing changes and nothing is posted.
    	// When the like-user list is loaded, isLike > 0 puts the current account at the front, so
    	// [A, B] becomes [me, A, B]. Otherwise the first entry with the account's id is removed.
    	// The insert does not check for duplicates.
    	Activity activity=activitiesById.get(activityId);
    	if(activity!=null){
    		activity.setIsLike(isLike);
    		activity.setLikeCount(likeCount);
    		BaseState.UserResult userResult = likeUserResults.get(activityId);
    		if(userResult!=null&&userResult.getItems()!=null){
    			// getAccount goes through the ApiService, so the account must exist whenever a
    			// like-user list is cached.
    			Account account = getAccount();
    			if(isLike>0){
    				userResult.getItems().add(0,User.fromAVUser(account));
    			}else{
    				if(userResult.getItems().size()>0){
    	    			for(int i=0;i<userResult.getItems().size();i++){
    	    				if(userResult.getItems().get(i).getId().equals(account.getId())){
    	    					userResult.getItems().remove(i);
    	    					break;
    	    				}
    	    			}
    				}
    			}
    		}
        	bus.post(new ActivityDetailState());
    	}
	}
	@Override
	public Activity getActivity(String activityId) {
		return activitiesById.get(activityId);
	}
	@Override
	public void removeActivity(String activityId) {
		// No notice is posted. A screen showing this activity is not told of the removal.
		if(activitiesById.get(activityId)!=null){
			activitiesById.remove(activityId);
		}
	}
	@Override
	public User getUserById(String userId) {
		return usersById.get(userId);
	}
	@Override
	public void setBitmap(String identity, Bitmap bitmap) {
		// No notice. The bitmap is stored under identity and replaces any earlier one.
		bitmaps.put(identity, bitmap);
	}
	@Override
	public Bitmap getBitmap(String identity) {
		return bitmaps.get(identity);
	}
	@Override
	public List<Room> getRooms() {
		return rooms;
	}
	@Override
	public void setRooms(List<Room> rooms) {
		if(rooms!=null){
			this.rooms=rooms;
			bus.post(new PhotoHelper());
		}
	}
	@Override
	public void setLikeUserResult(String activityId, BaseState.UserResult result) {
    	likeUserResults.put(activityId, result);
		bus.post(new TitleState(activityId));
	}
	@Override
	public BaseState.UserResult getLikeUserResult(String activityId) {
		return likeUserResults.get(activityId);
	}
	@Override
	public void setSearchResult(BaseState.UserResult result) {
		if(result!=null){
		this.searchResult=result;
		bus.post(new UserSearchResultState());
		}
	}
	@Override
	public BaseState.UserResult getSearchResult() {
		return searchResult;
	}
	@Override
	public void setCreateActivityState(int state) {
		createActivityState = state;
        if(state!=4){
        	bus.post(new ActivityCreatedState());
        }
	}
	@Override
	public void setFollowerResult(String userId, BaseState.UserResult result) {
		if(result!=null){
		// A null result is ignored with no notice. setFolloweeResult follows the same rule.
		followerResults.put(userId, result);
		bus.post(new FollowerListChangedState());
		}
	}
	@Override
	public BaseState.UserResult getFollowerResult(String userId) {
		return followerResults.get(userId);
	}
	@Override
	public void setDraftResendState(int state) {
		draftResendState = state;
        if(state!=8){
        	bus.post(new ReCreateStatusEvent());
        }
	}
	@Override
	public void setJoinUserResult(String activityId, BaseState.UserResult result) {
		joinUserResults.put(activityId, result);
    	bus.post(new LabelState(activityId));
	}
	@Override
	public BaseState.UserResult getJoinUserResult(String activityId) {
    	return joinUserResults.get(activityId);
	}
	@Override
	public void setActivitiesFor(String userId, TravelState.ActivityResult result) {
		// Stored under the publishing user's id, and the notice carries that id so each profile
		// screen can tell whether the change is its own.
		travelActivityResults.put(userId, result);
		bus.post(new UserPublishActivityResultState(userId));
	}
	@Override
	public void setJoinedActivities(String userId, TravelState.ActivityResult result) {
		joinedActivityResults.put(userId, result);
		bus.post(new UserJoinActivityResultState(userId));
	}
	@Override
	public TravelState.ActivityResult getActivities(String userId) {
		return travelActivityResults.get(userId);
	}
	@Override
	public TravelState.ActivityResult getJoinedActivities(String userId) {
		return joinedActivityResults.get(userId);
	}
    @Override
	public NamedCountState getStartCity() {
        // Built from the saved preference the first time only: a non-empty name gives count 0, and
        // an empty name gives count 3. The object is then reused until setStartCity replaces it.
        if (travelStartCity == null) {
        	String name=(String)PrefsUtils.getPref(AppContext.getInstance(),"TRAVEL_START_CITY","");
        	if(!TextUtils.isEmpty(name)){
        		travelStartCity=new NamedCountState(name,0);
        	}else{
        		travelStartCity=new NamedCountState(name,3);
        	}
        }
        return travelStartCity;
    }
	@Override
	public AddressInfo getLocation() {
		return location;
	}
	@Override
	public void setJoinState(String source, String activityId,int type,int count) {
		// Nothing happens and nothing is posted when the activity is not cached.
		Activity activity=activitiesById.get(activityId);
		if(activity!=null){
			activity.setIsJoin(type);
			activity.setJoinCount(count);
			BaseState.UserResult userResult = joinUserResults.get(activityId);
			if(userResult!=null&&userResult.getItems()!=null){
				Account account = getAccount();
				// Same front-insert and remove-by-id rule as setLikeState, but applied to the
				// cached join users.
				if(type>0){
					userResult.getItems().add(0, User.fromAVUser(account));
				}else{
					if(userResult.getItems().size()>0){
						for(int i=0;i<userResult.getItems().size();i++){
							if(userResult.getItems().get(i).getId().equals(account.getId())){
								userResult.getItems().remove(i);
								break;
							}
						}
					}
				}
			}
			// Only these two sources get a notice, each tagged with its own name. Any other source
			// updates the activity silently.
			if(source.equals("partnerList")){
				bus.post(new CountNameState("partnerList",type));
			}else if(source.equals("travelDetail")){
				bus.post(new CountNameState("travelDetail",type));
			}
		}
	}
	@Override
	public void setStartCity(NamedCountState startCity) {
        // Needs travelStartCity already set, for example by getStartCity, and a non-null name;
        // otherwise the name comparison throws. A new city drops the cached activity and banner
        // results.
        if (!startCity.name.equals(travelStartCity.name)) {
            activityResult = null;
            this.bannerActivities = null;
            this.banners = null;
            // The name is saved to preferences only when count is 1; other counts change the city
            // in memory alone.
            if (startCity.count == 1) {
            	PrefsUtils.putPref(AppContext.getInstance(),"TRAVEL_START_CITY",startCity.name);
            }
        }
        // Assigned even when the name did not change, so the new count is always kept.
        travelStartCity = startCity;
    }
	@Override
	public void showStatusesForTopic(String type, String keyword,
			List<Status> statuses) {
		boolean enabled = false;
    	if(statuses!=null){
    		// Same 20-item rule and refresh/pull merge, stored in userStatuses and read by
    		// getStatuses(keyword). The notice carries only the flag, not the keyword.
    		enabled = statuses.size()==20?true:false;
        	if(type.equals("refresh")){
        		userStatuses.put(keyword, statuses);
        	}else if(type.equals("pull")){
        		if(userStatuses.get(keyword)!=null&&userStatuses.get(keyword).size()>0){
        			userStatuses.get(keyword).addAll(statuses);
        		}else{
        			userStatuses.put(keyword, statuses);
        		}
        	}
    	}
    	bus.post(new FlagHolder(enabled));
	}
	@Override
	public List<Status> getStatuses(String keyword) {
		return userStatuses.get(keyword);
	}
	@Override
	public List<Status> getStatusesByTag(String keyword) {
		return partnerStatuses.get(keyword);
	}
	@Override
	public List<Status> getStatusesByTopic(String keyword) {
		return travelStatuses.get(keyword);
	}
	@Override
	public Topic getTopic(String identity) {
    	return topicsById.get(identity);
	}
	@Override
	public void setPicPlates(List<PicPlate> picPlates) {
		this.picPlates=picPlates;
		bus.post(new ActivityTemplateState());
	}
	@Override
	public List<PicPlate> getPicPlates() {
		return picPlates;
	}
	@Override
	public Account getAccount() {
		// Lazily fetches the service, then asks it for the current account on every call. Nothing
		// is cached here.
		if(accountApi==null)accountApi=AppContext.getInstance().getApiService();
		return accountApi.getCurrentAccount();
	}
	@Override
	public void setContactsUploaded(boolean uploaded) {
		if(uploaded){
			bus.post(new ContactUploadState());
		}
	}
	@Override
	public boolean isLoading() {
		// True until setCityMap stores a non-empty map.
		return citiesByKey == null || citiesByKey.isEmpty();
	}
	@Override
	public List<City> getForeignHotCities() {
		return getCitiesOrEmpty("foreignHot");
	}
	@Override
	public List<City> getDomesticHotCities() {
		return getCitiesOrEmpty("domesticHot");
	}
	@Override
	public List<City> getForeignCities() {
		return getCitiesOrEmpty("foreignAll");
	}
	@Override
	public List<City> getDomesticCities() {
		return getCitiesOrEmpty("domesticAll");
	}
	private List<City> getCitiesOrEmpty(String key) {
		List<City> cities = null;
		if(citiesByKey != null) {
			cities = citiesByKey.get(key);
		}
		// A missing key gives a new empty list each call, so adding to that list does not change
		// the store.
		return cities == null ? new ArrayList<City>() : cities;
	}
	@Override
	public int getPublishState() {
		return publishState;
	}
	@Override
	public void setHots(List<Activity> bannerActivities) {
		this.bannerActivities=bannerActivities;
		bus.post(new TravelState.BannerResultEvent());
	}
	@Override
	public void setCurrentConversation(AVIMConversation conversation) {
    	if(conversation!=null){
    		this.conversation=conversation;
    		bus.post(new GoodsHelper());
    	}
	}
	@Override
	public AVIMConversation getCurrentConversation() {
		return conversation;
	}
	@Override
	public void onConversationChanged(AVIMConversation conversation) {
    	if(conversation!=null){
    		this.partnerConversation=conversation;
    		bus.post(new SyncHelper());
    	}
	
	}
	@Override
	public AVIMConversation getConversation() {
		return partnerConversation;
	}
	@Override
	public AVIMConversation getRecentConversation() {
		return chatConversation;
	}
	@Override
	public void setUserIds(List<String> userIds) {
    	if(userIds!=null){
    		names=userIds;
    		bus.post(new OrderHelper());
    	}
	
	}
	@Override
	public List<String> getUserIds() {
		return names;
	}
	@Override
	public void setUsers(List<User> users) {
    	if(users!=null){
    		this.users=users;
    		bus.post(new ContactHelper());
    	}
	}
	@Override
	public List<User> getUsers() {
		return users;
	}
	@Override
	public void unregister(Object data) {
    	// Delegates to the Otto bus. Only objects registered here receive the posted state
    	// objects.
    	bus.unregister(data);
	}
	@Override
	public void register(Object data) {
    	bus.register(data);
	}
	@Override
	public void setSignUpResult(int result) {
		bus.post(new LimitState(result));
	}
	@Override
	public void addActivityComment(String identity,Comment comment) {
    	// Only a cached activity is updated and only then is a notice posted. The new comment goes
    	// to the front. A null or empty comment list is replaced by a new one-element list.
    	if(activitiesById.get(identity)!=null){
    		Activity activity=activitiesById.get(identity);
    		if(activity.getComments()!=null&&activity.getComments().size()>0){
    			activity.getComments().add(0,comment);
    		}else{
    			List<Comment> comments=new ArrayList<>();
    			comments.add(comment);
    			activity.setComments(comments);
    		}
        	bus.post(new ActivityCommentCreatedState());
    	}
	}
	@Override
	public void setComments(String identity, List<Comment> comments) {
    	// Appends a page of comments to the cached activity, or sets it when the activity has
    	// none. Null or empty comments change nothing, but the notice is still posted whenever the
    	// activity is cached.
    	if(activitiesById.get(identity)!=null){
    		if(comments!=null&&comments.size()>0){
    			Activity activity=activitiesById.get(identity);
    			if(activity.getComments()!=null&&activity.getComments().size()>0){
    				activity.getComments().addAll(comments);
    			}else{
    				activity.setComments(comments);
    			}
    		}
        	bus.post(new ActivityCommentListState());
    	}
	}
	@Override
	public List<Comment> getComments(String identity) {
		return commentsByKey.get(identity);
	}
	@Override
	public void showStatuses(String type, List<Status> statuses) {
    	// Unlike the keyword variants, a null list on "refresh" clears latestStatuses. A null list
    	// on "pull" is skipped only when a non-empty list is already cached; otherwise the null is
    	// stored. No has-more flag is computed.
    	if(type.equals("refresh")){
    		latestStatuses=statuses;
    	}else if(type.equals("pull")){
    		if(latestStatuses!=null&&latestStatuses.size()>0){
    			if(statuses!=null){
    				latestStatuses.addAll(statuses);
    			}
    		}else{
    			latestStatuses=statuses;
    		}
    	}
    	bus.post(new ShareHelper());
	}
	@Override
	public void addComment(String statusId, Comment comment) {
    	// New comments go to the front of the status's list, creating the list on the first
    	// comment.
    	if(commentsByKey.get(statusId)!=null){
    		commentsByKey.get(statusId).add(0,comment);
    	}else{
    		List<Comment> commentArrayList=new ArrayList<>();
    		commentArrayList.add(comment);
    		commentsByKey.put(statusId, commentArrayList);
    	}
    	bus.post(new CommentCreatedState());
	}
	@Override
	public void showComments(String type, String objectId,
			List<Comment> comments) {
    	// Null or empty comments are ignored, but CommentsChangedState is posted anyway. "pull"
    	// appends to a non-empty cached list; otherwise it stores the new list.
    	if(comments!=null&&comments.size()>0){
    		if(type.equals("refresh")){
    			commentsByKey.put(objectId, comments);
    		}else if(type.equals("pull")){
    			if(commentsByKey.get(objectId)!=null&&commentsByKey.get(objectId).size()>0){
					commentsByKey.get(objectId).addAll(comments);
				}else{
					commentsByKey.put(objectId, comments);
				}
    		}
    	}
    	bus.post(new CommentsChangedState());
	}
	@Override
	public List<Status> getStatusList() {
		return latestStatuses;
	}
	@Override
	public void addStatusForUser(String identity, Status status) {
		// isLike 0 removes the first cached user whose id matches the publisher; 1 puts the
		// publisher at the front; other values change nothing. When no list is cached, only isLike
		// 1 creates one, e.g. [publisher]. The notice carries the status itself.
		int isLike=status.getIsLike();
		if(statusLikeUsers.get(identity)!=null){
			if(isLike==0){
        		for(int i=0;i<statusLikeUsers.get(identity).size();i++){
        			if(statusLikeUsers.get(identity).get(i).getId().equals(status.getPublisher().getId())){
        				statusLikeUsers.get(identity).remove(i);
        				break;
        			}
        		}
        	}else if(isLike==1){
        		statusLikeUsers.get(identity).add(0,status.getPublisher());
        	}
		}else{
	    	if(isLike==1){
	    		List<User> userArrayList=new ArrayList<>();
	    		userArrayList.add(status.getPublisher());
	    		statusLikeUsers.put(identity, userArrayList);
	    	}
		}
		bus.post(new StatusState(status));
	}
	@Override
	public void showUsers(String type, String targetId, List<User> users) {
    	// Null or empty pages are ignored but still posted. "pull" appends only to a non-empty
    	// cached list.
    	if(users!=null&&users.size()>0){
    		if(type.equals("refresh")){
    			statusLikeUsers.put(targetId, users);
    		}else if(type.equals("pull")){
    			if(statusLikeUsers.get(targetId)!=null&&statusLikeUsers.get(targetId).size()>0){
        			statusLikeUsers.get(targetId).addAll(users);
				}else{
	    			statusLikeUsers.put(targetId, users);
				}
    		}
    	}
    	bus.post(new PraiseUsersChangedState());
	}
	@Override
	public List<User> getUsers(String identity) {
		return statusLikeUsers.get(identity);
	}
	@Override
	public void showStatusesForUser(String type, List<Status> statuses) {
		// Same null and merge rules as showStatuses, but for hotStatuses, which getStatusFeed
		// returns.
		if(type.equals("refresh")){
			hotStatuses=statuses;
		}else if(type.equals("pull")){
			if(hotStatuses!=null&&hotStatuses.size()>0){
				if(statuses!=null){
					hotStatuses.addAll(statuses);
				}
			}else{
				hotStatuses=statuses;
			}
		}
		bus.post(new DynamicListChangedState());
	
	}
	@Override
	public List<Status> getStatusFeed() {
		return hotStatuses;
	}
	@Override
	public void removeStatus(String statusId) {
    	// Removes the status from the latest list, the hot list and the list stored under the
    	// current account's id. Each loop breaks right after its removal.
    	if(latestStatuses!=null&&latestStatuses.size()>0){
			for(Status status:latestStatuses){
				if(status.getId().equals(statusId)){
					latestStatuses.remove(status);
					break;
				}
			}
    	}
		if(hotStatuses!=null&&hotStatuses.size()>0){
			for(Status status:hotStatuses){
				if(status.getId().equals(statusId)){
					hotStatuses.remove(status);
					break;
				}
			}
		}
		Account account=AccountManager.getCurrentAccount();
		if(account!=null){
			if(userStatuses.get(account.getId())!=null&&userStatuses.get(account.getId()).size()>0){
				for(Status status:userStatuses.get(account.getId())){
					if(status.getId().equals(statusId)){
						userStatuses.get(account.getId()).remove(status);
						break;
					}
				}
			}
		}
		// These keyword-based caches and the topic map are emptied entirely, not searched, so
		// those screens must reload. A single DynamicDeletedState is posted for all the changes.
		partnerStatuses.clear();
		travelStatuses.clear();
		topicsById.clear();
		bus.post(new DynamicDeletedState());
	}
	@Override
	public void setTags(List<ActivityTag> activityTags,int state) {
		this.activityTags=(activityTags);
		bus.post(new IndexState(state));
	}
	@Override
	public List<ActivityTag> getTags() {
		return activityTags;
	}
	@Override
	public void logout() {
		
		Account account=getAccount();
		if(account!=null){
			String accountId=account.getId();
			// The entry is set to null, not removed, so getUserById returns null for the
			// logged-out account.
			this.usersById.put(accountId, null);
		}
		// The service is fetched on first use, like in getAccount, because logout may run before
		// any account lookup.
		if(accountApi==null)accountApi=AppContext.getInstance().getApiService();
		accountApi.logout();
	}
	@Override
	public void setCityMap(Map<String, List<City>> hotCities) {
    	// A null map is ignored with no notice, and the previous cities stay.
    	if(hotCities!=null){
    		this.citiesByKey=hotCities;
    		bus.post(new CityListState());
    	}
	}
	@Override
	public void setMembers(String identity, List<User> users) {
    	if(users!=null){
    		// A null list is ignored with no notice. An existing entry for identity is replaced,
    		// not merged.
    		followUsers.put(identity, users);
    		bus.post(new TeamHelper());
    	}
	}
	@Override
	public void setResetPasswordResult(int result) {
		bus.post(new PositionState(result));
	}
	@Override
	public void setPublishState(int state) {
		publishState=state;
		if(state!=0){
			bus.post(new DynamicCreatedState());
		}
	}
	@Override
	public void setLoginResult(int result) {
		// reset runs before the notice, so listeners reacting to OffsetState already read cleared
		// per-account caches.
		reset();
		bus.post(new OffsetState(result));
	}
	@Override
	public void setFolloweeResult(String key, com.sellatec.max.app.state.BaseState.UserResult userResult) {
    	if(userResult!=null){
    		followeeResults.put(key, userResult);
    		bus.post(new FolloweeListChangedState());
    	}
	}
	@Override
	public BaseState.UserResult getFolloweeResult(String key) {
		return followeeResults.get(key);
	}
	@Override
	public void showTopicNames(int state, List<String> topicNames) {
		this.topicNames=topicNames;
		bus.post(new ProgressEvent(state));
	}
	@Override
	public void setGoods(Goods goods) {
		bus.post(new GoodsState(goods));
		
	}
	/**
	 * Stores only. No notice is posted, so screens must call getUpdateInfo themselves.
	 */
	public void setUpdateInfo(UpdateInfo updateInfo) {
		this.updateInfo=updateInfo;
	
	}
	@Override
	public UpdateInfo getUpdateInfo() {
		return updateInfo;
	}
	@Override
	public List<Status> getStatuses() {
		return statuses;
	}
	@Override
	public void setStatuses(int tab, List<Status> statuses) {
		// Replaces the list outright without any merge. The notice carries the tab that asked for
		// it.
		this.statuses = statuses;
		bus.post(new RetryState(tab));
	}
	@Override
	public AVIMTypedMessage getLastMessage() {
		return typedMessage;
	}
	@Override
	public Integral getIntegral() {
		return userIntegral;
	}
	
}
