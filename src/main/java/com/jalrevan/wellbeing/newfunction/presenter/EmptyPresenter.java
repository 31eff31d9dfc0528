/*
 * Raw BasePresenter subclass holding a GenealogyRepository field; its no-argument constructor
 * performs no setup.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.request.GenealogyRepository;

public class EmptyPresenter extends BasePresenter{

    private GenealogyRepository model;

    public EmptyPresenter() {

    }
}
