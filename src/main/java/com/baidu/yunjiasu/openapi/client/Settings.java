/*
 * Wraps the zone-setting endpoints, with one public method per endpoint. Each method hands its
 * relative path constant (passed as both path arguments), an HTTP verb and the caller's params map
 * to the inherited execute method, and returns that method's map result unchanged. Nothing here is
 * validated or stored beyond the config given to the superclass, so the methods can be called in
 * any order. Eight of the eleven calls are PATCH writes; pageRulesLegacy uses POST, and getIpv6
 * and getFlowOver use GET.
 */
package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.exception.WebBackendException;

import java.util.Map;

public class Settings extends BaseClient {
    /**
     * Paths are relative, with no leading slash, and each method below passes its string twice to
     * execute.
     */
    private static final String CACHE_LEVEL_PATH = "v3/yjs/zones/settings/cache_level";
    private static final String PURGE_CACHE_PATH = "v3/yjs/zones/settings/purge_cache";
    private static final String BROWSER_CACHE_TTL_PATH =
            "v3/yjs/zones/settings/browser_cache_ttl";
    private static final String MINIFY_PATH = "v3/yjs/zones/settings/minify";
    private static final String MIRAGE_PATH = "v3/yjs/zones/settings/mirage";
    private static final String POLISH_PATH = "v3/yjs/zones/settings/polish";
    private static final String EDGE_CACHE_TTL_PATH = "v3/yjs/zones/settings/edge_cache_ttl";
    /**
     * This page-rules path sits directly under zones, not under zones/settings like its
     * neighbours.
     */
    private static final String PAGE_RULES_LEGACY_PATH = "v3/yjs/zones/page_rules_legacy";
    private static final String IPV6_PATH = "v3/yjs/zones/settings/ipv6";
    /**
     * This flow-limit path lies under zones/limit, outside the settings tree.
     */
    private static final String GET_FLOW_OVER_PATH = "v3/yjs/zones/limit/flow/limitzone";

    /**
     * The config goes straight to BaseClient; this class keeps no state of its own.
     */
    public Settings(SuClientConfig config) {
        super(config);
    }

    public Map<String, Object> cacheLevel(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(CACHE_LEVEL_PATH, CACHE_LEVEL_PATH,
                AllowHttpMethod.PATCH, params);
    }

    /**
     * Sent as a PATCH on its settings path, the same verb as the cache-level write, so the whole
     * request content comes from params.
     */
    public Map<String, Object> purgeCache(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(PURGE_CACHE_PATH, PURGE_CACHE_PATH,
                AllowHttpMethod.PATCH, params);
    }

    public Map<String, Object> browserCacheTtl(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(BROWSER_CACHE_TTL_PATH, BROWSER_CACHE_TTL_PATH,
                AllowHttpMethod.PATCH, params);
    }

    public Map<String, Object> minify(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(MINIFY_PATH, MINIFY_PATH, AllowHttpMethod.PATCH,
                params);
    }

    public Map<String, Object> mirage(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(MIRAGE_PATH, MIRAGE_PATH, AllowHttpMethod.PATCH,
                params);
    }

    public Map<String, Object> polish(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(POLISH_PATH, POLISH_PATH, AllowHttpMethod.PATCH,
                params);
    }

    public Map<String, Object> edgeCacheTtl(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(EDGE_CACHE_TTL_PATH, EDGE_CACHE_TTL_PATH,
                AllowHttpMethod.PATCH, params);
    }

    /**
     * The only POST in this class.
     */
    public Map<String, Object> pageRulesLegacy(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(PAGE_RULES_LEGACY_PATH, PAGE_RULES_LEGACY_PATH,
                AllowHttpMethod.POST, params);
    }

    /**
     * Shares IPV6_PATH with getIpv6; the verb is the only difference, and it is PATCH here.
     */
    public Map<String, Object> ipv6(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(IPV6_PATH, IPV6_PATH, AllowHttpMethod.PATCH,
                params);
    }

    /**
     * Sends a GET on the same path as ipv6, so swapping the verb is all that separates the two
     * calls.
     */
    public Map<String, Object> getIpv6(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(IPV6_PATH, IPV6_PATH, AllowHttpMethod.GET,
                params);
    }
    
    /**
     * Sends a GET on the flow-limit path, passing params through untouched like every other call
     * here.
     */
    public Map<String, Object> getFlowOver(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(GET_FLOW_OVER_PATH, GET_FLOW_OVER_PATH, AllowHttpMethod.GET,
                params);
    }

}
