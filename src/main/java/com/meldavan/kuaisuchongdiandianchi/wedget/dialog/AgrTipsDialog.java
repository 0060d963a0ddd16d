/*
 * Agreement prompt built on dialog_agr_tips. bindview fills the four view fields, and callers
 * attach all behaviour through the getters, since no listeners are set here, not even for cancel.
 */
package com.meldavan.kuaisuchongdiandianchi.wedget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseDialog;

public class AgrTipsDialog extends BaseDialog {

    TextView agreement1View;
    TextView agreement2View;
    CardView submitView;
    TextView cancelView;



    public AgrTipsDialog(Context context, int themeResId) {
        super(context,themeResId);
    }

    @Override
    protected void bindview() {
        // Each id must exist in dialog_agr_tips, or its field stays null and a caller using the
        // getter gets null.
        agreement1View = (TextView) findViewById(R.id.agreement1_view);
        agreement2View = (TextView) findViewById(R.id.agreement2_view);
        submitView = (CardView) findViewById(R.id.submit_view);
        cancelView = (TextView) findViewById(R.id.cancel_view);
    }


    public TextView getAgreement1View() {
        return agreement1View;
    }

    public TextView getAgreement2View() {
        return agreement2View;
    }

    public CardView getSubmitView() {
        return submitView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agr_tips;
    }
}
