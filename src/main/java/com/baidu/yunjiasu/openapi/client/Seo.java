package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.exception.WebBackendException;

import java.util.Map;

/**
 * 开启seo
 */
public class Seo extends BaseClient {

    /**
     * Both methods below target this one path.
     */
    private static final String SEO_SETTINGS_PATH = "v3/yjs/zones/settings/seo_settings";

    /**
     * sdk构造函数
     *
     * @param config 构建sdk的配置
     */
    public Seo(SuClientConfig config) {
        super(config);
    }

    /**
     * SEO新站&源站保护中心开关设定
     *
     * @param params 设定新站&SEO开关参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> seoNewSiteSwitch(Map<String, Object> params) throws WebBackendException {
        // This request matches modifyBlackList in path and verb. Only the params make them
        // different operations.
        return execute(SEO_SETTINGS_PATH, SEO_SETTINGS_PATH ,AllowHttpMethod.PATCH, params);
    }

    /**
     * 批量设定随机起源IP比例以及MH黑名单/自定义黑名单
     *
     * @param params 批量设定参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> modifyBlackList(Map<String, Object> params) throws WebBackendException {
        // PATCH on the same path as seoNewSiteSwitch, with params sent as a JSON body.
        return execute(SEO_SETTINGS_PATH, SEO_SETTINGS_PATH ,AllowHttpMethod.PATCH, params);
    }
}
