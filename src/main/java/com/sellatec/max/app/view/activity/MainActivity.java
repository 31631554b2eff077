package com.sellatec.max.app.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.avoscloud.leanchatlib.db.RoomsTable;
import com.avoscloud.leanchatlib.db.SysMessagesTable;
import com.avoscloud.leanchatlib.model.UnReadChangeEvent;
import com.meg7.widget.CircleImageView;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Ad;
import com.sellatec.max.app.entity.Entity;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.util.ActivityStack;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.MainTab;
import com.sellatec.max.app.view.scanning.ZBarScannerActivityOld;
import com.sellatec.max.app.view.ui.EventView;
import com.sellatec.max.app.view.ui.callback.ErrorCallback;
import com.sellatec.max.app.view.widget.ProgressLayout;
import com.sellatec.max.app.view.widget.ResideMenu;
import com.sellatec.max.app.view.widget.ResideMenuItem;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Tabbed main screen with a side menu. It receives UnReadChangeEvent from onCreate until
 * onDestroy. The presenter is attached in onResume and detached in onPause.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, TabHost.OnTabChangeListener, EventView {

    public EventBus eventBus;

    private ErrorCallback mainPresenter;

    private FragmentTabHost tabHost;

    ResideMenu resideMenu;

    private ResideMenuItem menuItem;

    private CircleImageView avatarView;//左滑页面头像
    private ImageView vipBadge;
    private TextView nameView;
    private ImageView messageUnread;
    private ImageView dynamicUnread;
    private ImageView lokerUnread;

    /**
     * 主页的 tab bar的布局
     */
    private RelativeLayout mainTabLayout;

    View coverView;

    //菜单id数组
    private int[] menuTitleIds = new int[]{
            R.string.loker_id,
            R.string.main_tab_join_travel,
            R.string.main_tab_published_dynamic,
            R.string.my_integral,
            R.string.main_tab_my_orders,
            R.string.main_tab_scanning
    };
    //菜单图标数组
    private int[] menuIconIds = new int[]{
            R.mipmap.ic_loker_2d,
            R.mipmap.residemenu_ic_travel_join,
            R.mipmap.ic_my_dynamic,
            R.mipmap.ic_integral,
            R.mipmap.ic_loker_my_order_list,
            R.mipmap.ic_tab_scanning
    };
    //设置菜单id数组
    private int[] settingTitleIds = new int[]{
            R.string.main_tab_setting,
            R.string.home_about
    };
    //设置菜单图标数组
    private int[] settingIconIds = new int[]{
            R.mipmap.residemenu_ic_setting,
            R.mipmap.residemenu_ic_contact
    };

    /**
     * Tab tags are the tab title strings, set in setupTabs, so this lookup depends on those exact
     * texts.
     */
    private void selectTabByResId(int resId) {
        tabHost.setCurrentTabByTag(getString(resId));
    }

    private Handler handler = new Handler();

    /**
     * Also hides the whole tab bar when the target tab's isShow() is false.
     */
    private void selectTab(MainTab mainTab) {
        selectTabByResId(mainTab.getResName());
        tabHost.getTabWidget().setVisibility(mainTab.isShow() ? View.VISIBLE : View.GONE);
    }

    /**
     * Static, so it is shared by all instances. It is set in onCreate and cleared in onDestroy.
     */
    public static boolean isActive = false;

    private void updateDynamicBadge() {
        boolean isUnRead = (Boolean) PrefsUtils.getPref(this, "dynamicUnRead", false);
        if (!isUnRead)
            dynamicUnread.setVisibility(View.VISIBLE);
        else
            dynamicUnread.setVisibility(View.GONE);

    }

    private void updateLokerBadge() {
        boolean isUnRead = (Boolean) PrefsUtils.getPref(this, "lokerUnRead", false);
        if (!isUnRead)
            lokerUnread.setVisibility(View.VISIBLE);
        else
            lokerUnread.setVisibility(View.GONE);
    }

    /**
     * Starts at 0, so the first back press always shows the exit hint.
     */
    private long lastBackPressTime;

    /**
     * "MainTabIdx" wins when present (-1 means absent). Otherwise "intent_key" picks a tab plus a
     * follow-up page. Unknown keys leave the current tab as it is.
     */
    private void handleLaunchIntent() {
        int tabIdx = getIntent().getIntExtra("MainTabIdx", -1);
        if (tabIdx >= 0) {
            MainTab mainTab = MainTab.getMainTabByIndex(tabIdx);
            selectTab(mainTab);
        } else {
            String intentKey = getIntent().getStringExtra("intent_key");
            if ("intent_key_conv".equals(intentKey)) {
                selectTab(MainTab.MESSAGE);
                String convId = getIntent().getStringExtra("intent_value");
                ChatLeanActivity.reopenConversationById(this, convId);
            } else if ("intent_key_system_message".equals(intentKey)) {
                selectTab(MainTab.MESSAGE);
                getPageNavigator().openSystemList();
            } else if ("intent_key_homepage".equals(intentKey)) {
                selectTab(MainTab.TRAVEL);
                getPageNavigator().openHomePage(getIntent().getStringExtra("intent_value"));
            } else if ("intent_key_activity".equals(intentKey)) {
                selectTab(MainTab.TRAVEL);
                getPageNavigator().openTravelDetail(getIntent().getStringExtra("intent_value"));
            }

        }
    }

    private void setupHeaderAvatar() {
        final Account currentAccount = AccountManager.getCurrentAccount();
        // Empty URL when signed out, so showLeftAvatar never gets null from here.
        String url = "";
        if (currentAccount != null)
            url = currentAccount.getAvatarURL();
        getHeaderLayout().addLeftImage(R.mipmap.ic_header_left, url, new MainHideViewClickListener(this));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupTabs() {
        mainTabLayout = (RelativeLayout) findViewById(R.id.layout_main_tab);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        // Values above 10 mean API 11 or later, where setShowDividers exists, hence @TargetApi.
        if (Build.VERSION.SDK_INT > 10)
            tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

        // Must run after mainTabLayout is found, since it sets that view's layout params.
        layoutTabBar(false);

        for (int i = 0, len = MainTab.values().length; i < len; i++) {
            MainTab mainTab = MainTab.values()[i];
            // The tag equals the title text, and selectTabByResId relies on that.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(mainTab.getResName()));

            //tab的图标、文字设定
            View tabIndicator = AppContext.fromContext(this).inflateView(R.layout.activity_main_tab_indicator);
            TextView textView = (TextView) tabIndicator.findViewById(R.id.tab_titile);
            ImageView imageView = (ImageView) tabIndicator.findViewById(R.id.tab_icon);

            imageView.setImageResource(mainTab.getResIconUnselect());
            textView.setText(getString(mainTab.getResName()));
            // Keeps each tab's badge view. These fields stay null until this loop runs, so badge
            // updates must come after setupTabs.
            if (MainTab.MESSAGE == mainTab) {
                messageUnread = (ImageView) tabIndicator.findViewById(R.id.tab_unread);
            } else if (MainTab.DYNAMIC == mainTab) {
                dynamicUnread = (ImageView) tabIndicator.findViewById(R.id.tab_unread);
            } else if (MainTab.LOKER == mainTab) {
                lokerUnread = (ImageView) tabIndicator.findViewById(R.id.tab_unread);
            }
            // Hidden tabs are still added, so widget child i stays MainTab.values()[i], which
            // onTabChanged relies on.
            if (!mainTab.isShow()) {
                tabIndicator.setVisibility(View.GONE);
            }
            tabSpec.setIndicator(tabIndicator);


            tabSpec.setContent(new MainTabContentFactory(this));

            tabHost.addTab(tabSpec, mainTab.getClz(), null);
            if (i == 0) {
                textView.setSelected(true);
                imageView.setImageResource(mainTab.getResIconSelect());
            }
        }

        selectTab(MainTab.TRAVEL);
        // Set after the initial TRAVEL selection, so that selection does not trigger onTabChanged
        // or reset the header.
        tabHost.setOnTabChangedListener(this);
    }

    private void setupResideMenu() {

        // attach to current activity;
        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.mipmap.residemenu_background);
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(new MainSlidingDrawerListener(this));
        // disable swipe gesture
        resideMenu.setSwipeDirectionDisable(0);
        resideMenu.setSwipeDirectionDisable(1);
        //set content padding level
        resideMenu.setScaleValue(0.5f);
        // Title and icon arrays are paired by index and must stay the same length. Each item's
        // view id is its title string id, which onClick switches on.
        for (int i = 0; i < menuTitleIds.length; i++) {
            menuItem = new ResideMenuItem(this, menuIconIds[i], getString(menuTitleIds[i]));
            menuItem.setOnClickListener(this);
            menuItem.setId(menuTitleIds[i]);
            resideMenu.addMenuItem(menuItem, 0);
        }
        for (int i = 0; i < settingTitleIds.length; i++) {
            menuItem = new ResideMenuItem(this, settingIconIds[i], getString(settingTitleIds[i]));
            menuItem.setOnClickListener(this);
            menuItem.setId(settingTitleIds[i]);
            resideMenu.addMenuItem(menuItem, 7);
        }

        avatarView = resideMenu.getImageAvatar();
        nameView = resideMenu.getTextName();
        vipBadge = resideMenu.getImageV();
        this.nameView.setOnClickListener(this);
        this.avatarView.setOnClickListener(this);
    }

    public void showLokerTab() {
        selectTab(MainTab.LOKER);
    }

    @Override
    public void showError(ApiException e) {
        DialogUtils.showToast(this, e.getMessage());
    }

    public void showGoodsDetail(Goods goods) {
        selectTab(MainTab.LOKER);
        getPageNavigator().openGoodsDetail(goods);
    }

    public void showLokerGoods(LokerGoods goods) {
        selectTab(MainTab.LOKER);
        getPageNavigator().openLokerGoodsDetail(goods);
    }

    @Override
    public void showUpdate(UpdateInfo updateInfo) {
        // Update types 1 and 2 show the update dialog; 0 and any other value do nothing.
        switch (updateInfo.getUpdatedType()) {
            case 2:
            case 1:
                DialogUtils.showUpdateDialog(this, updateInfo);
                break;
            case 0:
            default:
                break;
        }
    }

    @Override
    public void showResult(ErrorCallback presenter) {
        mainPresenter = presenter;
    }

    public void showDynamicTab(String publishActivityId) {
        selectTab(MainTab.DYNAMIC);
        // The refresh runs 100 ms after the tab switch instead of immediately.
        handler.postDelayed(new DynamicFragmentRefreshRunnable(this, publishActivityId), 100);
    }

    /**
     * Acts only on devices with soft keys. When not hidden, the bottom margin equals the
     * navigation bar height so the tab bar sits above it; hiding removes the margin.
     */
    public void layoutTabBar(boolean hide) {
        if (SystemUtils.hasSoftKeys(this)) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (hide) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, SystemUtils.getNavigationBarHeight(this));
            }
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mainTabLayout.setLayoutParams(layoutParams);
        }
    }

    public void showLokerExchangePage() {
        selectTab(MainTab.LOKER);
        getPageNavigator().openLokerGoodsList();
    }

    public void showLokerRecordsPage() {
        selectTab(MainTab.LOKER);
        getPageNavigator().openRunning();
    }

    public void showLokerWalletPage() {
        selectTab(MainTab.LOKER);
        getPageNavigator().openMyIntegral();
    }

    public void showLokerIntegralPage() {
        selectTab(MainTab.LOKER);
        getPageNavigator().openLokerIntegral();
    }

    @Override
    public boolean isAttached() {
        return false;
    }

    @Override
    public int getPageCode() {
        return 20;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public ProgressLayout getProgressLayout() {
        return (ProgressLayout) findViewById(R.id.realtabcontent);
    }

    @Override
    public boolean showProgressOnInited() {
        return true;
    }

    /**
     * Adds the tab bar to the parent's skip list so the progress layout leaves it out.
     */
    @Override
    public List<Integer> getProgressSkipIds() {
        List<Integer> skipIds = super.getProgressSkipIds();
        skipIds.add(R.id.layout_main_tab);
        return skipIds;
    }

    /**
     * 展示闪屏广告
     */
    public void showStartAd() {

        String jsonAd = (AppContext.getInstance()).getConfigParam("onStartAD");
        LogUtils.logError("adjson = " + jsonAd);

        if (!TextUtils.isEmpty(jsonAd)) {

            Ad ad = Entity.fromJson(jsonAd, Ad.class);
            String oldUrl = (String) PrefsUtils.getPref(AppContext.getInstance(), "onStartAD", "");
            String url = ad.getPic();

            // Shows once per distinct picture URL. The URL is stored before the dialog opens, so
            // the same ad never shows twice, and an empty URL is skipped.
            if (!oldUrl.equals(url) && !TextUtils.isEmpty(url)) {
                PrefsUtils.putPref(AppContext.getInstance(), "onStartAD", url);

                int width = (int) SystemUtils.dpToPx(250);
                int height = (int) SystemUtils.dpToPx(350);

                // Asks for a 250x350 dp image in pixels. For example, if dpToPx scales by a
                // density of 3.0, the URL ends in "?imageView2/1/w/750/h/1050".
                String showUrl = String.format("%s?imageView2/1/w/%d/h/%d", url, width, height);
                DialogUtils.showAdDialog(this, showUrl, new MainAdClickAction(this, ad));
            }
        }
    }

    /**
     * activity回调的抓码返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 and 1 are scanner results; onClick starts the scanner with 0.
        switch (requestCode) {
            case 0:
            case 1:
                if (resultCode == RESULT_OK) {
                    String result = data.getStringExtra("SCAN_RESULT");
                    if (TextUtils.isEmpty(result)) {
                        DialogUtils.showToast(this, getString(R.string.scanning_not_find));
                    } else {
                        // Accepted only if the last '/' directly follows the marker, and the id is
                        // whatever comes after it. For example, "x/share_user/42" has the marker
                        // at index 2 and '/' at 2+10=12, so user "42" opens.
                        int userMarker = result.indexOf("share_user");
                        if (userMarker != -1
                                && result.lastIndexOf("/") == (userMarker + "share_user".length())) {
                            String userId = result.substring(result.lastIndexOf("/") + 1);
                            getPageNavigator().openHomePage(userId);

                        } else {
                            // The same rule for activity links, checked only when the share_user
                            // form fails.
                            int activityMarker = result.indexOf("activity");
                            if (activityMarker != -1
                                    && result.lastIndexOf("/") == (activityMarker + "activity".length())) {
                                String act_id = result.substring(result.lastIndexOf("/") + 1);
                                getPageNavigator().openTravelDetail(act_id);
                            } else {
                                DialogUtils.showToast(this, getString(R.string.scanning_not_find));
                            }
                        }

                    }
                } else if (resultCode == RESULT_CANCELED && null != data) {
                    String error = data.getStringExtra("ERROR_INFO");
                    if (!TextUtils.isEmpty(error)) {
                        DialogUtils.showToast(this, error);
                    }
                }
                break;
        }
    }


    /**
     * 点击两次返回键退出
     */
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits and finishes every activity. Otherwise the hint is
        // shown and the timer restarts.
        if ((System.currentTimeMillis() - lastBackPressTime) < 2000L) {
            super.onBackPressed();
            ActivityStack.finishAll();
        } else {// 提示再按一次退出应用程序
            lastBackPressTime = System.currentTimeMillis();
            DialogUtils.showToast(this, R.string.app_exit_tips);
        }
    }

    @Override
    public void onClick(View v) {

        // The menu closes on every click, including clicks that redirect to login.
        resideMenu.closeMenu();

        // account is refreshed in onResume. Without one, every menu click opens login instead.
        if (account == null) {
            getPageNavigator().openLogin(false, true);
            return;
        }

        // Cases switch on string resource ids because setupResideMenu uses them as item view ids.
        switch (v.getId()) {
            case R.id.guang_residemenu_iv_avatar://点击头像
            case R.id.guang_residemenu_tv_name://点击姓名
                getPageNavigator().openHomePage(account.getId());
                break;
            case R.string.main_tab_published_dynamic://已发布
                getPageNavigator().openUserDynamicManager(account.getId(), getResources().getString(R.string.main_tab_published_dynamic));
                break;
            case R.string.main_tab_join_travel://参与的动态
                getPageNavigator().openUserFragmentManage(account.getId(), "joinTravelList", getResources().getString(R.string.i_joined_travel));
                break;
            case R.string.main_tab_my_travel:
                getPageNavigator().openUserFragmentManage(account.getId(), "travelList", null);
                break;
            case R.string.main_tab_my_orders://我的订单
                getPageNavigator().openOrderList();
                break;
            case R.string.main_tab_recommend:
                getPageNavigator().openRecommend();
                break;
            case R.string.main_tab_setting://设置
                getPageNavigator().openSetUp();
                break;

            case R.string.home_about://关于乐客
                getPageNavigator().openAbout();
                break;
            case R.string.main_tab_scanning://扫一扫
                // Request code 0 is handled in onActivityResult.
                startActivityForResult(new Intent(this, ZBarScannerActivityOld.class), 0);
                break;
            case R.string.loker_id:
                getPageNavigator().openLokerId();
                break;
            case R.string.my_integral:
                getPageNavigator().openMyIntegral();
                break;
        }
    }

    /**
     * 主界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tabs and menu are built first, because the badge updates, intent handling and onResume
        // use their views.
        setupTabs();
        updateDynamicBadge();
        updateLokerBadge();
        setupResideMenu();
        handleLaunchIntent();

        eventBus = EventBus.getDefault();
        // Registered before posting, so this activity receives its own event and sets the message
        // badge at start.
        eventBus.register(this);

        // 发送UnReadChangeEvent，刷新未读标记
        eventBus.post(new UnReadChangeEvent());
        isActive = true;

        showStartAd();
    }

    /**
     * 注销EventBus订阅
     */
    @Override
    protected void onDestroy() {

        // Matches the register in onCreate.
        eventBus.unregister(this);
        super.onDestroy();
        isActive = false;
    }

    /**
     * 未读数变化时更新各tab的未读标记
     *
     * @param unReadChangeEvent
     */
    public void onEvent(UnReadChangeEvent unReadChangeEvent) {
        // A null UI name means a message change. The badge shows when room unread plus system
        // unread is nonzero.
        if (unReadChangeEvent.getmUiName() == null) {
            if (RoomsTable.getCurrentUserInstance().selectRoomsUnread() +
                    SysMessagesTable.getCurrentUserInstance().selectUnread() != 0 && messageUnread != null) {
                messageUnread.setVisibility(View.VISIBLE);
            } else {
                messageUnread.setVisibility(View.GONE);
            }
        } else {
            if (unReadChangeEvent.getmUiName().equals(getString(R.string.topic_title))) {
                updateDynamicBadge();
            } else if (unReadChangeEvent.getmUiName().equals(getString(R.string.loker))) {
                updateLokerBadge();
            }
        }
    }

    /**
     * setIntent comes first, because handleLaunchIntent reads getIntent().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleLaunchIntent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with attachView in onResume.
        getmMainPresenter().detachView(this);
    }

    private Account account;

    /**
     * 刷新侧滑菜单中的用户信息
     */
    @Override
    public void onResume() {
        super.onResume();
        getmMainPresenter().attachView(this);

        // Reread on every resume so the menu reflects sign-in or sign-out done elsewhere. onClick
        // uses this value.
        account = AppContext.fromContext(this).getAccount();
        if (account == null) {
            avatarView.setImageResource(R.mipmap.ic_launcher);
            nameView.setText(getResources().getString(R.string.login_text));
        } else {
            setupHeaderAvatar();
            ImageUtils.displayAvatar(account.getAvatarURL(), avatarView);
            nameView.setText(account.getName());

            // Only a verify value of 1 shows the V badge.
            if (1 == account.getVerify()) {
                vipBadge.setImageResource(R.mipmap.ic_avatar_v);
                vipBadge.setVisibility(View.VISIBLE);
            } else {
                vipBadge.setVisibility(View.GONE);
            }
        }
    }

    // 切换tab时更新图标和文字的选中状态
    @Override
    public void onTabChanged(String tabId) {
        // Hides the header tabs on every switch. The loop matches widget child i to
        // MainTab.values()[i], since setupTabs adds every tab in that order.
        getHeaderLayout().hideTabs();
        // The Messages and Friends tabs clear the side-menu button; the other tabs keep it.
        MainTab current = MainTab.values()[tabHost.getCurrentTab()];
        if (account != null && current != MainTab.MESSAGE && current != MainTab.FRIEND)
            setupHeaderAvatar();
        int count = tabHost.getTabWidget().getTabCount();
        for (int i = 0; i < count; i++) {

            View view = tabHost.getTabWidget().getChildAt(i);
            ImageView tabImageView = (ImageView) view.findViewById(R.id.tab_icon);
            MainTab mainTab = MainTab.values()[i];
            if (i == tabHost.getCurrentTab()) {
                view.findViewById(R.id.tab_titile).setSelected(true);
                tabImageView.setImageResource(mainTab.getResIconSelect());
            } else {//未选中
                view.findViewById(R.id.tab_titile).setSelected(false);
                tabImageView.setImageResource(mainTab.getResIconUnselect());
            }
        }
        supportInvalidateOptionsMenu();
    }
}
