package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.exception.WebBackendException;

import java.util.Map;

/**
 * 证书相关
 */
public class Certificates extends BaseClient {

    /**
     * These paths have no leading slash. Each is used both for the headers and for the URL.
     */
    private static final String SSL_PATH = "v3/yjs/zones/ssl";
    private static final String CERT_ORDERS_PATH = "v3/yjs/zones/cert/orders";
    private static final String SSL_VERIFICATION_PATH = "v3/yjs/zones/ssl_verification";

    /**
     * sdk构造函数
     *
     * @param config 构建sdk的配置
     */
    public Certificates(SuClientConfig config) {
        super(config);
    }

    /**
     * 公用证书切换
     *
     * @param params 切换参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> switchCommonCert(Map<String, Object> params) throws WebBackendException {
        // PATCH, so params go in the JSON body.
        return execute(SSL_PATH, SSL_PATH, AllowHttpMethod.PATCH, params);
    }


    /**
     * 获取公共验证证书列表
     *
     * @param params 获取参数
     * @return 返回结果map，包含retcode、message和公用证书列表
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> getCommonCert(Map<String, Object> params) throws WebBackendException {
        // GET, so params go in the query string. The same path with PATCH is modifyCommonCert.
        return execute(SSL_VERIFICATION_PATH, SSL_VERIFICATION_PATH, AllowHttpMethod.GET, params);
    }


    /**
     * 修改公共验证证书
     *
     * @param params 修改参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> modifyCommonCert(Map<String, Object> params) throws WebBackendException {
        return execute(SSL_VERIFICATION_PATH, SSL_VERIFICATION_PATH, AllowHttpMethod.PATCH, params);
    }

    /**
     * 申请独立证书订单
     *
     * @param params 申请独立订单的参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> applyExclusiveCert(Map<String, Object> params) throws WebBackendException {
        // Apply, list and revoke all use CERT_ORDERS_PATH. Only the verb (POST, GET, DELETE) tells
        // them apart.
        return execute(CERT_ORDERS_PATH, CERT_ORDERS_PATH, AllowHttpMethod.POST, params);
    }

    /**
     * 查询独立证书订单列表
     *
     * @param params 查询参数
     * @return 返回结果map，包含retcode、message和订单列表
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> getExclusiveCert(Map<String, Object> params) throws WebBackendException {
        return execute(CERT_ORDERS_PATH, CERT_ORDERS_PATH, AllowHttpMethod.GET, params);
    }

    /**
     * 撤销独立证书订单
     *
     * @param params 撤销参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> removeExclusiveCert(Map<String, Object> params) throws WebBackendException {
        // DELETE sends params as a JSON body, not as query parameters.
        return execute(CERT_ORDERS_PATH, CERT_ORDERS_PATH, AllowHttpMethod.DELETE, params);
    }
}
