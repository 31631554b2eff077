package com.baidu.mapapi.search.geocode;

import android.location.Address;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map SDK's ReverseGeoCodeResult: the address Android's Geocoder found for a point
 * (its parts "" where the Address has none), or RESULT_NOT_FOUND when it found none.
 */
public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {

        public String province;

        public String city;

        public String district;

        public String street;

        public String streetNumber;
    }

    private final LatLng location;

    private AddressComponent addressDetail;

    ReverseGeoCodeResult(LatLng location, Address address) {
        this.location = location;
        error = address == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
        if (address != null) {
            addressDetail = new AddressComponent();
            addressDetail.province = part(address.getAdminArea());
            addressDetail.city = part(address.getLocality());
            addressDetail.district = part(address.getSubLocality());
            addressDetail.street = part(address.getThoroughfare());
            addressDetail.streetNumber = part(address.getSubThoroughfare());
        }
    }

    private static String part(String text) {
        return text == null ? "" : text;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public LatLng getLocation() {
        return location;
    }
}
