/*
 * Holds layout and display settings for one fragment, with value equality over those settings.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState(var fragment: Fragment) {
    var visible: Boolean = false
    var paddingTop: Int = 0
    var width: Int = 0
    var height: Int = 0
    var sortOrder: Int = 0
    var title: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so a subclass instance never equals a FragmentState.
        if (other?.javaClass != FragmentState::class.java) {
            return false
        }
        val other2 = other as FragmentState
        return when {
            this.visible != other2.visible -> false
            this.title != other2.title -> false
            this.height != other2.height -> false
            this.paddingTop != other2.paddingTop -> false
            this.width != other2.width -> false
            else -> this.sortOrder == other2.sortOrder
        }
    }

    override fun hashCode(): Int {
        // Combines the same six fields that equals compares, so equal states get equal hashes.
        // fragment is left out of both, so states for different fragments with the same settings
        // are equal.
        return (((((((visible.hashCode() * 31) + (title?.hashCode() ?: 0)) * 31) + height) * 31) + paddingTop) * 31 + width) * 31 + sortOrder
    }
}
