/*
 * Maps web-firewall and security settings onto service endpoints. Each method forwards its path
 * constant twice, a verb and the caller's params to the inherited execute, and returns the map it
 * gives back. FIREWALL_PATH is shared by five methods: block, whiteList and enhancedProtect all
 * send the identical POST, so what they create depends only on the params content, while
 * queryBlackAndWhiteList uses GET and removeBlackAndWhiteList uses DELETE. No state is kept beyond
 * the superclass config, so calls are independent.
 */
package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.exception.WebBackendException;

import java.util.Map;

public class Waf extends BaseClient {

    private static final String SWITCH_PATH = "v3/yjs/zones/settings/waf";
    /**
     * Shared by five methods below, which differ only by verb and params.
     */
    private static final String FIREWALL_PATH = "v3/yjs/zones/settings/firewall";
    private static final String SECURITY_LEVEL_PATH = "v3/yjs/zones/settings/security_level";
    private static final String EMAIL_OBFUSCATION_PATH = "v3/yjs/zones/settings/email_obfuscation";
    private static final String BROWSER_CHECK_PATH = "v3/yjs/zones/settings/browser_check";
    private static final String HOTLINK_PROTECTION_PATH = "v3/yjs/zones/settings/hotlink_protection";

    /**
     * The config is passed straight to BaseClient.
     */
    public Waf(SuClientConfig config) {
        super(config);
    }

    public Map<String, Object> switchWaf(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(SWITCH_PATH, SWITCH_PATH, AllowHttpMethod.PATCH,
                params);
    }

    /**
     * Sends the same request as whiteList and enhancedProtect, so a blacklist entry must be
     * expressed through params.
     */
    public Map<String, Object> block(Map<String, Object> params) throws WebBackendException {
        return this.execute(FIREWALL_PATH, FIREWALL_PATH, AllowHttpMethod.POST, params);
    }

    public Map<String, Object> whiteList(Map<String, Object> params) throws WebBackendException {
        return this.execute(FIREWALL_PATH, FIREWALL_PATH, AllowHttpMethod.POST, params);
    }

    public Map<String, Object> queryBlackAndWhiteList(Map<String, Object> params) throws WebBackendException {
        return this.execute(FIREWALL_PATH, FIREWALL_PATH, AllowHttpMethod.GET, params);
    }

    public Map<String, Object> removeBlackAndWhiteList(Map<String, Object> params)
            throws WebBackendException {
        // Uses DELETE on the shared firewall path; only params tell the service which entry is
        // meant.
        return this.execute(FIREWALL_PATH, FIREWALL_PATH, AllowHttpMethod.DELETE, params);
    }

    public Map<String, Object> ccProtect(Map<String, Object> params)
            throws WebBackendException {
        // Writes through the security_level path rather than through a path named after this
        // method.
        return this.execute(SECURITY_LEVEL_PATH, SECURITY_LEVEL_PATH, AllowHttpMethod.PATCH, params);
    }

    public Map<String, Object> emailObfuscation(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(EMAIL_OBFUSCATION_PATH, EMAIL_OBFUSCATION_PATH,
                AllowHttpMethod.PATCH, params);
    }

    public Map<String, Object> browserCheck(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(BROWSER_CHECK_PATH, BROWSER_CHECK_PATH,
                AllowHttpMethod.PATCH, params);
    }

    public Map<String, Object> enhancedProtect(Map<String, Object> params)
            throws WebBackendException {
        return this.execute(FIREWALL_PATH, FIREWALL_PATH,
                AllowHttpMethod.POST, params);
    }

    public Map<String, Object> hotlinkProtect(Map<String, Object> params)
            throws WebBackendException {
        // Sends a PATCH on the hotlink-protection settings path.
        return this.execute(HOTLINK_PROTECTION_PATH, HOTLINK_PROTECTION_PATH,
                AllowHttpMethod.PATCH, params);
    }
}
