package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** One drama category of the home page: its type, name and dramas. */
public class DramaTypeItem {
    public int type;
    public String typeName;
    /**
     * It is never null: it starts empty.
     */
    @NonNull
    public List<DramaItem> dramaList = new ArrayList<>();
}
