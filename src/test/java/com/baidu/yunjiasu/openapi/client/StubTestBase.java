/*
 * Gives each test a new OpenApiStub on a free loopback port, started before the test and stopped
 * after it, so stored records never carry over between tests. It also provides helpers that build
 * param maps and unwrap replies whose retcode must be 0.
 */
package com.baidu.yunjiasu.openapi.client;

import org.junit.After;
import org.junit.Before;
import stub.OpenApiStub;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Starts a fresh stand-in server for each test, with a config that reaches it.
 */
public abstract class StubTestBase {

    protected OpenApiStub stub;
    protected SuClientConfig config;

    @Before
    public void startStub() throws Exception {
        stub = OpenApiStub.start(0, "test-ak", "test-sk");
        // The keys match those the stub was started with, so requests pass its signature check;
        // the endpoint is host:port without a scheme.
        config = new SuClientConfig("test-ak", "test-sk", "localhost:" + stub.getPort(), false);
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    protected static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /**
     * The reply's result, after checking that its retcode is 0.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T result(Map<String, Object> reply) {
        // The 0 is boxed to Integer and compared with equals, so a retcode parsed as a Long would
        // fail; the reply's text becomes the failure message.
        assertEquals(reply.toString(), 0, reply.get("retcode"));
        return (T) reply.get("result");
    }

    /**
     * For list replies: asserts that the result holds exactly one record and returns that record.
     */
    protected static Map<String, Object> only(Map<String, Object> reply) {
        List<Map<String, Object>> found = result(reply);
        assertEquals(found.toString(), 1, found.size());
        return found.get(0);
    }
}
