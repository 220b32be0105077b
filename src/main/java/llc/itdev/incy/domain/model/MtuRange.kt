package llc.itdev.incy.domain.model

/** Validation of MTU values against the allowed range. */
object MtuRange {
    /**
     * Both bounds are inclusive; null and out-of-range values are rejected.
     */
    private val MTU_RANGE = 1280..1500

    fun mtuIfInRange(mtu: Int?): Int? = mtu?.takeIf { it in MTU_RANGE }

    fun isInMtuRange(mtu: Int?): Boolean = mtu != null && mtu in MTU_RANGE
}
