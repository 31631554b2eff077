package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.ContactPlatform;
import com.sellatec.max.app.entity.User;

import java.util.List;

/**
 * description: 联系人界面
 */

public interface ContactView extends UserView {

    /** 显示联系人 */
    void showUser(User item);

    /** 显示联系平台 */
    void showPlatforms(List<ContactPlatform> items);
}
