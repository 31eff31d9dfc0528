package com.jalrevan.wellbeing.newfunction.common;

import com.jalrevan.wellbeing.newfunction.constant.RequestType;

import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions of requests in flight under their request type, so a screen can cancel
 * them by type.
 */
public interface DisposableManager {

    static DisposableManager getInstance() {
        return DisposableManagerImpl.getInstance();
    }

    void add(RequestType requestType, Disposable disposable);

    void dispose(RequestType requestType);
}
