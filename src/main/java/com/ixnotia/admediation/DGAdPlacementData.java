package com.ixnotia.admediation;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One placement of the config. "countries" maps a country code (and "default") to the ordered
 * platform ids; "platforms" maps a platform id to its adapter config.
 */
public class DGAdPlacementData {
    private static final String KEY_COUNTRIES = "countries";
    private static final String KEY_PLATFORMS = "platforms";
    private static final String DEFAULT_COUNTRY = "default";

    private DGAdPriority[] mCountries = new DGAdPriority[0];
    private JSONObject mPlatforms = new JSONObject();

    /**
     * A null or absent country falls back to "default". A null placement gives no priorities and
     * no platforms. Subscription placements order their platforms the same way.
     */
    public static DGAdPlacementData build(JSONObject placement, String country, boolean isSubs) {
        DGAdPlacementData data = new DGAdPlacementData();
        if (placement == null) {
            return data;
        }

        JSONObject countries = placement.optJSONObject(KEY_COUNTRIES);
        if (countries != null) {
            JSONArray order = country != null ? countries.optJSONArray(country) : null;
            if (order == null) {
                order = countries.optJSONArray(DEFAULT_COUNTRY);
            }
            if (order != null) {
                data.mCountries = new DGAdPriority[order.length()];
                for (int i = 0; i < order.length(); i++) {
                    data.mCountries[i] = new DGAdPriority(order.optString(i));
                }
            }
        }

        JSONObject platforms = placement.optJSONObject(KEY_PLATFORMS);
        if (platforms != null) {
            data.mPlatforms = platforms;
        }
        return data;
    }

    public DGAdPriority[] getCountries() {
        return mCountries;
    }

    public JSONObject getPlatforms() {
        return mPlatforms;
    }
}
