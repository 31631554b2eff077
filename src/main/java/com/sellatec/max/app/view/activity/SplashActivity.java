/*
 * Builds the splash screen in code: a grid of three tiles per row, filled from cached welcome
 * image URIs or a fixed set of nine, plus two corner images. SplashRunnable and
 * SplashAnimationListener share animIndex and splashImages, fading the nine tiles in one by one
 * and then the logo, all through the shared handler. onResume picks the next screen and posts a
 * delayed message. SplashHandler turns that message into the welcome, main or login page, passing
 * on any conversation or deep-link target parsed from the launch intent.
 */
package com.sellatec.max.app.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Entity;
import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.entity.Welcome;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.ui.EventView;
import com.sellatec.max.app.view.ui.callback.ErrorCallback;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements EventView {

    /**
     * Delay in milliseconds before leaving the splash. It is static, and onResume overwrites it
     * with 0 or 4000 before it is used.
     */
    public static int splashDuration = 2000;

    /**
     * Target passed on to the main screen as intent_key and intent_value; it stays null when the
     * launch intent names none.
     */
    String intentKey;
    String intentValue;

    /**
     * The first nine tiles in fade order, produced by reorderImages, or null if fewer than nine
     * tiles were created.
     */
    List<ImageView> splashImages;

    private List<ImageView> imageViews = new ArrayList<>();
    private List<String> imageUris = new ArrayList<>();


    /**
     * Index of the next tile to fade in; the values 9 and 10 mark the switch to the logo fade.
     */
    int animIndex = 0;
    ImageView logoView;
    private ImageView marketImageView;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getHeaderLayout().hide();

        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout ll = new LinearLayout(this);
        ll.setLayoutParams(layoutParams);
        ll.setOrientation(LinearLayout.VERTICAL);


        //加载网络资源数据
        String json = (String) PrefsUtils.getPref(AppContext.getInstance(), "key_welcome", "");
        if(!TextUtils.isEmpty(json)){
            Welcome welcome = Entity.fromJson(json,Welcome.class);
            if (welcome !=null){
                List<String> list = welcome.getImages();
                for (String url:list) {
                    imageUris.add(url);
                }
                // With more than five cached images, the middle image is inserted at index 4, the
                // centre of the first 3x3 block. For example, 8 images become 9, with the middle
                // image fifth.
                if (imageUris.size() > 5) {
                    imageUris.add(4, welcome.getMiddleImage());
                }
            }
        }

        // Fewer than nine URIs cannot fill the grid, so the cached list is dropped and replaced
        // with nine fixed res: URIs. For example, five cached images get no middle image, stay at
        // five and fall back.
        if (imageUris.size() < 9) {
            imageUris = new ArrayList<>();
            imageUris.add("res:/2130903263");
            imageUris.add("res:/2130903264");
            imageUris.add("res:/2130903265");
            imageUris.add("res:/2130903266");
            imageUris.add("res:/2130903267");
            imageUris.add("res:/2130903268");
            imageUris.add("res:/2130903269");
            imageUris.add("res:/2130903270");
            imageUris.add("res:/2130903271");
        }

        LinearLayout rowLinearLayout = createRowLayout();

        for (int i = 0; i < imageUris.size(); i++) {
            DraweeView imageView = createImageView(imageUris.get(i));
            LogUtils.logError(imageView.toString() + " uri = " + imageUris.get(i) );
            rowLinearLayout.addView(imageView);
            imageViews.add(imageView);

            // Every third tile closes the current row: tiles 0-2 form row one, 3-5 row two and 6-8
            // row three.
            if ((i + 1) % 3 == 0) {
                ll.addView(rowLinearLayout);
                rowLinearLayout = createRowLayout();
            }
        }

        // The logo is a third of the screen width at a 294:161 aspect; on a 1080 px wide screen
        // that is 360 by about 197 px.
        float cW = SystemUtils.getScreenWidth() / 3.0f;
        float cH = cW / 294 * 161;

        RelativeLayout.LayoutParams flp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams((int) cW, (int) cH);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The logo sits at the bottom right and the market icon at the bottom left, each 80 px
        // from the edges.
        relativeLayoutParams.setMargins(0, 0, 80, 80);

        RelativeLayout.LayoutParams relativeLayoutParams2 = new RelativeLayout.LayoutParams((int) cW, (int) cH);
        relativeLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relativeLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayoutParams2.setMargins(80, 0, 0, 80);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(flp);

        logoView = new ImageView(this);
        logoView.setImageResource(R.mipmap.splash_logo);
        // Both corner images start invisible; the logo is revealed by its fade animation and the
        // market icon by updateMarketIcon.
        logoView.setVisibility(View.INVISIBLE);
        relativeLayout.addView(logoView, relativeLayoutParams);

        //添加360图标
        marketImageView = new ImageView(this);
        marketImageView.setImageResource(R.mipmap.splash_logo);
        marketImageView.setVisibility(View.INVISIBLE);
        relativeLayout.addView(marketImageView,relativeLayoutParams2);

        ll.addView(relativeLayout);

        setContentView(ll);

        // Runs after every tile is created, since it picks nine of them by index.
        splashImages = reorderImages(imageViews);

        handler.post(animRunnable);

        Intent intent = getIntent();
        // An intent_key of intent_key_conv carries a conversation id and the system-message key an
        // empty value; any other key leaves intentValue null.
        if (intent.hasExtra("intent_key") ) {
            intentKey = getIntent().getStringExtra("intent_key");
            if (intentKey.equals("intent_key_conv")) {
                intentValue = intent.getStringExtra("intent_key_convid");
            } else if (intentKey.equals("intent_key_system_message" )) {
                intentValue = "";
            }
        } else if(Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if(uri != null) {
                String id = uri.getQueryParameter("id");
                if("user".equals(uri.getHost())) {
                    intentKey = "intent_key_homepage";
                } else if("activity".equals(uri.getHost())) {
                    intentKey = "intent_key_activity";
                }
                intentValue = id;
            }
        }
    }

    private LinearLayout createRowLayout() {
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(5, 5, 5, 5);

        LinearLayout rowLinearLayout = new LinearLayout(this);
        rowLinearLayout.setLayoutParams(linearLayoutParams);
        rowLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        return rowLinearLayout;
    }

    /**
     * Builds one tile a third of the screen wide at a 410:463 aspect, centre-cropped, with 5 px
     * side padding; on a 1080 px screen that is 360 by about 406 px. The tile stays invisible
     * until its fade starts.
     */
    private DraweeView createImageView(String uri) {
        float cW = SystemUtils.getScreenWidth() / 3.0f;
        float cH = cW / 410 * 463;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) cW, (int) cH);

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();

        DraweeView draweeView = new SimpleDraweeView(this, hierarchy);
        draweeView.setLayoutParams(lp);
        draweeView.setPadding(5, 0, 5, 0);
        draweeView.setImageURI(Uri.parse(uri));
        draweeView.setVisibility(View.INVISIBLE);

        return draweeView;
    }

    /**
     * Returns the first nine tiles in a spiral from the grid centre, taking indexes 4, 5, 2, 1, 0,
     * 3, 6, 7, 8. That order is centre, right, top-right, top, top-left, left, bottom-left,
     * bottom, bottom-right. Tiles past the ninth are left out, and fewer than nine tiles gives
     * null.
     */
    private List<ImageView> reorderImages(List<ImageView> oldList) {
        List<ImageView> newOrder = null;
        if (oldList != null && oldList.size() >= 9) {
            newOrder = new ArrayList<>();
            newOrder.add(oldList.get(4));
            newOrder.add(oldList.get(5));
            newOrder.add(oldList.get(2));
            newOrder.add(oldList.get(1));
            newOrder.add(oldList.get(0));
            newOrder.add(oldList.get(3));
            newOrder.add(oldList.get(6));
            newOrder.add(oldList.get(7));
            newOrder.add(oldList.get(8));

            for (ImageView v : newOrder) {
                LogUtils.logError(v.toString());
            }
        }
        return newOrder;
    }

    /**
     * Field initialisers run at construction, so the handler and animRunnable exist before
     * onCreate posts to them.
     */
    Handler handler = new SplashHandler(this);


    @Override
    protected void onPause() {
        super.onPause();
        // Detached on pause and attached again on resume, so the presenter holds this view only
        // while it is in the foreground.
        getmMainPresenter().detachView(this);
        LogUtils.logError("onPause getDisplay");
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateMarketIcon();
        getmMainPresenter().attachView(this);
        // Skips the delay when the app is already in the foreground with the main screen active;
        // otherwise it waits 4 s.
        if (SystemUtils.isAppInForeground(this) && MainActivity.isActive) {
            splashDuration = 0;
        } else {
            splashDuration = 4000;
        }
        //是否第一次使用
        boolean isFirst = (boolean) PrefsUtils.getPref(this, "key_is_first", true);
        // The stored version code is replaced on every resume, so isNew is true only on the first
        // resume after an upgrade. For example, stored 0 and current 5 gives isNew, and the next
        // resume compares 5 with 5.
        int oldCode = (int) PrefsUtils.getPref(this, "version_code", 0);
        int code = SystemUtils.getVersionCode();
        boolean isNew = false;
        if (code > oldCode) {
            isNew = true;
        }
        PrefsUtils.putPref(this, "version_code", code);
        // First launch goes to the welcome page (message 3). A signed-in user on an unchanged
        // version goes to the main page (1). Everyone else, including anyone who just upgraded,
        // goes to login (2).
        if (isFirst) {
            //欢迎页
            handler.sendEmptyMessageDelayed(3, splashDuration);
        } else if (AccountManager.getCurrentAccount() != null && !isNew) {
            handler.sendEmptyMessageDelayed(1, splashDuration);
        } else {
            handler.sendEmptyMessageDelayed(2, splashDuration);
        }
        LogUtils.logError("OnResume getDisplay");
    }
    Runnable animRunnable = new SplashRunnable(this);

    /**
     * Fades toView from transparent to opaque over duration ms. The attached listener makes the
     * view visible as the fade starts and, after the ninth tile, moves the chain on to the logo.
     */
    final AnimationSet createFadeAnimation(final ImageView toView, int duration) {
        LogUtils.logError(toView.toString() + " alpha");
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(duration);
        set.addAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new SplashAnimationListener(this,toView));
        return set;
    }

    /**
     * Reads this package's integer leancloud meta-data. Bundle.getInt yields 0 when the key is
     * absent, so the market icon shows only for the value 360.
     */
    private void updateMarketIcon() {
        int id = 0;
        PackageManager pm = this.getPackageManager();
        try {

            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            id = appInfo.metaData.getInt("leancloud");
            if (id == 360 ) {
                marketImageView.setImageResource(R.mipmap.splash_ic_market_360);
                marketImageView.setVisibility(View.VISIBLE);
            } else {
                marketImageView.setVisibility(View.INVISIBLE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            marketImageView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Stub EventView methods: this screen reports itself as never attached and ignores update,
     * error and result events.
     */
    @Override
    public boolean isAttached() {
        return false;
    }

    @Override
    public void showUpdate(UpdateInfo updateInfo) {

    }

    @Override
    public void showError(ApiException e) {

    }

    @Override
    public void showResult(ErrorCallback errorCallback) {

    }

    @Override
    public int getPageCode() {
        return 0;
    }
}
