package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.exception.WebBackendException;

import java.util.Map;

/**
 * 添加/修改/删除用户套餐
 */
public class PaymentService extends BaseClient {

    /**
     * One path serves add, modify and remove. The verb (POST, PATCH, DELETE) selects the
     * operation.
     */
    private static final String SET_ULT_PATH = "v3/yjs/set_ult_plan";

    /**
     * sdk构造函数
     *
     * @param config 构建sdk的配置
     */
    public PaymentService(SuClientConfig config) {
        super(config);
    }

    /**
     * 添加用户套餐
     *
     * @param params 添加用户套餐参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常s
     */
    public Map<String, Object> addUltPlan(Map<String, Object> params) throws WebBackendException {
        // Params go in the JSON body, as with every non-GET verb.
        return execute(SET_ULT_PATH, SET_ULT_PATH, AllowHttpMethod.POST, params);
    }

    /**
     * 修改用户套餐
     *
     * @param params 修改用户套餐参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常s
     */
    public Map<String, Object> modifyUltPlan(Map<String, Object> params) throws WebBackendException {
        return execute(SET_ULT_PATH, SET_ULT_PATH, AllowHttpMethod.PATCH, params);
    }

    /**
     * 删除用户套餐
     *
     * @param params 删除用户套餐参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常s
     */
    public Map<String, Object> removeUltPlan(Map<String, Object> params) throws WebBackendException {
        // DELETE still sends params as a JSON body, not as a query string.
        return execute(SET_ULT_PATH, SET_ULT_PATH, AllowHttpMethod.DELETE, params);
    }
}
