package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

/** A subscription provider's theme; no field of it is read. */
@Serializable
class ProviderTheme

/** A subscription's retention policy; no field of it is read. */
@Serializable
class RetentionPolicy
