/*
 * Extracts the text that follows a start marker. The end point is an end marker, or else the last
 * occurrence of a third marker, or else the end of the input. It returns null when the start
 * marker is absent. Input must be non-null.
 */
package unnamed;

public class TextExtractUtils {

    public static String extractBetweenMarkers(String input) {
        String startMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
        String anyEndMarker = StringDecoder.decode(new byte[]{}, new byte[]{});

        int firstIndex = input.indexOf(startMarker);
        if (firstIndex != -1) {
            // The end marker is searched from the start of the input, so it may lie before the
            // start marker.
            int secondIndex = input.indexOf(endMarker);
            if (secondIndex != -1) {
                // content begins 6 characters after the start marker position
                int contentStartIndex = firstIndex + 6;
                // Example: start marker at 2 and end marker at 20 give substring(8, 20). If the
                // end marker is at or before index 8, the last occurrence of the third marker is
                // tried instead.
                if (contentStartIndex < secondIndex) {
                    return input.substring(contentStartIndex, secondIndex);
                } else {
                    int lastIndex = input.lastIndexOf(anyEndMarker);
                    if (lastIndex != -1 && contentStartIndex < lastIndex) {
                        return input.substring(contentStartIndex, lastIndex);
                    }
                }
            }
            // Reached when no end marker exists or neither bound lies past the content start. It
            // throws StringIndexOutOfBoundsException if the input is shorter than firstIndex + 6.
            return input.substring(firstIndex + 6);
        }
        return null;
    }
}
