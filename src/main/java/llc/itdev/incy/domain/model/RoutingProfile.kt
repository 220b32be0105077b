package llc.itdev.incy.domain.model

/** The DNS part of a routing profile; each "6" field is the IPv6 counterpart. */
data class RoutingProfile(
    val dnsType: DNSType = DNSType.DOH,
    val dohUrl: String = "",
    val dnsServer: String = "",
    val dnsType6: DNSType = DNSType.DOH,
    val dohUrl6: String = "",
    val dnsServer6: String = "",
    val dnsServers: Map<DNSType, String> = emptyMap(),
    val dnsServers6: Map<DNSType, String> = emptyMap(),
    val normalizedDnsServer: String = "",
    val normalizedDnsServer6: String = "",
)
