/*
 * Turns one user-typed DNS server entry into a canonical URI string for the chosen DNSType, or
 * throws IllegalArgumentException. The input is trimmed, bracketed if it is a bare IPv6 literal,
 * given the type's scheme if it has none, then parsed and checked with java.net.URI. DoH entries
 * get a default path, and UDP entries without a port shrink to a bare host. isValidAddress runs
 * the same steps and reports only whether they threw.
 */
package llc.itdev.incy.domain.model

import java.net.URI

object DnsAddressFormatter {

    fun normalizeAddress(type: DNSType, raw: String): String {
        val address = raw.trim()
        require(address.isNotEmpty() && address.none { it.isWhitespace() || Character.isISOControl(it) }) {
            "DNS: enter one address without spaces or line breaks"
        }
        val scheme = when (type) {
            DNSType.DOH -> "https"
            DNSType.DOT -> "tls"
            DNSType.DOU -> "udp"
            DNSType.TCP -> "tcp"
        }
        // Bare IPv6 addresses are wrapped in brackets so they parse as a URI host.
        val canonicalInput = when {
            address.contains("://") -> address
            // More than one colon means an IPv6 literal; a single colon is host:port and stays as
            // it is.
            address.count { it == ':' } > 1 && !address.startsWith("[") -> "[$address]"
            else -> address
        }
        val candidate = when {
            canonicalInput.contains("://") -> canonicalInput
            else -> "$scheme://$canonicalInput"
        }
        val uri = try {
            URI(candidate)
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid DNS address")
        }
        val validAuthority = uri.scheme == scheme && !uri.host.isNullOrBlank() &&
            uri.rawUserInfo == null && uri.rawFragment == null &&
            (uri.port == -1 || uri.port in 1..65535)
        require(validAuthority) { "Invalid $scheme DNS address" }

        if (type == DNSType.DOH) {
            val path = uri.rawPath
            // A DoH URL that already has a non-root path is returned as typed; otherwise the path
            // becomes /dns-query and any query is kept.
            if (!path.isNullOrEmpty() && path != "/") return candidate
            val query = uri.rawQuery?.let { "?$it" }.orEmpty()
            return "$scheme://${uri.rawAuthority}/dns-query$query"
        }

        // Even a lone "/" path fails here for non-DoH types.
        require(uri.rawPath.isNullOrEmpty() && uri.rawQuery == null) {
            "DNS host must not contain a URL path"
        }
        if (type == DNSType.DOU && uri.port == -1) {
            return uri.host.removeSurrounding("[", "]")
        }
        return candidate
    }

    fun isValidAddress(type: DNSType, raw: String): Boolean = runCatching {
        normalizeAddress(type, raw)
    }.isSuccess
}
