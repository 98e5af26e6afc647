// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.geocode): the geocoder. There is no map
// search service here: a reverse lookup answers, on the main thread, the places that the system property
// seefood.places ("name|address|lat|lng" entries split by ";") names within PLACE_KM of the point, nearest
// first, or "result not found" when there are none.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    static final String PLACES_PROPERTY = "seefood.places";
    static final double PLACE_KM = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Answers come from the seefood.places property rather than the SDK's online geocoding
     * service, and carry only poiList, with no address or location as the SDK's result has.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                    result.poiList = placesNear(option.location);
                    if (result.poiList.isEmpty()) {
                        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    }
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static List<PoiInfo> placesNear(LatLng point) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        List<Double> distances = new ArrayList<Double>();
        String setting = System.getProperty(PLACES_PROPERTY, "");
        for (String entry : setting.split(";")) {
            String[] parts = entry.split("\\|");
            if (parts.length != 4) {
                continue;
            }
            PoiInfo place = new PoiInfo();
            place.name = parts[0].trim();
            place.address = parts[1].trim();
            try {
                place.location = new LatLng(Double.parseDouble(parts[2].trim()), Double.parseDouble(parts[3].trim()));
            } catch (NumberFormatException e) {
                continue;
            }
            double km = km(point, place.location);
            if (km <= PLACE_KM) {
                int i = 0;
                while (i < distances.size() && distances.get(i) <= km) {
                    i++;
                }
                found.add(i, place);
                distances.add(i, km);
            }
        }
        return found;
    }

    private static double km(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
