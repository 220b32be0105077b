// Stand-in for the operating system's record of privileged helpers, which these machines don't
// have. It answers from INCY_OLD_HELPER: `1` means the old helper's permissions are still registered.
package llc.itdev.incy.core.vpn

object PrivilegedHelpers {
    fun oldHelperRegistered(): Boolean = System.getenv("INCY_OLD_HELPER") == "1"
}
