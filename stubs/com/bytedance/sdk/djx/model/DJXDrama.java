// Stand-in for the CSJ short-drama SDK's drama model (com.bytedance.sdk.djx.model.DJXDrama).
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
}
