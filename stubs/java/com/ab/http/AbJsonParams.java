// Stand-in for AndBase (com.ab) com.ab.http.AbJsonParams: fields sent as one JSON object (AbHttpUtil.postJson).
package com.ab.http;

import org.json.JSONObject;

public class AbJsonParams extends AbRequestParams {

    public String getJson() {
        return new JSONObject(urlParams).toString();
    }
}
