/*
 * Runs one pass through the SDK's client classes with a single config and prints each reply map as
 * it comes back: two zones and a zone listing, then DNS records, then an IPv6 setting set and read
 * back, then a flow package purchase. The id taken from the first DNS add's reply addresses the
 * later change. main declares WebBackendException rather than catching it, so the first such
 * failure ends the run.
 */
import com.baidu.yunjiasu.openapi.client.DnsRecords;
import com.baidu.yunjiasu.openapi.client.FlowPackage;
import com.baidu.yunjiasu.openapi.client.Settings;
import com.baidu.yunjiasu.openapi.client.SuClientConfig;
import com.baidu.yunjiasu.openapi.client.Zones;
import com.baidu.yunjiasu.openapi.exception.WebBackendException;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds two zones and lists them, adds two DNS records, changes one, removes the other and lists
 * again, sets IPv6 and reads it back, and buys a flow package. Args: endpoint, access key, secret key.
 */
public class Example {

    public static void main(String[] args) throws WebBackendException {
        // The constructor takes access key, secret key, endpoint and debug flag, while the command
        // line gives the endpoint first, hence args[1], args[2], args[0]; fewer than three
        // arguments throw ArrayIndexOutOfBoundsException here.
        SuClientConfig config = new SuClientConfig(args[1], args[2], args[0], false);
        Zones zones = new Zones(config);
        DnsRecords dnsRecords = new DnsRecords(config);
        Settings settings = new Settings(config);
        FlowPackage flowPackage = new FlowPackage(config);

        System.out.println(zones.addZone(params("name", "example.com")));
        System.out.println(zones.addZone(params("name", "example.org")));
        System.out.println(zones.queryZones(params()));

        Map<String, Object> www = dnsRecords.addDnsRecord(
                params("zone_name", "example.com", "type", "A", "name", "www", "content", "192.0.2.1"));
        System.out.println(www);
        System.out.println(dnsRecords.addDnsRecord(
                params("zone_name", "example.com", "type", "CNAME", "name", "blog", "content", "example.net")));
        // Assumes the add succeeded: the reply's result must be a map carrying the new record's
        // id, otherwise the get on a missing result throws NullPointerException or the cast throws
        // ClassCastException.
        Object wwwId = ((Map<?, ?>) www.get("result")).get("id");
        System.out.println(dnsRecords.modifyDnsRecord(params("id", wwwId, "content", "192.0.2.2")));
        System.out.println(dnsRecords.removeDnsRecord(params("zone_name", "example.com", "name", "blog")));
        System.out.println(dnsRecords.queryDnsRedords(params("zone_name", "example.com")));

        System.out.println(settings.ipv6(params("zone_name", "example.com", "value", "on")));
        System.out.println(settings.getIpv6(params("zone_name", "example.com")));

        System.out.println(flowPackage.buyFlowPackage(params("flow", 100)));
    }

    /**
     * Reads its arguments as key, value pairs, so params("a", 1, "b", 2) gives {a=1, b=2}. An odd
     * count throws ArrayIndexOutOfBoundsException at the last key, a non-String key throws
     * ClassCastException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }
}
