/*
 * Logout prompt built on dialog_logouttips with two card buttons. Neither button gets a listener
 * here, so callers must use both getters, including to close the dialog on cancel.
 */
package com.meldavan.kuaisuchongdiandianchi.wedget.dialog;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseDialog;

public class LogoutDialog extends BaseDialog {

    CardView submitView;
    CardView cancelView;



    public LogoutDialog(Context context, int themeResId) {
        super(context,themeResId);
    }

    @Override
    protected void bindview() {
        submitView = (CardView) findViewById(R.id.submit_view);
        cancelView = (CardView) findViewById(R.id.cancel_view);
    }


    public CardView getSubmitView() {
        return submitView;
    }

    public CardView getCancelView() {
        return cancelView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_logouttips;
    }
}
