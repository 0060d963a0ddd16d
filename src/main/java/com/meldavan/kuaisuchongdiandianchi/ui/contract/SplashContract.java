/*
 * Declares Model, View and Presenter for the splash screen, all three without members.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.contract;

public interface SplashContract {

    interface Model {

    }

    interface View {

    }

    interface Presenter {

    }
}
