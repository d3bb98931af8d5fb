/*
 * Mutable holder of a flag, level, name and four nullable texts.
 */
package unnamed

class ConfigState {
    var enabled: Boolean = true
    var level: Int = 1
    var name: String = ""
    var title: String? = ""
    var message: String?  = ""
    var subtitle: String? = ""
    var footer: String? = ""
}
