package com.jalrevan.wellbeing.core;

import com.jalrevan.wellbeing.newfunction.common.DisposableManager;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

import org.junit.Test;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Screens cancel their requests in flight by request type. */
public class DisposableManagerTest {

    @Test
    public void disposingATypeCancelsAllItsRequestsAndNoOther() {
        Disposable city1 = Disposables.empty();
        Disposable city2 = Disposables.empty();
        Disposable county = Disposables.empty();
        DisposableManager.getInstance().add(RequestType.GET_SHI, city1);
        DisposableManagerImpl.getInstance().add(RequestType.GET_SHI, city2);
        DisposableManagerImpl.getInstance().add(RequestType.GET_QU, county);

        DisposableManagerImpl.getInstance().dispose(RequestType.GET_SHI);

        assertTrue(city1.isDisposed());
        assertTrue(city2.isDisposed());
        assertFalse(county.isDisposed());

        // a screen's onDestroy hands its types over as plain objects; a type seen twice is harmless
        DisposableManagerImpl.getInstance().dispose3(RequestType.GET_QU);
        DisposableManagerImpl.getInstance().cancel(RequestType.GET_SHI);
        assertTrue(county.isDisposed());
    }
}
