package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.exception.WebBackendException;

import java.util.Map;

/**
 * ddns/别名/dns记录添加
 */
public class DnsRecords extends BaseClient {

    /**
     * ALIAS_PATH is a sub-path of PATH. Records and aliases are separate resources that share the
     * same verbs.
     */
    private static final String PATH = "v3/yjs/zones/dns_records";
    private static final String ALIAS_PATH = "v3/yjs/zones/dns_records/alias";

    /**
     * sdk构造函数
     *
     * @param config 构建sdk的配置
     */
    public DnsRecords(SuClientConfig config) {
        super(config);
    }

    /**
     * 添加一条记录
     *
     * @param params 添加记录参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> addDnsRecord(Map<String, Object> params) throws WebBackendException {
        return execute(PATH, PATH, AllowHttpMethod.POST, params);
    }

    /**
     * 添加别名记录
     *
     * @param params 添加别名记录参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> addDnsRecordAlias(Map<String, Object> params) throws WebBackendException {
        // POST adds alias records, while PUT on the same path appends them. Swapping the verbs
        // changes the operation.
        return execute(ALIAS_PATH, ALIAS_PATH, AllowHttpMethod.POST, params);
    }


    /**
     * 追加别名记录
     *
     * @param params 追加别名记录参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> appendDnsRecordAlias(Map<String, Object> params) throws WebBackendException {
        return execute(ALIAS_PATH, ALIAS_PATH, AllowHttpMethod.PUT, params);
    }

    /**
     * 查询别名记录
     *
     * @param params 查询别名参数
     * @return 返回结果map，包含retcode、message和别名列表
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> queryDnsRecordAlias(Map<String, Object> params) throws WebBackendException {
        return execute(ALIAS_PATH, ALIAS_PATH, AllowHttpMethod.GET, params);
    }

    /**
     * 删除别名记录
     *
     * @param params 删除别名记录参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> removeDnsRecordAlias(Map<String, Object> params) throws WebBackendException {
        // DELETE sends params as a JSON body.
        return execute(ALIAS_PATH, ALIAS_PATH, AllowHttpMethod.DELETE, params);
    }

    /**
     * 删除单条ddns或者dns记录
     *
     * @param params 删除ddns记录参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> removeDnsRecord(Map<String, Object> params) throws WebBackendException {
        return execute(PATH, PATH, AllowHttpMethod.DELETE, params);
    }

    /**
     * 查询DNS记录
     *
     * @param params 查询DNS记录参数
     * @return 返回结果map，包含retcode、message和DNS记录数据
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> queryDnsRedords(Map<String, Object> params) throws WebBackendException {
        // The method name is spelled as it stands, and callers depend on it.
        return execute(PATH, PATH, AllowHttpMethod.GET, params);
    }

    /**
     * 修改DDNS或者DNS记录
     *
     * @param params 修改ddns或dns记录参数
     * @return 返回结果map，包含retcode和message
     * @throws WebBackendException websdk内部异常
     */
    public Map<String, Object> modifyDnsRecord(Map<String, Object> params) throws WebBackendException {
        // Modification uses PUT, not PATCH, on the records path.
        return execute(PATH, PATH, AllowHttpMethod.PUT, params);
    }
}
