package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.exception.WebBackendException;

import java.util.Map;

/**
 * 域名黑名单/拒绝某些ip/限速
 */
public class Security extends BaseClient {
    /**
     * Each path has a query method (GET) and a change method (POST, PATCH or DELETE). The verb
     * decides which one runs.
     */
    private static final String SECURITY_URL_PATH = "v3/yjs/zones/security/url";
    private static final String SECURITY_BOIP_PATH = "v3/yjs/zones/security/boip";
    private static final String SECURITY_SPEED_PATH = "v3/yjs/zones/security/speed";
    private static final String SECURITY_SOURCE_SPEED_PATH = "v3/yjs/zones/security/source/speed";

    /**
     * sdk构造函数
     *
     * @param config 构建sdk的配置
     */
    public Security(SuClientConfig config) {
        super(config);
    }

    /**
     * 查询/检查url黑名单列表
     *
     * @param params 查询url黑名单参数
     * @return 返回结果map，包含retcode、message和url黑名单列表
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> queryUrlBlackList(Map<String, Object> params) throws WebBackendException {
        // GET, so params go in the query string.
        return execute(SECURITY_URL_PATH, SECURITY_URL_PATH ,AllowHttpMethod.GET, params);
    }

    /**
     * 添加url黑名单
     *
     * @param params 添加url黑名单参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> addUrlBlackList(Map<String, Object> params) throws WebBackendException {
        // POST on the same path as the query adds entries. Params go in the JSON body.
        return execute(SECURITY_URL_PATH, SECURITY_URL_PATH ,AllowHttpMethod.POST, params);
    }

    /**
     * 删除url黑名单列表
     *
     * @param params 删除url黑名单列表参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> removeUrlBlackList(Map<String, Object> params) throws WebBackendException {
        // DELETE sends params as a JSON body, not as query parameters.
        return execute(SECURITY_URL_PATH, SECURITY_URL_PATH ,AllowHttpMethod.DELETE, params);
    }

    /**
     * 查询拒绝ip列表
     *
     * @param params 查询拒绝ip列表参数
     * @return 返回结果map，包含retcode、message和拒绝ip列表
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> queryBanBoip(Map<String, Object> params) throws WebBackendException {
        return execute(SECURITY_BOIP_PATH, SECURITY_BOIP_PATH ,AllowHttpMethod.GET, params);
    }

    /**
     * 修改拒绝ip列表
     *
     * @param params 修改拒绝ip列表参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> modifyBanBoip(Map<String, Object> params) throws WebBackendException {
        // Changes use PATCH on the same path as queryBanBoip.
        return execute(SECURITY_BOIP_PATH, SECURITY_BOIP_PATH ,AllowHttpMethod.PATCH, params);
    }

    /**
     * 设置或删除IP/连接数速率限制
     *
     * @param params 设置或删除IP/连接数速率限制参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> modifyIpRateLimit(Map<String, Object> params) throws WebBackendException {
        // Setting and deleting share this single PATCH request. Only the params differ between
        // them.
        return execute(SECURITY_SPEED_PATH, SECURITY_SPEED_PATH ,AllowHttpMethod.PATCH, params);
    }

    /**
     * 查询IP/连接数速率限制列表
     *
     * @param params 查询IP/连接数速率限制列表参数
     * @return 返回结果map，包含retcode和message和IP/连接数速率限制列表
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> queryIpRateLimit(Map<String, Object> params) throws WebBackendException {
        // Reads the same path that modifyIpRateLimit patches.
        return execute(SECURITY_SPEED_PATH, SECURITY_SPEED_PATH, AllowHttpMethod.GET, params);
    }

    /**
     * 设置或删除源站限速
     *
     * @param params 设置或删除源站限速参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> modifySourceSpeedLimit(Map<String, Object> params) throws WebBackendException {
        // Setting and deleting again share one PATCH request, on the source speed path.
        return execute(SECURITY_SOURCE_SPEED_PATH, SECURITY_SOURCE_SPEED_PATH, AllowHttpMethod.PATCH, params);
    }


    /**
     * 查询源站限速设置
     *
     * @param params 查询源站限速设置参数
     * @return 返回结果map，包含retcode和message和源站限速信息
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> querySourceSpeedLimit(Map<String, Object> params) throws WebBackendException {
        // GET, so params go in the query string.
        return execute(SECURITY_SOURCE_SPEED_PATH, SECURITY_SOURCE_SPEED_PATH, AllowHttpMethod.GET, params);
    }

}
