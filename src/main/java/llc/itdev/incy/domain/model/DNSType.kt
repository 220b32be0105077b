package llc.itdev.incy.domain.model

/** DNS transport: DNS over HTTPS, over TLS, plain UDP and plain TCP. */
enum class DNSType { DOH, DOT, DOU, TCP }
