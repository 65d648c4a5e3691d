/*
 * Drives each client class through its calls against the OpenApiStub that StubTestBase starts,
 * checking the retcode of each reply and, where something is stored, what later queries return.
 * The stub keeps records per path. Adds get an id, updates merge into the record with the given id
 * or into one id-less settings record, removes report a count, and queries return the records
 * whose fields match every given param. The two billing tests instead expect retcode 402 from the
 * purchase and plan add and modify calls.
 */
package com.baidu.yunjiasu.openapi.client;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * One round trip a job through the client classes against the stand-in server.
 */
public class ClientJobsTest extends StubTestBase {

    @Test
    public void zones() throws Exception {
        Zones zones = new Zones(config);
        // The add reply's result is the stored record, whose id later addresses the modify.
        Map<String, Object> a = result(zones.addZone(params("name", "a.example")));
        result(zones.addZone(params("name", "b.example")));
        // An empty params map filters nothing, because OpenApiStub's matches only rejects on a key
        // that is given, so both zones come back.
        assertEquals(2, ((List<?>) result(zones.queryZones(params()))).size());

        // The id has passed through JSON both ways, and OpenApiStub compares ids as strings, so a
        // Long or an Integer on either side still finds the record that plan is merged into.
        result(zones.modifyZone(params("id", a.get("id"), "plan", "pro")));
        assertEquals("pro", only(zones.queryZones(params("name", "a.example"))).get("plan"));
        // Remove reports how many records it dropped, so 1 means only b.example matched; the (int)
        // cast unboxes the inferred Integer and would throw ClassCastException on a Long.
        assertEquals(1, (int) result(zones.removeZone(params("name", "b.example"))));
        assertEquals("a.example", only(zones.queryZones(params())).get("name"));
        // The test expects an empty list, so the zone added above must not appear among config
        // info.
        assertTrue(((List<?>) result(zones.queryZoneConfigInfo(params("name", "a.example")))).isEmpty());
    }

    @Test
    public void dnsRecords() throws Exception {
        DnsRecords dns = new DnsRecords(config);
        // No zone_name is sent; OpenApiStub stores whatever fields arrive, so this test needs
        // none.
        Map<String, Object> www = result(dns.addDnsRecord(params("name", "www", "content", "192.0.2.1")));
        result(dns.addDnsRecord(params("name", "blog", "content", "192.0.2.9")));
        result(dns.modifyDnsRecord(params("id", www.get("id"), "content", "192.0.2.2")));
        assertEquals(1, (int) result(dns.removeDnsRecord(params("name", "blog"))));
        // Only www is left, and its content shows the modify changed that record in place rather
        // than adding another.
        assertEquals("192.0.2.2", only(dns.queryDnsRedords(params())).get("content"));

        result(dns.addDnsRecordAlias(params("alias", "cdn.example")));
        // The test expects the append to make a second alias record rather than extend the first,
        // hence the count of 2.
        result(dns.appendDnsRecordAlias(params("extra", "edge.example")));
        assertEquals(2, ((List<?>) result(dns.queryDnsRecordAlias(params()))).size());
        assertEquals(1, (int) result(dns.removeDnsRecordAlias(params("alias", "cdn.example"))));
        assertEquals("edge.example", only(dns.queryDnsRecordAlias(params())).get("extra"));
    }

    @Test
    public void certificates() throws Exception {
        Certificates certs = new Certificates(config);
        // The result here is the single updated record, not a list, hence the cast to Map.
        assertEquals("on", ((Map<?, ?>) result(certs.switchCommonCert(params("ssl", "on")))).get("ssl"));
        result(certs.modifyCommonCert(params("verify", "dns")));
        // Expects exactly one common-cert record afterwards, holding verify=dns.
        assertEquals("dns", only(certs.getCommonCert(params())).get("verify"));

        result(certs.applyExclusiveCert(params("domain", "a.example")));
        // only() is called for its check that exactly one matching record exists; its return value
        // is ignored.
        only(certs.getExclusiveCert(params("domain", "a.example")));
        assertEquals(1, (int) result(certs.removeExclusiveCert(params("domain", "a.example"))));
        assertTrue(((List<?>) result(certs.getExclusiveCert(params()))).isEmpty());
    }

    @Test
    public void customCertificates() throws Exception {
        CustomCertificates certs = new CustomCertificates(config);
        Map<String, Object> cert = result(certs.addCert(params("certificate", "PEM", "private_key", "KEY")));
        // Deploying merges deployed=true into the record with this certificate's id.
        result(certs.deployCert(params("id", cert.get("id"), "deployed", true)));
        // OpenApiStub compares filter and stored values as strings, so the boolean true matches
        // whether it travels as JSON or as text; the assert itself wants a Boolean back.
        assertEquals(true, only(certs.queryCert(params("deployed", true))).get("deployed"));
        assertEquals(1, (int) result(certs.removeCert(params("id", cert.get("id")))));
        assertTrue(((List<?>) result(certs.queryCert(params()))).isEmpty());
    }

    @Test
    public void settings() throws Exception {
        Settings settings = new Settings(config);
        // These setting calls are checked only for retcode 0; of the settings, only IPv6 is read
        // back.
        result(settings.cacheLevel(params("value", "aggressive")));
        result(settings.purgeCache(params("files", "all")));
        result(settings.browserCacheTtl(params("value", 3600)));
        result(settings.minify(params("js", "on")));
        result(settings.mirage(params("value", "on")));
        result(settings.polish(params("value", "lossless")));
        result(settings.edgeCacheTtl(params("value", 7200)));
        result(settings.pageRulesLegacy(params("url", "/static/*")));
        result(settings.ipv6(params("value", "on")));
        assertEquals("on", only(settings.getIpv6(params())).get("value"));
        // Nothing above is expected to land where getFlowOver reads, so its list should be empty.
        assertTrue(((List<?>) result(settings.getFlowOver(params()))).isEmpty());
    }

    @Test
    public void waf() throws Exception {
        Waf waf = new Waf(config);
        result(waf.block(params("ip", "198.51.100.1", "mode", "block")));
        result(waf.whiteList(params("ip", "198.51.100.2", "mode", "whitelist")));
        result(waf.enhancedProtect(params("ip", "198.51.100.3", "mode", "challenge")));
        // block, whiteList and enhancedProtect are expected to share one list with this query, so
        // all three entries show.
        assertEquals(3, ((List<?>) result(waf.queryBlackAndWhiteList(params()))).size());
        // Matches on mode alone, so only the block entry goes and two remain.
        assertEquals(1, (int) result(waf.removeBlackAndWhiteList(params("mode", "block"))));
        assertEquals(2, ((List<?>) result(waf.queryBlackAndWhiteList(params()))).size());

        // The WAF switches are checked only for retcode 0.
        result(waf.switchWaf(params("value", "on")));
        result(waf.ccProtect(params("value", "high")));
        result(waf.emailObfuscation(params("value", "on")));
        result(waf.browserCheck(params("value", "on")));
        result(waf.hotlinkProtect(params("value", "on")));
    }

    @Test
    public void security() throws Exception {
        Security security = new Security(config);
        result(security.addUrlBlackList(params("url", "/admin")));
        only(security.queryUrlBlackList(params("url", "/admin")));
        assertEquals(1, (int) result(security.removeUrlBlackList(params("url", "/admin"))));
        assertTrue(((List<?>) result(security.queryUrlBlackList(params()))).isEmpty());

        result(security.modifyBanBoip(params("ips", "203.0.113.0/24")));
        assertEquals("203.0.113.0/24", only(security.queryBanBoip(params())).get("ips"));
        result(security.modifyIpRateLimit(params("limit", 100)));
        // The expected 100 is boxed as an Integer and compared with equals, so the parsed reply
        // must hold an Integer, not a Long or a String; the same holds for speed below.
        assertEquals(100, only(security.queryIpRateLimit(params())).get("limit"));
        result(security.modifySourceSpeedLimit(params("speed", 10)));
        assertEquals(10, only(security.querySourceSpeedLimit(params())).get("speed"));
    }

    @Test
    public void seo() throws Exception {
        Seo seo = new Seo(config);
        result(seo.seoNewSiteSwitch(params("new_site", "on")));
        // The reply to the second call carries both new_site and black_list, so both calls are
        // expected to update one settings record.
        Map<String, Object> settings = result(seo.modifyBlackList(params("black_list", "mh")));
        assertEquals("on", settings.get("new_site"));
        assertEquals("mh", settings.get("black_list"));
    }

    @Test
    public void reports() throws Exception {
        Reports reports = new Reports(config);
        Map<String, Object> query = params("zone_name", "a.example", "start", "2026-12-01");
        for (Map<String, Object> reply : new Map[] {reports.summaryCount(query), reports.multiCount(query),
                reports.groupTop(query), reports.seoDetail(query), reports.wafDetail(query),
                reports.ccDetail(query), reports.pvReferAlldetail(query), reports.pvViewDetail(query),
                reports.summary(query), reports.analyticsWaf(query), reports.multiZnamesCount(query),
                reports.summaryUsites(query), reports.zoneRemainFlowInfo(query),
                reports.logFilesList(query), reports.logFileUrl(query)}) {
            // Nothing is stored beforehand, so each report query should match no record and return
            // an empty list.
            assertTrue(((List<?>) result(reply)).isEmpty());
        }
    }

    @Test
    public void flowPackageBuyIsUnpaid() throws Exception {
        FlowPackage flowPackage = new FlowPackage(config);
        assertTrue(((List<?>) result(flowPackage.queryFlowPackageInfo(params()))).isEmpty());
        // result() would fail on a nonzero retcode, so the retcode is read straight from the
        // reply; OpenApiStub answers this purchase with 402 before touching any record list.
        assertEquals(402, flowPackage.buyFlowPackage(params("flow", 100)).get("retcode"));
    }

    @Test
    public void paymentServiceAddAndModifyAreUnpaid() throws Exception {
        PaymentService payment = new PaymentService(config);
        assertEquals(402, payment.addUltPlan(params("plan", "ult")).get("retcode"));
        assertEquals(402, payment.modifyUltPlan(params("plan", "ult")).get("retcode"));
        // OpenApiStub does not answer the remove as unpaid, so it reaches the empty record list
        // and reports 0 dropped.
        assertEquals(0, (int) result(payment.removeUltPlan(params("plan", "ult"))));
    }
}
