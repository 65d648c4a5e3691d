package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.exception.WebBackendException;

import java.util.Map;

/**
 * 上传证书相关
 */
public class CustomCertificates extends BaseClient {


    /**
     * All four operations share this one path. The HTTP verb alone selects add, deploy, remove or
     * query.
     */
    private static final String PATH = "v3/yjs/custom_certificates";

    /**
     * sdk构造函数
     *
     * @param config 构建sdk的配置
     */
    public CustomCertificates(SuClientConfig config) {
        super(config);
    }

    /**
     * 上传自有证书
     *
     * @param params 上传证书参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> addCert(Map<String, Object> params) throws WebBackendException {
        return execute(PATH, PATH, AllowHttpMethod.POST, params);
    }


    /**
     * 部署自有证书
     *
     * @param params 部署自有证书参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> deployCert(Map<String, Object> params) throws WebBackendException {
        return execute(PATH, PATH, AllowHttpMethod.PATCH, params);
    }

    /**
     * 删除自有证书
     *
     * @param params 删除自有证书参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> removeCert(Map<String, Object> params) throws WebBackendException {
        // DELETE sends params as a JSON body, not as query parameters.
        return execute(PATH, PATH, AllowHttpMethod.DELETE, params);
    }

    /**
     * 获取自有证书信息
     *
     * @param params 获取自有证书参数
     * @return 返回结果map，包含retcode、message和自有证书数据
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> queryCert(Map<String, Object> params) throws WebBackendException {
        // The only GET here, so only these params travel in the query string.
        return execute(PATH, PATH, AllowHttpMethod.GET, params);
    }
}
