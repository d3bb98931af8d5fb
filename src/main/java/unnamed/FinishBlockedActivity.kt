package unnamed

/** Marks a BaseActivity that the drama close dialog may finish (others stay open). */
interface FinishBlockedActivity
