package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.exception.WebBackendException;

import java.util.Map;

/**
 * 购买流量包
 */
public class FlowPackage extends BaseClient {
    /**
     * Both paths sit directly under v3/yjs, not under zones.
     */
    private static final String FLOW_PACKAGE_INFO_PATH = "v3/yjs/flow_package_info";
    private static final String AGENCY_BUY_FLOW_PACKAGE = "v3/yjs/agency_buy_flow_package";

    /**
     * sdk构造函数
     *
     * @param config 构建sdk的配置
     */
    public FlowPackage(SuClientConfig config) {
        super(config);
    }

    /**
     * 获取流量包信息
     *
     * @param params 查询参数
     * @return 返回结果map，包含retcode、message和流量包数据
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> queryFlowPackageInfo(Map<String, Object> params) throws WebBackendException {
        // GET, so params go in the query string.
        return execute(FLOW_PACKAGE_INFO_PATH, FLOW_PACKAGE_INFO_PATH ,AllowHttpMethod.GET, params);
    }

    /**
     * 购买流量包
     *
     * @param params 购买参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> buyFlowPackage(Map<String, Object> params) throws WebBackendException {
        // POST, so params go in the JSON body.
        return execute(AGENCY_BUY_FLOW_PACKAGE, AGENCY_BUY_FLOW_PACKAGE, AllowHttpMethod.POST, params);
    }
}
