/*
 * Reads analytics and report data from the openapi service. Each method forwards its params to
 * execute with one fixed path, used both for signing and as the URL, and always with GET. That
 * means every param travels in the query string and no request body is sent. The decoded JSON
 * reply comes back as a map.
 */
package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.exception.WebBackendException;

import java.util.Map;

/**
 * 查询计费数据
 */
public class Reports extends BaseClient {
    /**
     * Paths are relative to the endpoint and have no leading slash, because execute inserts the
     * "/" between host and path.
     */
    private static final String SUMMARY_COUNT_PATH = "v3/yjs/analytics/summarycount";
    private static final String MULTI_COUNT_PATH = "v3/yjs/analytics/multicount";
    private static final String GROUP_TOP_PATH = "v3/yjs/analytics/grouptop";
    /**
     * Detail reports sit under reports/detail, while the aggregate queries above and below sit
     * under analytics.
     */
    private static final String SEO_DETAIL_PATH = "v3/yjs/reports/detail/seo_detail";
    private static final String WAF_DETAIL_PATH = "v3/yjs/reports/detail/waf_detail";
    private static final String CC_DETAIL_PATH = "v3/yjs/reports/detail/cc_detail";
    private static final String PV_REFER_ALL_PATH = "v3/yjs/reports/detail/pv_refer_all";
    private static final String PV_VIEW_ALL_PATH = "v3/yjs/reports/detail/pv_view_all";
    private static final String SUMMARY_PATH = "v3/yjs/analytics/summary";
    private static final String WAF_PATH = "v3/yjs/analytics/waf";
    private static final String MULTI_ZNAMES_COUNT_PATH = "v3/yjs/analytics/multiznamescount";
    private static final String SUMMARY_USITES_PATH = "v3/yjs/analytics/summaryusites";
    /**
     * This path sits directly under v3/yjs rather than under analytics or reports.
     */
    private static final String ZONE_REMAIN_FLOW_INFO_PATH = "v3/yjs/zone_remain_flow_info";
    private static final String LOG_FILES_LIST_PATH = "v3/yjs/analytics/log_files_list";
    private static final String LOG_FILE_URL_PATH = "v3/yjs/analytics/log_file_url";

    /**
     * sdk构造函数
     *
     * @param config 构建sdk的配置
     */
    public Reports(SuClientConfig config) {
        // The config is kept by BaseClient and used on each call to build the signed headers and
        // the host.
        super(config);
    }

    public Map<String, Object> summaryCount(Map<String, Object> params) throws WebBackendException {
        return execute(SUMMARY_COUNT_PATH, SUMMARY_COUNT_PATH ,AllowHttpMethod.GET, params);
    }

    public Map<String, Object> multiCount(Map<String, Object> params) throws WebBackendException {
        return execute(MULTI_COUNT_PATH, MULTI_COUNT_PATH ,AllowHttpMethod.GET, params);
    }

    public Map<String, Object> groupTop(Map<String, Object> params) throws WebBackendException {
        return execute(GROUP_TOP_PATH, GROUP_TOP_PATH ,AllowHttpMethod.GET, params);
    }

    /**
     * As with all methods here, a reply that is not valid JSON, or a failed request, surfaces as
     * WebBackendException rather than as an empty map.
     */
    public Map<String, Object> seoDetail(Map<String, Object> params) throws WebBackendException {
        return execute(SEO_DETAIL_PATH, SEO_DETAIL_PATH ,AllowHttpMethod.GET, params);
    }

    public Map<String, Object> wafDetail(Map<String, Object> params) throws WebBackendException {
        return execute(WAF_DETAIL_PATH, WAF_DETAIL_PATH ,AllowHttpMethod.GET, params);
    }

    public Map<String, Object> ccDetail(Map<String, Object> params) throws WebBackendException {
        return execute(CC_DETAIL_PATH, CC_DETAIL_PATH ,AllowHttpMethod.GET, params);
    }

    public Map<String, Object> pvReferAlldetail(Map<String, Object> params) throws WebBackendException {
        return execute(PV_REFER_ALL_PATH, PV_REFER_ALL_PATH ,AllowHttpMethod.GET, params);
    }

    /**
     * The path used here is pv_view_all, so this call reads the full page-view detail report.
     */
    public Map<String, Object> pvViewDetail(Map<String, Object> params) throws WebBackendException {
        return execute(PV_VIEW_ALL_PATH, PV_VIEW_ALL_PATH ,AllowHttpMethod.GET, params);
    }

    public Map<String, Object> summary(Map<String, Object> params) throws WebBackendException {
        return execute(SUMMARY_PATH, SUMMARY_PATH ,AllowHttpMethod.GET, params);
    }

    /**
     * Uses analytics/waf, not the reports/detail/waf_detail path that wafDetail calls.
     */
    public Map<String, Object> analyticsWaf(Map<String, Object> params) throws WebBackendException {
        return execute(WAF_PATH, WAF_PATH ,AllowHttpMethod.GET, params);
    }

    public Map<String, Object> multiZnamesCount(Map<String, Object> params) throws WebBackendException {
        return execute(MULTI_ZNAMES_COUNT_PATH, MULTI_ZNAMES_COUNT_PATH ,AllowHttpMethod.GET, params);
    }

    public Map<String, Object> summaryUsites(Map<String, Object> params) throws WebBackendException {
        return execute(SUMMARY_USITES_PATH, SUMMARY_USITES_PATH ,AllowHttpMethod.GET, params);
    }

    /**
     * Still a GET, so any zone selector in params is sent as a query parameter.
     */
    public Map<String, Object> zoneRemainFlowInfo(Map<String, Object> params) throws WebBackendException {
        return execute(ZONE_REMAIN_FLOW_INFO_PATH, ZONE_REMAIN_FLOW_INFO_PATH ,AllowHttpMethod.GET, params);
    }

    /**
     * Returns whatever map the service sends for the log file list; this method does no paging or
     * filtering of its own.
     */
    public Map<String, Object> logFilesList(Map<String, Object> params) throws WebBackendException {
        return execute(LOG_FILES_LIST_PATH, LOG_FILES_LIST_PATH ,AllowHttpMethod.GET, params);
    }

    /**
     * Like the other methods, this only relays the reply map, so any URL it contains has to be
     * read from that map by the caller.
     */
    public Map<String, Object> logFileUrl(Map<String, Object> params) throws WebBackendException {
        return execute(LOG_FILE_URL_PATH, LOG_FILE_URL_PATH ,AllowHttpMethod.GET, params);
    }
}
