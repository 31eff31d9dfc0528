// Stand-in for AndBase (com.ab) com.ab.http.AbStringHttpResponseListener: receives the response body as text.
package com.ab.http;

public abstract class AbStringHttpResponseListener extends AbHttpResponseListener {

    public abstract void onSuccess(int statusCode, String content);
}
