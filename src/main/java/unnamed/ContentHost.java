package unnamed;

/** The screen that hosts a content page. */
public interface ContentHost {
}
