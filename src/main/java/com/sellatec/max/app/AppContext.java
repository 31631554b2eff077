/*
 * Serves as the application object and global holder of shared services. attachBaseContext
 * installs MultiDex, then onCreate builds everything in a fixed order: the static instance,
 * database helper, both image loaders, inflater, API service and Dagger component. It finishes by
 * starting AppInitRunnable on a new thread for chat and push setup. The getters simply return
 * these fields, so they yield null until onCreate has run, and onResult hands callback data to
 * TaskDispatcher together with the component.
 */
package com.sellatec.max.app;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.view.LayoutInflater;
import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.avos.avoscloud.AVAnalytics;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.api.ApiFactory;
import com.sellatec.max.app.api.ApiService;
import com.sellatec.max.app.api.CloudApiImpl;
import com.sellatec.max.app.db.AppDatabaseHelper;
import com.sellatec.max.app.inject.DaggerTaskHandler;
import com.sellatec.max.app.inject.InjectorModule;
import com.sellatec.max.app.inject.StateModule;
import com.sellatec.max.app.inject.TaskDispatcher;
import com.sellatec.max.app.inject.TaskHandler;
import com.sellatec.max.app.presenter.LokerPresenter;
import com.sellatec.max.app.presenter.MainPresenter;
import com.sellatec.max.app.util.BaiduLocationHelper;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.StorageUtils;

import java.io.File;

import javax.inject.Inject;

/**
 * 全局上下文环境类
 */
public class AppContext extends MultiDexApplication implements ResultCallback {

    /**
     * Set in onCreate right after super.onCreate; getInstance returns null before then.
     */
    private static AppContext instance;

    // api接口集合
    private ApiService apiService;

    /**
     * Created in onCreate and closed in onTerminate; getDbHelper returns this same object.
     */
    private AppDatabaseHelper dbHelper;

    /**
     * Assigned in onCreate; inflateView throws NullPointerException if called before that.
     */
    protected LayoutInflater layoutInflater;

    /**
     * Package-private so AppContextMembersInjector can assign it directly; nothing in this class
     * sets it, so it holds whatever appComponent.visit(this) leaves in it.
     */
    @Inject
    MainPresenter dataManager;
    /**
     * Filled the same way as dataManager; it has no getter in this class.
     */
    @Inject
    LokerPresenter serviceManager;

    private static boolean initialized = false;
    /**
     * Built in onCreate; onResult passes it to TaskDispatcher, so a result delivered before
     * onCreate would pass null.
     */
    private TaskHandler appComponent;

    /**
     * Casts the application context, so it throws ClassCastException if the running application is
     * not an AppContext.
     */
    public static AppContext fromContext(Context context) {
        return (AppContext) context.getApplicationContext();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by everything onCreate initializes.
        MultiDex.install(this);
    }

    public AppDatabaseHelper getDbHelper() {
        return dbHelper;
    }

    public MainPresenter getDataManager() {
        return dataManager;
    }

    public Account getAccount() {
        // Delegates to apiService, which onCreate sets from ApiFactory; calling this earlier
        // throws NullPointerException.
        return getApiService().getCurrentAccount();
    }

    private ImagePipelineConfig buildFrescoConfig(Context context) {
        // Caps the Fresco disk cache at 1024 MiB (1,073,741,824 bytes), shrinking to 256 MiB on
        // low disk space and 64 MiB on very low, in an "imageCache" folder under
        // StorageUtils.getFrescoCacheDir.
        DiskCacheConfig persistentCache = DiskCacheConfig.newBuilder().setBaseDirectoryPath(StorageUtils.getFrescoCacheDir()).setBaseDirectoryName("imageCache").setMaxCacheSizeOnLowDiskSpace(256L * 1024 * 1024).setMaxCacheSizeOnVeryLowDiskSpace(64L * 1024 * 1024).setMaxCacheSize(1024L * 1024 * 1024).build();
        return ImagePipelineConfig.newBuilder(context).setMainDiskCacheConfig(persistentCache).build();
    }

    public static AppContext getInstance() {
        return instance;
    }

    private void initImageLoader() {
        // Universal Image Loader's StorageUtils is written out in full because the app's own
        // StorageUtils is imported; the path itself comes from the app's getImageLoaderCacheDir.
        File cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(getApplicationContext(), StorageUtils.getImageLoaderCacheDir());
        // Uses three loader threads at priority 3 and a 2 MiB (2,097,152 byte) frequency-limited
        // memory cache keeping one size per image. LIFO order loads the latest request first,
        // files get MD5 names on an unlimited disk cache, and downloads have a 5000 ms connect and
        // 30000 ms read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPoolSize(3).threadPriority(3).denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2 * 1024 * 1024).diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).diskCacheFileCount(100).diskCache(new UnlimitedDiskCache(cacheDir))
                .defaultDisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions.createSimple())
                .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(this, 5000, 30000)).build();
        // ImageLoader must be initialized before its first display call; onCreate runs this
        // synchronously for that reason.
        ImageLoader.getInstance().init(config);
    }

    public View inflateView(int resource) {
        // With a null root, the inflated view receives no layout params from a parent; the caller
        // attaches it itself.
        return layoutInflater.inflate(resource, null);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public String getConfigParam(String key) {
        // Reads the analytics online configuration, which AppInitRunnable refreshes in the
        // background through updateOnlineConfig.
        return AVAnalytics.getConfigParams(this, key);
    }


    @Override
    public void onResult(Object data) {
        // Forwards every result together with the Dagger component built in onCreate.
        TaskDispatcher.dispatch(appComponent, data);
    }

    @Override
    public void onCreate() {
        // Each later log prints cumulative milliseconds since this point, so "Fresco - 180" means
        // 180 ms from start, not the cost of the Fresco step alone.
        long start=System.currentTimeMillis();// 获取程序启动时间
        super.onCreate();
        // Set before any other setup so that later code finds it, including AppInitRunnable's
        // AppContext.getInstance().
        this.instance = this;
        // CustomCrashActivity is found by its ERROR intent filter in the manifest.
        CustomActivityOnCrash.install(this);
        // Created right after crash handling is installed; onTerminate closes it.
        this.dbHelper = new AppDatabaseHelper(this);
        LogUtils.logError("DB Helper - "+(System.currentTimeMillis() - start));
        // 初始化Fresco
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this, buildFrescoConfig(this));
        LogUtils.logError("Fresco - "+(System.currentTimeMillis() - start));
        // 初始化ImageLoader
        initImageLoader();
        LogUtils.logError("ImageLoader - "+(System.currentTimeMillis() - start));
        // 获取LayoutInflater
        layoutInflater = LayoutInflater.from(this);
        LogUtils.logError("LayoutInflater - "+(System.currentTimeMillis() - start));
        // CloudApiImpl receives the context before ApiFactory.getApi supplies apiService.
        CloudApiImpl.init(this);
        LogUtils.logError("DefaultApi - "+(System.currentTimeMillis() - start));
        apiService = ApiFactory.getApi();
        LogUtils.logError("ApiFactory - "+(System.currentTimeMillis() - start));
        // 初始化百度定位服务
        BaiduLocationHelper.initialize(this);
        LogUtils.logError("BaiduLocation - "+(System.currentTimeMillis() - start));
        // Both modules are passed explicitly, with InjectorModule given this application, and
        // visit(this) runs right after build, before the background thread starts.
        appComponent = DaggerTaskHandler.builder().setStateModule(new StateModule()).setInjectorModule(new InjectorModule(this)).build();
        appComponent.visit(this);
        LogUtils.logError("DaggerAppComponet - "+(System.currentTimeMillis() - start));

        // Chat, push and analytics setup run on a plain new thread so onCreate does not wait for
        // them; the next log measures only the thread start.
        new Thread(new AppInitRunnable(this, this)).start();

        LogUtils.logError("LeanCloudIMInitRunnable - "+(System.currentTimeMillis() - start));

    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated environments, so on devices the helper is not
        // closed here.
        dbHelper.close();
        super.onTerminate();

    }
}
