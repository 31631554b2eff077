/*
 * Runs in one of two modes, chosen by whether the intent has a latitude extra. Viewing marks a
 * point at once and hides the send button. Selecting asks the location helper for an address and
 * enables sending only in onSuccess, so a result is returned only after an address arrives.
 */
package com.sellatec.max.app.im.lean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.AddressCallback;
import com.sellatec.max.app.util.AddressInfo;
import com.sellatec.max.app.util.BaiduLocationHelper;

/**
 * The place of a location message. Given "latitude" and "longitude" extras it marks that point on
 * the map; without them it locates the user, shows the address found, and its send button returns
 * "latitude", "longitude" and "address" to the screen that asked.
 */
public class LocationActivity extends Activity implements AddressCallback, View.OnClickListener {

    private MapView mapView;
    private TextView addressText;
    private View sendButton;
    private AddressInfo addressInfo;

    /**
     * Viewing mode; the extras set here are what onCreate checks for.
     */
    public static void startToSeeLocationDetail(Activity activity, double latitude, double longitude) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        activity.startActivity(intent);
    }

    /**
     * Selecting mode: no extras are passed, so onCreate requests a location, and the caller
     * receives the result under the given request code.
     */
    public static void startToSelectLocationForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LocationActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        mapView = (MapView) findViewById(R.id.location_map);
        addressText = (TextView) findViewById(R.id.location_tv_address);
        sendButton = findViewById(R.id.location_btn_send);
        sendButton.setOnClickListener(this);
        // Only latitude is tested; longitude falls back to 0 if it is absent.
        if (getIntent().hasExtra("latitude")) {
            double latitude = getIntent().getDoubleExtra("latitude", 0);
            double longitude = getIntent().getDoubleExtra("longitude", 0);
            sendButton.setVisibility(View.GONE);
            addressText.setText(latitude + ", " + longitude);
            showPoint(latitude, longitude);
        } else {
            // Sending waits for an address.
            sendButton.setEnabled(false);
            BaiduLocationHelper.getInstance().requestLocation(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets each lifecycle call along with the activity, as the map SDK needs;
        // pause and destroy are passed on before the super calls.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    private void showPoint(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        mapView.getMap().addOverlay(new MarkerOptions().position(point));
        // Bounds built from one point make the map centre on that point.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(point).build()));
    }

    @Override
    public void onSuccess(AddressInfo info) {
        addressInfo = info;
        addressText.setText(info.getAddress());
        showPoint(info.latitude, info.longitude);
        // Enabling only here means addressInfo is always set before onClick can read it.
        sendButton.setEnabled(true);
    }

    @Override
    public void onFailure() {
        // The send button stays disabled, so nothing can be returned without an address.
        addressText.setText(R.string.chat_cannotGetYourAddressInfo);
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("latitude", addressInfo.latitude);
        data.putExtra("longitude", addressInfo.longitude);
        data.putExtra("address", addressInfo.getAddress());
        // RESULT_OK carries the three extras; leaving by the back button instead returns
        // RESULT_CANCELED with no data.
        setResult(RESULT_OK, data);
        finish();
    }
}
