/*
 * Holds the view and model a presenter works with; setVM sets both together.
 */
package com.meldavan.kuaisuchongdiandianchi.base;

public abstract class BasePresenter<V, M> {
    public V mView;
    public M mModel;

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }
}
