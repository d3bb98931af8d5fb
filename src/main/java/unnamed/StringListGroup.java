package unnamed;

import java.util.List;

/**
 * Plain holder. Each list stays null until assigned, so readers must check before use.
 */
public class StringListGroup {
    public List<String> names;
    public List<String> ids;
    public List<String> tags;
}
