package com.meldavan.kuaisuchongdiandianchi.base;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

/**
 * The content view and its views are ready once the constructor returns.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        bindview();
    }

    protected abstract int getLayoutId();

    protected abstract void bindview();
}
