package unnamed

/** A home page whose drama list starts below a header: the main screen reads where it starts. */
interface DramaDataFragment {
    /**
     * The main screen reads this to find where the drama list begins.
     */
    fun getDramaDataTop(): Int
}
