// Stand-in for AndBase (com.ab) com.ab.http.AbHttpResponseListener: the base of the callbacks AbHttpUtil calls.
package com.ab.http;

public abstract class AbHttpResponseListener {

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onFailure(int statusCode, String content, Throwable error);
}
