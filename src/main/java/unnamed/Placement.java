/*
 * Holds a placement name that is set once in the constructor and never changed. getName and
 * getDisplayName both return that same stored name. toString joins it with decoded text and
 * Object's default representation.
 */
package unnamed;

import androidx.annotation.NonNull;

public class Placement {
    
    /**
     * Not checked for null; a null name makes both getters return null and toString show "null".
     */
    private final String name;
    public Placement(String name) {
        this.name = name;
    }

    public String getName() {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        try {
            return name;
        }finally {{long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185300028l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}}
    }

    public String getDisplayName() {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        try {
            // Identical to getName, with no formatting applied.
            return name;
        }finally {{long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185300028l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}}
    }

    @NonNull
    @Override
    public String toString() {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        try {
            // Object.toString adds the class name, '@' and a hex identity hash, so two placements
            // with the same name still print differently.
            return StringDecoder.decode(new byte[]{},new byte[]{}) + name + StringDecoder.decode(new byte[]{},new byte[]{}) + super.toString();
        }finally {{long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185300028l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}}
    }
}
