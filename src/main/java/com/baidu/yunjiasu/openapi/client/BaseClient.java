/*
 * Sends signed JSON requests to the openapi service and returns the decoded JSON reply as a map.
 * Subclasses call execute with a resource path and an HTTP method. Signature headers are built
 * from the configured keys, the path and the params. The params then go into the query string for
 * GET, or into a JSON body for every other method. Serialization, transport and parse failures all
 * become WebBackendException, and debug lines are printed only while the config enables them.
 */
package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.ClientUtils;
import com.baidu.yunjiasu.openapi.exception.WebBackendException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.JsonNode;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * openapi公共sdk
 */
public class BaseClient {

    /**
     * http方法
     */
    public enum AllowHttpMethod {
        /**
         * get类型请求
         */
        GET(0),
        /**
         * post类型请求
         */
        POST(1),
        /**
         * patch类型请求
         */
        PATCH(2),
        /**
         * delete类型请求
         */
        DELETE(3),
        /**
         * put类型请求
         */
        PUT(4);

        /**
         * Codes run 0 to 4; execute compares them only to tell GET apart from the methods that
         * send a body.
         */
        private int code;

        public int getCode() {
            return code;
        }

        AllowHttpMethod(int code) {
            this.code = code;
        }
    }

    /**
     * One mapper per client does two jobs: it serializes request bodies and parses every response
     * into a map.
     */
    protected ObjectMapper objectMapper = new ObjectMapper();

    /**
     * The constructor sets this config, and execute reads it on each call for the endpoint, both
     * keys and the debug flag.
     */
    protected SuClientConfig suClientConfig = null;

    /**
     * sdk构造函数
     *
     * @param config 构建sdk的配置
     */
    public BaseClient(SuClientConfig config) {
        this.suClientConfig = config;
    }

    /**
     * path is what gets signed and url is what gets appended to the endpoint; every caller shown
     * passes the same string for both.
     */
    protected Map<String, Object> execute(String path, String url, AllowHttpMethod method,
                                      Map<String, Object> params) throws WebBackendException {
        // Headers are computed from the full params before they are split, so the signature covers
        // the same map whether it ends up in the query or the body.
        Map<String, String> headers = ClientUtils.getRequestHeader(
                suClientConfig.getAccessKey(),
                suClientConfig.getSecretKey(),
                path,
                params);
        Map<String, Object> body = new HashMap<String, Object>();
        Map<String, Object> args = new HashMap<String, Object>();
        // Only one of args and body receives params, and the other stays an empty map; for
        // example, POST with {zone=a} sends body {zone=a} and query {}.
        if (method.code == AllowHttpMethod.GET.getCode()) {
            args = params;
        } else {
            body = params;
        }
        HttpResponse<JsonNode> resp = null;
        String openapiUrl = String.format("https://%s/%s", suClientConfig.getEndpoint(), url);
        this.printToConsole(String.format("%s:%s", method.name(), openapiUrl));
        this.printToConsole(String.format("Params:%s", args));
        this.printToConsole(String.format("Body:%s", body));
        this.printToConsole(String.format("Headers:%s", headers));
        try {
            switch (method) {
                case GET:
                    resp = Unirest.get(openapiUrl).headers(headers).queryString(args).asJson();
                    break;
                case POST:
                    // Jackson turns the body into a JSON string here; a serialization failure
                    // raises JsonProcessingException, which is caught below.
                    resp = Unirest.post(openapiUrl)
                                    .headers(headers)
                                    .body(objectMapper.writeValueAsString(body)).asJson();
                    break;
                case PATCH:
                    resp = Unirest.patch(openapiUrl)
                                    .headers(headers)
                                    .body(objectMapper.writeValueAsString(body)).asJson();
                    break;
                case DELETE:
                    resp = Unirest.delete(openapiUrl)
                                    .headers(headers)
                                    .body(objectMapper.writeValueAsString(body)).asJson();
                    break;
                case PUT:
                    resp = Unirest.put(openapiUrl)
                                    .headers(headers)
                                    .body(objectMapper.writeValueAsString(body)).asJson();
                    break;
                default:
                    break;
            }
            // Building HashMap<String,Object> as a JavaType lets readValue return a typed map
            // without an unchecked cast.
            JavaType javaType = this.objectMapper.getTypeFactory()
                    .constructParametrizedType(HashMap.class, Map.class, String.class, Object.class);
            JsonNode respBody = resp.getBody();
            this.printToConsole(String.format("Openapi Response:[%d:%s]", resp.getStatus(), resp.getStatusText()));
            // Pretty-prints the reply object with an indent of 4 spaces; like the other debug
            // output, it appears only when debug logging is on.
            this.printToConsole(respBody.getObject().toString(4));
            return this.objectMapper.readValue(respBody.toString(), javaType);
        } catch (JsonProcessingException e) {
            throw new WebBackendException("Webbackend's result is not valid json string");
        } catch (UnirestException e) {
            throw new WebBackendException("Webbackend's error, please contact customer service");
        } catch (IOException e) {
            throw new WebBackendException("Webbackend's error, please contact customer service");
        }
    }

    private void printToConsole(String msg) {
        // The flag is read per message, so changing the config while the client is in use takes
        // effect on the next print.
        if (!this.suClientConfig.isDebugLogEnable()) {
            return;
        }
        System.out.println(msg);
    }
}
