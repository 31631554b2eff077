/*
 * Shows a finished run from the serialized Running in the intent extra "running": its time,
 * duration, pace and calories, and its route on a Baidu map. The location JSON is parsed into
 * segments. Each segment with two or more points becomes a solid line, and dotted lines join
 * consecutive non-empty segments. Markers go on the first and last points, with a km label built
 * for the end. saveCapture writes a merged screenshot file that createShareObject attaches. The
 * map follows the activity lifecycle, and the query presenter attaches in onResume and detaches in
 * onPause.
 */
package com.sellatec.max.app.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVFile;
import com.avoscloud.leanchatlib.model.Running;
import com.avoscloud.leanchatlib.model.RunningLatLng;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.ConfigRunnerShare;
import com.sellatec.max.app.entity.Entity;
import com.sellatec.max.app.entity.MaxLatLng;
import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.sns.ShareObject;
import com.sellatec.max.app.util.BitmapUtils;
import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.ui.LokerQueryType;
import com.sellatec.max.app.view.ui.QueryView;
import com.sellatec.max.app.view.ui.callback.IntegralPresenter;
import com.sellatec.max.app.view.widget.HeaderLayout;
import com.sellatec.max.app.view.widget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class RunningInfoActivity extends BaseActivity implements QueryView {
    private TextView timeText;
    private TextView timespanText;
    private TextView paceText;
    private TextView calorieText;
    private RelativeLayout paceLayout;
    private LinearLayout infoLayout;
    ImageView arrowImage;
    private ImageView qrcodeImage;//二维码
    LinearLayout qrcodeLayout;
    private LinearLayout detailLayout;
    Running running;
    /**
     * Stays null until saveCapture succeeds; createShareObject uses whatever it holds.
     */
    private File captureFile = null;
    private IntegralPresenter uiDelegate;
    LoadingDialog loadingDialog;

    MapView mapView;
    BaiduMap baiduMap;
    /**
     * Overwritten by each marker method, so it holds only the most recent marker's options.
     */
    OverlayOptions overlayOptions;
    /**
     * Built by addDistanceLabel but not added to the map by any code in this class.
     */
    InfoWindow infoWindow;

    /**
     * Kept in fields so onDestroy can recycle the descriptors.
     */
    BitmapDescriptor startIcon;
    BitmapDescriptor stopIcon;

    /**
     * Parsed in onCreate only when the runnerShareConfig parameter is non-empty; otherwise it
     * stays null.
     */
    ConfigRunnerShare shareConfig;

    /**
     * Encodes the text as a square QR matrix of qrSize pixels and copies it into an ARGB_8888
     * bitmap.
     */
    public static Bitmap createQrCode(String text, int qrSize) throws WriterException {
        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //生成二维码
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, qrSize, qrSize);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Unset entries stay 0, which is fully transparent in ARGB_8888, so only set modules are
        // painted.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Row-major index: with width 200, the module at x=3, y=2 goes to 2*200+3 =
                    // 403, opaque black (0xFF000000).
                    pixels[(y * width + x)] = -16777216;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Expects a JSON array of arrays of objects with latitude and longitude, and keeps both
     * orders. For example, [[{"latitude":1,"longitude":2}],[]] gives two segments, the second
     * empty. A null or empty string gives an empty list.
     */
    public static List<List<RunningLatLng>> parseLocations(String locations) {
        String tempLocations = locations;
        List<List<RunningLatLng>> locationsList = new ArrayList<List<RunningLatLng>>();
        if (!TextUtils.isEmpty(tempLocations)) {
            locationsList = new ArrayList<List<RunningLatLng>>();
            JSONArray jsonArray = JSON.parseArray(tempLocations);
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONArray arrays = jsonArray.getJSONArray(i);
                List<RunningLatLng> latlngs = new ArrayList<RunningLatLng>();
                for (int j = 0; j < arrays.size(); j++) {
                    JSONObject jsonLoc = arrays.getJSONObject(j);
                    double latitude = jsonLoc.getDouble("latitude");
                    double longitude = jsonLoc.getDouble("longitude");
                    latlngs.add(new RunningLatLng(latitude, longitude));
                }
                locationsList.add(latlngs);
            }
        }
        return locationsList;
    }

    /**
     * Merges the given bitmap with a screen capture and saves a 750-pixel-wide copy as the share
     * file. It uploads the unscaled merge in the background, and the callback gets the AVFile. Any
     * exception is logged and swallowed, and captureFile keeps its previous value.
     */
    void saveCapture(Bitmap bitmap) {
        try {
            bitmap = BitmapUtils.mergeBitmaps(bitmap, SystemUtils.captureScreen(this));
            // Height keeps the aspect ratio: a 1080 by 1920 merge gives 1920 / (1080 / 750) = 1333
            // pixels.
            Bitmap out = BitmapUtils.decodeSampledBitmap(bitmap, 750, (int) ((float) bitmap.getHeight() / ((float) bitmap.getWidth() / (float) 750)));
            captureFile = BitmapUtils.saveBitmapToFile(out, "capture_screen");
            final AVFile capturePhotoFile = ImageUtils.toAVFile(bitmap);
            capturePhotoFile.saveInBackground(new AvFileSaveCallback(this, capturePhotoFile));
        } catch (Exception e1) {
            LogUtils.logError(e1.getMessage());
            e1.printStackTrace();
        }
    }

    /**
     * Meant to be called after saveCapture, since the image is captureFile. The URL, title and
     * description come from shareConfig.
     */
    final ShareObject createShareObject() {
        ShareObject shareObject = new ShareObject();
        shareObject.setShareType(3);
        shareObject.setImage(captureFile);
        shareObject.setUrl(shareConfig.getUrl());
        shareObject.setTitle(shareConfig.getTitle());
        shareObject.setDescription(shareConfig.getContent());
        return shareObject;
    }

    @Override
    public int getPageCode() {
        return 0;
    }

    @Override
    public LokerQueryType getQueryType() {
        return LokerQueryType.RUNNING_CREATE_UI;
    }

    /**
     * Builds a 30 dp label showing the distance with the km string over the marker background. It
     * wraps the label in an InfoWindow offset by minus 20 dp and only stores it in infoWindow.
     */
    protected void addDistanceLabel(double count, LatLng latLng) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(new ViewGroup.LayoutParams((int)SystemUtils.dpToPx(30), (int)SystemUtils.dpToPx(30)));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setPadding(0, 5, 0, 0);
        textView.setTextColor(getResources().getColor(R.color.base_white));
        String text = ImageUtils.formatDouble(count) + getString(R.string.running_km);
        textView.setText(text);
        textView.setBackgroundResource(R.mipmap.running_market_bg);
        infoWindow = new InfoWindow(textView, latLng, -(int)SystemUtils.dpToPx(20));
    }

    /**
     * Inflates the start layout into a bitmap descriptor. onCreate calls this once at most,
     * guarded by startLatLng being null.
     */
    public void addStartMarker(LatLng latLng) {
        startIcon = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.running_market_start, null));
        overlayOptions = new MarkerOptions().position(latLng).icon(startIcon);
        baiduMap.addOverlay(overlayOptions);
    }

    @Override
    public void showUpdate(UpdateInfo updateInfo) {

    }

    @Override
    public void showError(ApiException exception) {

    }

    /**
     * Keeps the presenter the query layer hands back.
     */
    @Override
    public void showResult(IntegralPresenter integralPresenter) {
        this.uiDelegate = integralPresenter;
    }

    /**
     * Solid blue line, width 5 at z-index 1; onCreate calls it only for segments of two or more
     * points.
     */
    protected void drawPolyline(List<LatLng> pointList) {
        OverlayOptions mOverlayOptions = new PolylineOptions()
                .color(getResources().getColor(R.color.base_4ebbfc)).width(5).points(pointList).zIndex(1);
        baiduMap.addOverlay(mOverlayOptions);
    }

    @Override
    public Map<String, Object> getQueryParams() {
        return null;
    }

    /**
     * Same as the start marker but with the stop layout; placed on the last recorded point.
     */
    protected void addStopMarker(LatLng latLng) {
        stopIcon = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.running_market_stop, null));
        overlayOptions = new MarkerOptions().position(latLng).icon(stopIcon);
        baiduMap.addOverlay(overlayOptions);
    }

    /**
     * Gray dotted line that bridges the gap between two segments.
     */
    protected void drawDottedLine(List<LatLng> pointList) {
        OverlayOptions mOverlayOptions = new PolylineOptions()
                .color(getResources().getColor(R.color.base_gray_line)).width(5).points(pointList).dottedLine(true).zIndex(1);
        baiduMap.addOverlay(mOverlayOptions);
    }

    @Override
    public void showLoading() {
        getHeaderLayout().showRunningSuccess();
    }

    @Override
    public void hideLoading() {
        getHeaderLayout().showRunningFailure();
    }

    @Override
    public void showEmpty() {
        getHeaderLayout().showUploading();
    }

    @Override
    public boolean isAttached() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.running_finish);
        getHeaderLayout().clearBackButton();
        getHeaderLayout().setTitle("轨迹");
        getHeaderLayout().addImageButton(R.mipmap.ic_share, new RunningInfoSnapshotClickListener(this), HeaderLayout.LeftOrRight.RIGHT);
        // Every later line that reads running dereferences it, so the extra has to be present.
        running = (Running) getIntent().getSerializableExtra("running");
        timeText = (TextView) findViewById(R.id.tv_time);
        timespanText = (TextView) findViewById(R.id.tv_timespan);
        paceText = (TextView) findViewById(R.id.tv_pace);
        calorieText = (TextView) findViewById(R.id.tv_calorie);
        paceLayout = (RelativeLayout) findViewById(R.id.layout_pace);
        infoLayout = (LinearLayout) findViewById(R.id.layout_info);
        arrowImage = (ImageView) findViewById(R.id.iv_arrow);
        qrcodeImage = (ImageView) findViewById(R.id.iv_qrcode);
        qrcodeLayout = (LinearLayout) findViewById(R.id.layout_qrcode);
        detailLayout = (LinearLayout) findViewById(R.id.layout_detail);
        detailLayout.setOnClickListener(new RunningInfoEmptyClickListener(this));
        timeText.setText(DateUtil.formatDate(DateUtil.parseDateTime(running.getTime()), "yyyy-MM-dd HH:mm"));
        // The casts to int drop any fraction before formatting.
        timespanText.setText(DateUtil.formatDuration((int) running.getTimespan()));
        paceText.setText(DateUtil.formatPace((int) running.getPaceInfo().getAveragePace()));
        calorieText.setText(String.valueOf((int) running.getCalorie()));
        paceLayout.setOnClickListener(new RunningInfoClickListener(this));
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // Collects every drawn point; the finished bounds go to the map-loaded listener.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLng startLatLng = null;
        LatLng endLatLng = null;

        List<List<RunningLatLng>> locationsList = parseLocations(running.getLocations());
        // Example: segments A (3 points), B (empty), C (1 point). A sets the start marker, adds no
        // dotted line at i=0, and gets a polyline. B is skipped. For C the previous segment is the
        // empty B, so no dotted line is drawn. C also has one point, so no polyline. endLatLng
        // becomes C's only point.
        for (int i = 0; i < locationsList.size(); i++) {
            List<RunningLatLng> latlngs = locationsList.get(i);
            // An empty segment has nothing to draw and is skipped.
            if (latlngs.isEmpty()) {
                continue;
            }
            for (RunningLatLng latLng : latlngs) {
                builder.include(MaxLatLng.toLatLng(latLng));
            }
            // Reassigned for each non-empty segment, so it ends as the last point of the last
            // non-empty segment.
            endLatLng = MaxLatLng.toLatLng(latlngs.get(latlngs.size() - 1));
            if (startLatLng == null) {
                startLatLng = MaxLatLng.toLatLng(latlngs.get(0));
                addStartMarker(startLatLng);
            }
            // Only the segment just before is checked, so an empty segment in between leaves the
            // gap unbridged.
            if (i != 0) {
                List<RunningLatLng> prevLatlngs = locationsList.get(i - 1);
                if (prevLatlngs.size() != 0) {
                    List<RunningLatLng> dotLatlngs = new ArrayList<RunningLatLng>();
                    dotLatlngs.add(prevLatlngs.get(prevLatlngs.size() - 1));
                    dotLatlngs.add(latlngs.get(0));
                    drawDottedLine(MaxLatLng.toLatLngList(dotLatlngs));
                }
            }
            // A polyline needs at least two points.
            if (latlngs.size() >= 2) {
                drawPolyline(MaxLatLng.toLatLngList(latlngs));
            }
        }
        // Only the last recorded point gets the stop marker and the distance label. The distance is
        // divided by 1000 for the km text: 5230 gives 5.23.
        if (endLatLng != null) {
            addStopMarker(endLatLng);
            addDistanceLabel(running.getDistance() / 1000.0F, endLatLng);
        }
        // Registered after the loop, so the listener sees a builder that already holds all points.
        baiduMap.setOnMapLoadedCallback(new MapLoadedListener(this, builder));
        // Created here but not shown by any code in this method.
        loadingDialog = new LoadingDialog(this, "内容处理中...");
        if (!TextUtils.isEmpty(AppContext.getInstance().getConfigParam("runnerShareConfig"))) {
            shareConfig = Entity.fromJson(AppContext.getInstance().getConfigParam("runnerShareConfig"), ConfigRunnerShare.class);
            try {
                // An 80 dp QR code is drawn only when a share config exists; a WriterException is
                // logged and the image stays empty.
                qrcodeImage.setImageBitmap(createQrCode("www.qr-share.example", (int) SystemUtils.dpToPx(80)));
            } catch (WriterException e) {
                LogUtils.logError(e.getMessage());
                e.printStackTrace();
            }
        }
        // The QR layout starts hidden whether or not a code was drawn.
        qrcodeLayout.setVisibility(View.GONE);
        // Any ZoomControls child of the map is set INVISIBLE, so it keeps its layout space but is
        // not drawn.
        int count = mapView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                child.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed and dropped before super.onDestroy, and the marker icons are
        // recycled afterwards.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
        if (startIcon != null) {
            startIcon.recycle();
        }
        if (stopIcon != null) {
            stopIcon.recycle();
        }
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity, then the presenter is detached, mirroring
        // onResume.
        mapView.onPause();
        super.onPause();
        getmMainPresenter().getQueryPresenter().detachView(this);
    }

    @Override
    protected void onResume() {
        // The map resumes before the activity, and the presenter attaches last, so callbacks find
        // the map running.
        mapView.onResume();
        super.onResume();
        getmMainPresenter().getQueryPresenter().attachView(this);
    }

}
