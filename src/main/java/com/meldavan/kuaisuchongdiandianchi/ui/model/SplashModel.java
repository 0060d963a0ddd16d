/*
 * Empty model for the splash screen contract; it makes no requests.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.model;

import com.meldavan.kuaisuchongdiandianchi.ui.contract.SplashContract;

public class SplashModel implements SplashContract.Model {

    public SplashModel() {}
}
