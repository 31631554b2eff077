/*
 * Holds a coordinate pair and a Baidu reverse-geocode address component, and turns the component
 * into one address string. getAddress joins province, city, district, street and street number,
 * leaving out the city when the province is one of the four listed municipalities. With no
 * component, both getAddress and getCity return an empty string.
 */
package com.sellatec.max.app.util;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class AddressInfo {

    public double latitude;

    public double longitude;

    public ReverseGeoCodeResult.AddressComponent addressComponent;

    public static final String[] MUNICIPALITIES = {"北京市", "天津市", "上海市", "重庆市"};

    /**
     * Uses an exact string match, so a null province matches nothing and returns false.
     */
    public static boolean isMunicipality(String province) {
        boolean ok = false;
        for (String municipality : MUNICIPALITIES) {
            if (municipality.equals(province)) {
                ok = true;
                break;
            }
        }
        return ok;
    }

	public String getAddress() {
		String address = "";
		if (addressComponent != null) {
			if (isMunicipality(addressComponent.province)) {
				address = String.format("%s%s%s%s", addressComponent.province, addressComponent.district,
						addressComponent.street, addressComponent.streetNumber);
			} else {
				address = String.format("%s%s%s%s%s", addressComponent.province, addressComponent.city,
						addressComponent.district, addressComponent.street, addressComponent.streetNumber);
			}
		}
		return address;
	}

    public String getCity() {
        return addressComponent == null ? "" : addressComponent.city;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + " langitude: " + " address:" + getAddress();
    }
}
