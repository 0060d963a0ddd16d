package com.meldavan.kuaisuchongdiandianchi.entity;

import android.graphics.drawable.Drawable;

/**
 * A launcher app as the optimization list shows it.
 */
public class ProgramEnitiy {
    private String name;
    private Drawable icon;

    public ProgramEnitiy(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }
}
