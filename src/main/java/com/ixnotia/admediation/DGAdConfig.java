package com.ixnotia.admediation;

import com.ixnotia.admediation.common.DGAdLog;
import com.ixnotia.admediation.common.DGAdUtils;
import com.ixnotia.admediation.type.DGAdPlatform;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The mediation config, shipped as the asset dgad_config.json: an object from placement id to
 * that placement's data.
 */
public class DGAdConfig {
    private static final String CONFIG_ASSET = "dgad_config.json";

    private JSONObject mConfig = new JSONObject();

    /**
     * An unreadable config is logged and leaves the config empty.
     */
    public void loadConfig() {
        try (InputStream in = DGAdUtils.getContext().getAssets().open(CONFIG_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            mConfig = new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            DGAdLog.e("loadConfig:%s", e);
            mConfig = new JSONObject();
        }
    }

    public JSONObject getPlacementData(String placementId) {
        return mConfig.optJSONObject(placementId);
    }

    /**
     * A platform id is the platform's name, optionally followed by "_" and a suffix, so
     * "oppo_splash" is Oppo. Case is ignored; anything else is Unknown.
     */
    public static DGAdPlatform getAdPlatform(String platformId) {
        if (platformId != null) {
            int end = platformId.indexOf('_');
            String name = end < 0 ? platformId : platformId.substring(0, end);
            for (DGAdPlatform platform : DGAdPlatform.values()) {
                if (platform.name().equalsIgnoreCase(name)) {
                    return platform;
                }
            }
        }
        return DGAdPlatform.Unknown;
    }
}
