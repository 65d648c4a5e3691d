/*
 * Manages zones through two relative paths, forwarding each call's params with a chosen verb to
 * the inherited execute and returning its map. PATH alone serves queryZones (GET), addZone (POST),
 * modifyZone (PATCH) and removeZone (DELETE), so the verb picks the operation. INFO_PATH is used
 * only by queryZoneConfigInfo, with GET.
 */
package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.exception.WebBackendException;

import java.util.Map;

public class Zones extends BaseClient {

    private static final String PATH = "v3/yjs/zones";
    private static final String INFO_PATH = "v3/yjs/zones/info";

    public Zones(SuClientConfig config) {
        super(config);
    }

    public Map<String, Object> queryZones(Map<String, Object> params)
            throws WebBackendException {

        return this.execute(PATH, PATH, AllowHttpMethod.GET, params);
    }

    public Map<String, Object> addZone(Map<String, Object> params)
            throws WebBackendException {

        return this.execute(PATH, PATH, AllowHttpMethod.POST, params);
    }

    public Map<String, Object> modifyZone(Map<String, Object> params)
            throws WebBackendException {

        return this.execute(PATH, PATH, AllowHttpMethod.PATCH, params);
    }

    public Map<String, Object> queryZoneConfigInfo(Map<String, Object> params)
            throws WebBackendException {

        return this.execute(INFO_PATH, INFO_PATH, AllowHttpMethod.GET, params);
    }

    public Map<String, Object> removeZone(Map<String, Object> params)
            throws WebBackendException {

        // Nothing here checks params, so an empty map is forwarded as is.
        return this.execute(PATH, PATH, AllowHttpMethod.DELETE, params);
    }

}
