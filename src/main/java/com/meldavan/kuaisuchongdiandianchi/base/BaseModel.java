package com.meldavan.kuaisuchongdiandianchi.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * component is the screen that owns the model; its requests' replies are dropped once it is gone.
 */
public class BaseModel {
    public LifecycleOwner component;
}
