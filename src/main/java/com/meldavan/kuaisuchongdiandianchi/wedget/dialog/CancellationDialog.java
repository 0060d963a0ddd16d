/*
 * Confirmation dialog built on dialog_cancellation. Its cancel text dismisses it directly, while
 * the submit view is handed out through getSubmitView so the caller can attach its own action.
 */
package com.meldavan.kuaisuchongdiandianchi.wedget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseDialog;

public class CancellationDialog extends BaseDialog {

    TextView submitView;
    TextView cancelView;



    public CancellationDialog(Context context, int themeResId) {
        super(context,themeResId);
    }

    @Override
    protected void bindview() {
        submitView = (TextView) findViewById(R.id.submit_view);
        cancelView = (TextView) findViewById(R.id.cancel_view);
        // Cancel has no getter, so dismissing is the only thing it can do.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public TextView getSubmitView() {
        return submitView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancellation;
    }
}
