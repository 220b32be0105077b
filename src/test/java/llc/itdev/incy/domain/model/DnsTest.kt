/*
 * Checks DNS address normalisation for each transport, the rejection of bad addresses, and how the
 * per-type server maps and normalised profiles come out of a RoutingProfile.
 */
package llc.itdev.incy.domain.model

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse

class DnsTest {
    @Test
    fun `each type has its normal form`() {
        assertEquals("https://dns.example/dns-query", DnsAddressFormatter.normalizeAddress(DNSType.DOH, " dns.example "))
        // A full URL with its own path and query is kept as it is.
        assertEquals("https://dns.example/custom?a=1", DnsAddressFormatter.normalizeAddress(DNSType.DOH, "https://dns.example/custom?a=1"))
        assertEquals("tls://1.1.1.1", DnsAddressFormatter.normalizeAddress(DNSType.DOT, "1.1.1.1"))
        assertEquals("1.1.1.1", DnsAddressFormatter.normalizeAddress(DNSType.DOU, "1.1.1.1"))
        assertEquals("udp://1.1.1.1:53", DnsAddressFormatter.normalizeAddress(DNSType.DOU, "1.1.1.1:53"))
        assertEquals("tcp://8.8.8.8", DnsAddressFormatter.normalizeAddress(DNSType.TCP, "8.8.8.8"))
    }

    @Test
    fun `bare IPv6 addresses get brackets, and DOU drops them again`() {
        // IPv6 addresses get brackets when a scheme is put in front, while a bare DOU address
        // keeps none.
        assertEquals("tls://[2606:4700::1111]", DnsAddressFormatter.normalizeAddress(DNSType.DOT, "2606:4700::1111"))
        assertEquals("::1", DnsAddressFormatter.normalizeAddress(DNSType.DOU, "::1"))
    }

    @Test
    fun `bad addresses throw`() {
        // The cases are: empty, two addresses, a scheme that does not match the type, a path on
        // DOT, a port above 65535, and a user part.
        for ((type, raw) in listOf(
            DNSType.DOH to "", DNSType.DOT to "1.1.1.1 8.8.8.8", DNSType.DOH to "tls://dns.example",
            DNSType.DOT to "1.1.1.1/path", DNSType.TCP to "8.8.8.8:70000", DNSType.DOU to "user@1.1.1.1",
        )) {
            assertFailsWith<IllegalArgumentException>(raw) { DnsAddressFormatter.normalizeAddress(type, raw) }
            // isValidAddress must reject exactly the inputs that normalizeAddress throws on.
            assertFalse(DnsAddressFormatter.isValidAddress(type, raw))
        }
    }

    @Test
    fun `a stored entry wins, else DOH is built from the plain address`() {
        val profile = RoutingProfile(
            dnsType = DNSType.DOT, dnsServer = "9.9.9.9",
            dnsServer6 = "2620:fe::fe", dnsServers = mapOf(DNSType.TCP to "tcp://4.4.4.4"),
        )
        // A stored TCP entry is kept, DOH is built from dnsServer, and DOT keeps the raw address
        // because it is the selected type. DOU, with no entry and not selected, falls back to
        // 1.1.1.1.
        val v4 = dnsServersFor(profile, v6 = false)
        assertEquals("https://9.9.9.9/dns-query", v4[DNSType.DOH])
        assertEquals("9.9.9.9", v4[DNSType.DOT])
        assertEquals("tcp://4.4.4.4", v4[DNSType.TCP])
        assertEquals("1.1.1.1", v4[DNSType.DOU])
        assertEquals("https://[2620:fe::fe]/dns-query", dnsServersFor(profile, v6 = true)[DNSType.DOH])
        assertEquals("tls://9.9.9.9", primaryServerFor(profile, v6 = false))
        // The default type is DOH, so the port 853 stays inside the built URL.
        assertEquals("https://9.9.9.9:853/dns-query", primaryServerFor(RoutingProfile(dnsServer = "9.9.9.9:853"), v6 = false))
    }

    @Test
    fun `normalizedProfile keeps the DOH url and throws on a bad address`() {
        val servers = mapOf(DNSType.DOU to "8.8.8.8:53", DNSType.DOH to "https://dns.example/dns-query")
        val six = mapOf(DNSType.DOH to "dns6.example")
        // IPv4 selects DOU, yet dohUrl still comes from the DOH entry. IPv6 selects DOH, so
        // dnsServer6 stays empty.
        val profile = normalizedProfile(RoutingProfile(), DNSType.DOU, servers, DNSType.DOH, six)
        assertEquals("https://dns.example/dns-query", profile.dohUrl)
        assertEquals("8.8.8.8:53", profile.dnsServer)
        assertEquals("udp://8.8.8.8:53", profile.normalizedDnsServer)
        assertEquals("https://dns6.example/dns-query", profile.dohUrl6)
        assertEquals("", profile.dnsServer6)
        assertFailsWith<IllegalArgumentException> {
            // An IPv6 DOT entry with a space must throw, just as a bad IPv4 entry would.
            normalizedProfile(RoutingProfile(), DNSType.DOU, servers, DNSType.DOT, mapOf(DNSType.DOT to "a b"))
        }
    }
}
