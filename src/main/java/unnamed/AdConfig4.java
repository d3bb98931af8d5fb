package unnamed;

/** The lottery/red-packet ad configuration the server returns (parsed with fastjson). */
public class AdConfig4 {
    /**
     * Either field stays null when the server's JSON leaves that configuration out.
     */
    public ProgressRedpackBean progressRedpack;
    public RadarRedpackBean radarRedpackBean;
}
