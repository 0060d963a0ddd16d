package com.tortedor.commen.wedget.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose subclasses only say what to do with the text after it changed.
 */
public abstract class FreeTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChange(s.toString());
    }

    public abstract void afterTextChange(String s);
}
