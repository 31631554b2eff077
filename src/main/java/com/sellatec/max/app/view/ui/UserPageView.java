package com.sellatec.max.app.view.ui;

/**
 * description: 用户主页
 */

public interface UserPageView extends UserBaseView {


}
