/*
 * Empty AppComponentFactory subclass; it keeps the default component instantiation behaviour.
 */
package com.meldavan.kuaisuchongdiandianchi.app;

import androidx.core.app.AppComponentFactory;

public class MyComponentFactory extends AppComponentFactory {

}
