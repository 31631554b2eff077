/*
 * Declares the app-wide state contract: getters and setters for account, update info, location,
 * banners, cities, statuses, users, and int progress codes for activity creation, publishing and
 * draft resend. FlowResult is the shared paging container that loaders fill with setResult and
 * that readers check with hasMore.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.entity.City;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.entity.PointLog;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.AddressInfo;
import com.sellatec.max.app.util.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface BaseState {

	boolean isLoading();

	int getCreateActivityState();
	
	int getPublishState();

	int getDraftResendState();
	
	Account getAccount();

	UpdateInfo getUpdateInfo();

	AddressInfo getLocation();

	void setBanners(List<Banner> banners);

	void setCreateActivityState(int state);

	User getUserById(String userId);

	void setUser(int errorCode, int position, User user);

	List<Status> getStatuses();

	void setDraftState(int state, long draftId);

	void setLocation(int position, AddressInfo location);


	void setStatuses(int position, List<Status> statuses);

	void register(Object data);


	/**
	 * 设置草稿重发状态
	 */
	void setDraftResendState(int state);

	/**
	 * 设置城市列表
	 */
	void setCityMap(Map<String, List<City>> cityMap);

	List<City> getDomesticHotCities();

	void unregister(Object data);


	List<City> getForeignHotCities();

	/**
	 * 获取所有国外城市
	 */
	List<City> getForeignCities();

	/**
	 * 获取所有国内城市
	 */
	List<City> getDomesticCities();

	void setPublishState(int state);

	List<Banner> getBanners();

	void removeStatus(String statusId);

	/**
	 * Extends ArrayList, so getItems returns this same list rather than a copy.
	 */
	public static abstract class FlowResult<T> extends ArrayList<T> {
		/**
		 * Stays true until a page shorter than pageSize arrives, so a fresh result reports more
		 * data.
		 */
		private boolean more = true;

		/**
		 * @return 查询结果集
		 */
		public List<T> getItems() {
			return this;
		}

		/**
		 * 是否有更多数据供加载
		 */
		public boolean hasMore() {
			return more;
		}

		/**
		 * 设置查询结果集
		 */
		public void setResult(int start, int pageSize, List<T> resultList) {
			Preconditions.checkNotNull(resultList);
			// start must be 0 for a reload, or equal to size() for an append right after the last
			// item; a gap or an overlap fails the check.
			Preconditions.checkState(start == 0 || start == size(), "Start position must begin or end. current start position:" + start);

			if (start == 0) {
				clear();
			}
			addAll(resultList);
			// With pageSize 20, a full page of 20 keeps more true, and appending 12 at start 20
			// gives 32 items with more false. An empty first page clears the list and sets more
			// false.
			more = (resultList.size() < pageSize) ? false : true;
		}
	}

	public static class UserResult extends FlowResult<User> {
	}

	public static class GoodsListResult extends FlowResult<Goods> {

	}

	public static class UserPointResult extends FlowResult<PointLog> {

	}

}
