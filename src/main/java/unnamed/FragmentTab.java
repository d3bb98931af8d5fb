package unnamed;

import androidx.fragment.app.Fragment;

/**
 * tab 页的一项：标题和页面
 */
public class FragmentTab<T extends Fragment> implements TabEntity {
    private final String title;
    /**
     * The same fragment instance is returned on every call.
     */
    private final T fragment;

    public FragmentTab(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public T fragment() {
        return fragment;
    }
}
