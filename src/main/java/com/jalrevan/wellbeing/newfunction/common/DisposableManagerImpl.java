package com.jalrevan.wellbeing.newfunction.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jalrevan.wellbeing.newfunction.constant.RequestType;

import io.reactivex.disposables.Disposable;

/**
 * The one DisposableManager of the process. A type may hold several subscriptions; disposing the
 * type disposes all of them and forgets the type.
 */
public class DisposableManagerImpl implements DisposableManager {

    private static final DisposableManagerImpl INSTANCE = new DisposableManagerImpl();

    private final Map<Object, List<Disposable>> disposables = new HashMap<>();

    public static DisposableManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void add(RequestType requestType, Disposable disposable) {
        List<Disposable> list = disposables.get(requestType);
        if (list == null) {
            list = new ArrayList<>();
            disposables.put(requestType, list);
        }
        list.add(disposable);
    }

    @Override
    public void dispose(RequestType requestType) {
        disposeKey(requestType);
    }

    public void cancel(RequestType requestType) {
        dispose(requestType);
    }

    /** Disposes what is kept under the key, which screens hand over as a plain object. */
    public synchronized void disposeKey(Object requestType) {
        List<Disposable> list = disposables.remove(requestType);
        if (list != null) {
            for (Disposable disposable : list) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

}
