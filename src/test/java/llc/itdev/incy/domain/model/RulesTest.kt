/*
 * Checks two model rules: the MTU range accepts 1280 through 1500 with both ends included, and a
 * subscription decoded from JSON counts as entitled only while it is premium and its device limit
 * is not exceeded.
 */
package llc.itdev.incy.domain.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class RulesTest {
    @Test
    fun `MTU bounds are inclusive`() {
        assertEquals(1280, MtuRange.mtuIfInRange(1280))
        assertTrue(MtuRange.isInMtuRange(1500))
        // One past the top bound gives null, not a clamped 1500.
        assertNull(MtuRange.mtuIfInRange(1501))
        assertFalse(MtuRange.isInMtuRange(1279))
        assertFalse(MtuRange.isInMtuRange(null))
    }

    @Test
    fun `a subscription decodes with its three required fields only`() {
        val config = Json.decodeFromString<SubscriptionConfig>("""{"domain":"d","isPremium":true,"settings":{}}""")
        assertTrue(config.isEntitled)
        assertTrue(config.settings.showServerDescription)
        assertFailsWith<SerializationException> {
            // Leaving out `settings` must fail to decode, so it has no default.
            Json.decodeFromString<SubscriptionConfig>("""{"domain":"d","isPremium":true}""")
        }
        assertFalse(config.copy(deviceLimitExceeded = true).isEntitled)
        assertFalse(config.copy(isPremium = false).isEntitled)
    }
}
