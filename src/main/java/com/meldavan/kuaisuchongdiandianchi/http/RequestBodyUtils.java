/*
 * Builds request bodies and the common parameter maps sent to the server. The maps build on each
 * other: getMap holds the app name, getBaseParam adds device, channel and version fields, and
 * getParam adds the stored account id and an empty headImg. getBody serializes any object, such as
 * one of these maps, to a UTF-8 JSON body.
 */
package com.meldavan.kuaisuchongdiandianchi.http;

import com.tortedor.commen.utils.JsonUtils;
import com.meldavan.kuaisuchongdiandianchi.app.App;
import com.meldavan.kuaisuchongdiandianchi.utils.AppUtils;
import com.meldavan.kuaisuchongdiandianchi.utils.SpImp;
import com.meldavan.kuaisuchongdiandianchi.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtils {
    public static RequestBody getBody(Object obj) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(obj));
    }

    public static Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>();
        map.put("appName", "APP_NAME_PLACEHOLDER");
        return map;
    }

    public static Map<String, String> getBaseParam() {
        Map<String, String> map = getMap();
        map.put("brand", SystemUtils.getDeviceBrand());
        map.put("channel", App.channelName);
        map.put("deviceModel", SystemUtils.getSystemModel());
        map.put("deviceType", "Android");
        // Each call gets a new random UUID, so repeated maps carry different values.
        map.put("uuid", UUID.randomUUID().toString());
        map.put("version", AppUtils.getVersionName());
        return map;
    }

    public static Map<String, String> getParam() {
        Map<String, String> map = getBaseParam();
        map.put("accountId", SpImp.getAccountId());
        map.put("headImg", "");
        return map;
    }
}
