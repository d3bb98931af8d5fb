package unnamed;

/** An entry of a drama-list update, as the drama-list listeners receive it. */
public class DramaListItem {
}
