/*
 * A language choice made of a code, a display name and a flag text.
 */
package llc.itdev.incy.locale

data class LanguageOption(val code: String, val name: String, val flag: String)
