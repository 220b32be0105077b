/*
 * Resolves the DNS settings of a RoutingProfile for either its IPv4 or its IPv6 side and writes
 * validated choices back into the profile. dnsServersFor yields an entry for every DNSType, taking
 * the per-type map first, then the single stored fields, then a fixed default. primaryServerFor
 * normalizes the entry of the selected type. normalizedProfile validates both sides before it
 * copies.
 */
package llc.itdev.incy.domain.model

fun dnsServersFor(profile: RoutingProfile, v6: Boolean): Map<DNSType, String> {
    val stored = if (v6) profile.dnsServers6 else profile.dnsServers
    val storedType = if (v6) profile.dnsType6 else profile.dnsType
    val storedDoh = if (v6) profile.dohUrl6 else profile.dohUrl
    val storedAddress = if (v6) profile.dnsServer6 else profile.dnsServer
    val defaultPlainDns = if (v6) "8.8.8.8" else "1.1.1.1"
    return DNSType.entries.associateWith { t ->
        stored[t] ?: when (t) {
            DNSType.DOH -> storedDoh.ifBlank {
                val server = storedAddress.ifBlank { defaultPlainDns }
                // A bare IPv6 literal needs brackets to be a valid URL host; host:port stays as it is.
                val host = if (server.count { it == ':' } > 1 && !server.startsWith("[")) "[$server]" else server
                "https://$host/dns-query"
            }
            // Only the selected type inherits the stored address; the other non-DoH types get the
            // default.
            storedType -> storedAddress.ifBlank { defaultPlainDns }
            else -> defaultPlainDns
        }
    }
}

fun primaryServerFor(profile: RoutingProfile, v6: Boolean): String {
    val type = if (v6) profile.dnsType6 else profile.dnsType
    // getValue cannot miss because every DNSType has a key, but normalizeAddress throws if the
    // stored entry is invalid.
    return DnsAddressFormatter.normalizeAddress(type, dnsServersFor(profile, v6).getValue(type))
}

/**
 * Validates both selected DNS servers and stores them, together with their normalized forms,
 * in a copy of the profile.
 */
fun normalizedProfile(
    profile: RoutingProfile,
    type: DNSType,
    servers: Map<DNSType, String>,
    type6: DNSType,
    servers6: Map<DNSType, String>
): RoutingProfile {
    // Both sides are normalized before copy, so an invalid entry on either side throws and no
    // profile is returned.
    val normalizedV4 = DnsAddressFormatter.normalizeAddress(type, servers.getValue(type))
    val normalizedV6 = DnsAddressFormatter.normalizeAddress(type6, servers6.getValue(type6))
    // When DoH is not selected, the raw DoH map entry is kept without normalization, or "" if
    // there is none.
    val dohUrl = if (type == DNSType.DOH) normalizedV4 else servers[DNSType.DOH] ?: ""
    val dohUrl6 = if (type6 == DNSType.DOH) normalizedV6 else servers6[DNSType.DOH] ?: ""
    return profile.copy(
        dnsType = type,
        dohUrl = dohUrl,
        dnsServer = if (type == DNSType.DOH) "" else normalizedV4.substringAfter("://"),
        dnsType6 = type6,
        dohUrl6 = dohUrl6,
        dnsServer6 = if (type6 == DNSType.DOH) "" else normalizedV6.substringAfter("://"),
        dnsServers = servers,
        dnsServers6 = servers6,
        normalizedDnsServer = normalizedV4,
        normalizedDnsServer6 = normalizedV6
    )
}
