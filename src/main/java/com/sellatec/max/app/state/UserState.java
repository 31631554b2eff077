/*
 * Extends BaseState with per-user data: drafts and the current draft, orders, integral, points,
 * goods, contact platforms, and paged follower, followee, friend, nearby and search user lists.
 * Follower, followee, point and integral lookups are keyed by a user or object id, while the other
 * results each hold one shared value.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.ContactPlatform;
import com.sellatec.max.app.entity.Integral;
import com.sellatec.max.app.entity.Order;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.db.Drafts;

import java.util.List;

public interface UserState extends BaseState {

	void setOrderResult(OrderListResult orderResult);

	void setIntegral(Integral integral);

	void setDrafts(List<Drafts> drafts);

	Drafts getCurrentDraft();

	void setCurrentDraft(Drafts draft);

	void setNearbyUserResult(UserResult result);

	UserResult getFolloweeResult(String userId);

	List<Drafts> getDrafts();

	BaseState.GoodsListResult getGoodsResult();

	Integral getIntegralFor(String objectId);

	/**
	 * Takes an error code next to the data, like setFriendResult, setGoodsFor and
	 * setFollowToggledUser.
	 */
	void setIntegralFor(int errorCode, Integral integral);

	void setFollowToggledUser(int errorCode, User user);

	void setGoodsFor(int errorCode, BaseState.GoodsListResult goodsListResult);

	BaseState.UserResult getFriendResult();

	void setPointResult(String objectId, BaseState.UserPointResult result);

	void setContactPlatforms(List<ContactPlatform> platforms);

	BaseState.UserPointResult getPointResult(String objectId);

	/**
	 * 设置用户搜索结果
	 */
	void setSearchResult(UserResult result);

	/**
	 * 获取用户搜索结果
	 */
	UserResult getSearchResult();

	/**
	 * 获取联系人列表
	 */
	List<ContactPlatform> getContactPlatforms();

	/**
	 * 退出登录
	 */
	void logout();

	void reset();

	/**
	 * 获取订单列表结果
	 */
	OrderListResult getOrderResult();

	Integral getIntegral();

	/**
	 * Login, password reset, SMS verification and sign-up outcomes are each stored as a plain int
	 * result.
	 */
	void setLoginResult(int result);

	void setResetPasswordResult(int result);

	void setContactsUploaded(boolean uploaded);

	void setVerifySmsResult(int result);

	void setSignUpResult(int result);

	void setFollowerResult(String userId, UserResult result);

	void setFolloweeResult(String userId, UserResult result);

	void setFriendResult(int errorCode, UserResult users);

	User getFollowToggledUser();

	UserResult getFollowerResult(String userId);

	UserResult getNearbyUserResult();

	/**
	 * Paged order list, returned by getOrderResult.
	 */
	public static class OrderListResult extends FlowResult<Order> {

	}
}
