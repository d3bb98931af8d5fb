// Stand-in for the Kuaishou ad SDK's AdTemplate (com.kwad.sdk.core.response.model): the served ad's infos.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
