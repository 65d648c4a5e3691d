/*
 * Checks the request layer: the headers ClientUtils builds, a refused signature, a failed
 * connection, and the debug output. The header test calls ClientUtils directly and needs no
 * server; the others use the OpenApiStub and config that StubTestBase sets up for each test.
 */
package com.baidu.yunjiasu.openapi.client;

import com.baidu.yunjiasu.openapi.ClientUtils;
import com.baidu.yunjiasu.openapi.exception.WebBackendException;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The request itself: signed headers, errors and the debug log.
 */
public class RequestTest extends StubTestBase {

    @Test
    public void headersCarryAFreshNonceAndNeverTheSecretKey() {
        Map<String, String> first = ClientUtils.getRequestHeader("ak", "sk", "v3/yjs/zones", params("name", "a"));
        Map<String, String> second = ClientUtils.getRequestHeader("ak", "sk", "v3/yjs/zones", params("name", "a"));
        assertEquals("ak", first.get("X-Access-Key"));
        assertNotEquals(first.get("X-Nonce"), second.get("X-Nonce"));
        // Same keys, path and params, possibly within the same second, yet the signatures differ
        // because each call draws a new random nonce that is signed along with the rest.
        assertNotEquals(first.get("X-Signature"), second.get("X-Signature"));
        // Checks that no header value equals the secret key.
        assertFalse(first.containsValue("sk"));
    }

    @Test
    public void wrongSecretKeyIsRefusedAndStoresNothing() throws Exception {
        SuClientConfig wrong = new SuClientConfig("test-ak", "other-sk", config.getEndpoint(), false);
        Map<String, Object> reply = new Zones(wrong).addZone(params("name", "a.example"));
        // OpenApiStub recomputes the signature with its own secret key, so a client signing with
        // another key gets 401.
        assertEquals(401, reply.get("retcode"));
        // The refusal comes before anything is stored, so a correctly signed query finds no zones.
        assertTrue(((List<?>) result(new Zones(config).queryZones(params()))).isEmpty());
    }

    @Test
    public void unreachableEndpointRaisesWebBackendException() {
        // With the server stopped the connection fails, and the client is expected to turn that
        // into WebBackendException with a fixed message.
        stub.stop();
        try {
            new Zones(config).queryZones(params());
            fail("no exception");
        } catch (WebBackendException e) {
            assertEquals("Webbackend's error, please contact customer service", e.getMessage());
        }
    }

    @Test
    public void debugLogPrintsRequestAndReplyOnlyWhenOn() throws Exception {
        String quiet = captureOut(new Zones(config));
        // With debug off, neither call prints anything.
        assertEquals("", quiet);

        SuClientConfig debug = new SuClientConfig("test-ak", "test-sk", config.getEndpoint(), true);
        String log = captureOut(new Zones(debug));
        assertTrue(log, log.contains("GET:https://" + config.getEndpoint() + "/v3/yjs/zones"));
        // GET's params travel in the query string, DELETE's in the body.
        assertTrue(log, log.contains("Params:{name=a.example}\nBody:{}"));
        assertTrue(log, log.contains("Params:{}\nBody:{name=a.example}"));
        assertTrue(log, log.contains("Openapi Response:[200:OK]"));
        assertTrue(log, log.contains("\"retcode\": 0"));
    }

    private static String captureOut(Zones zones) throws WebBackendException {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush sends each println to the buffer at once, and finally restores System.out even
        // if a call throws, so later tests still print.
        System.setOut(new PrintStream(captured, true));
        try {
            zones.queryZones(params("name", "a.example"));
            zones.removeZone(params("name", "a.example"));
        } finally {
            System.setOut(out);
        }
        // Line separators are normalized so the \n in the expected log text also matches where
        // println writes \r\n.
        return captured.toString().replace("\r\n", "\n");
    }
}
