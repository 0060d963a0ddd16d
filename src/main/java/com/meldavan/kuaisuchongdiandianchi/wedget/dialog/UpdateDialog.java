/*
 * Presents a CommonBaseBean.VersionInfoVoBean in dialog_update and switches between a
 * forced-update view and a normal one. Cancel records the current time through
 * SpImp.setLastUpdateTime before closing, so SpImp.getLastUpdateTime returns when the user last
 * declined. The force and update cards are exposed so the caller can attach their actions.
 */
package com.meldavan.kuaisuchongdiandianchi.wedget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseDialog;
import com.meldavan.kuaisuchongdiandianchi.bean.CommonBaseBean;
import com.meldavan.kuaisuchongdiandianchi.utils.SpImp;

public class UpdateDialog extends BaseDialog {

    TextView titleTextview;
    TextView contentTextview;
    CardView forceView;
    CardView cancelView;
    CardView updateView;
    TextView versionTextview;
    FrameLayout normalView;
    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bindview() {
        titleTextview = (TextView) findViewById(R.id.title_textview);
        contentTextview = (TextView) findViewById(R.id.content_textview);
        forceView = (CardView) findViewById(R.id.force_view);
        cancelView = (CardView) findViewById(R.id.cancel_view);
        updateView = (CardView) findViewById(R.id.update_view);
        normalView = (FrameLayout) findViewById(R.id.normal_view);
        versionTextview = (TextView) findViewById(R.id.version_textview);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in milliseconds since the epoch; in this dialog, only cancel writes it.
                SpImp.setLastUpdateTime(System.currentTimeMillis());
                dismiss();
            }
        });
    }

    /**
     * versionInfoVo must not be null, since isForceUp is read first. Afterwards exactly one of
     * forceView and normalView is visible: a forced update hides the normal view, and otherwise
     * the force view is hidden.
     */
    public void showDialog(CommonBaseBean.VersionInfoVoBean versionInfoVo){
        if(versionInfoVo.isForceUp()){//强制
            forceView.setVisibility(View.VISIBLE);
            normalView.setVisibility(View.GONE);
        }else{
            forceView.setVisibility(View.GONE);
            normalView.setVisibility(View.VISIBLE);
        }

        titleTextview.setText(versionInfoVo.getTitle());
        versionTextview.setText("版本号："+versionInfoVo.getVersion());
        contentTextview.setText(versionInfoVo.getContent());
        // Calls show on every call, with no isShowing check.
        show();
    }

    public CardView getForceView() {
        return forceView;
    }

    public CardView getUpdateView() {
        return updateView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }
}
