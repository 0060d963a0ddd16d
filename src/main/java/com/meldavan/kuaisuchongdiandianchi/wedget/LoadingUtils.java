/*
 * Keeps at most one app-wide dialog in a single static field. Each show path first calls dismiss,
 * which closes any showing dialog and nulls the field, and only then builds a new one.
 * loadingDialog shows a full-width loading view that the user cannot cancel, so callers must close
 * it with dismiss.
 */
package com.meldavan.kuaisuchongdiandianchi.wedget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.meldavan.kuaisuchongdiandianchi.R;

public class LoadingUtils {

    /**
     * Holds at most one dialog; dismiss sets it to null so the Context it was built with is no
     * longer held here.
     */
    private static Dialog dialog;

    /**
     * 加载框
     */
    public static Dialog loadingDialog(Context context) {
        dismiss();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The root of dialog_loading must be a LinearLayout, or this cast throws
        // ClassCastException.
        LinearLayout viewResult = (LinearLayout) inflater.inflate(R.layout.dialog_loading, null);

        /**
         * 宽全屏代码
         */
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);//这里是设置Dialod在竖屏下的位置
        // context must be an Activity; an application context fails this cast.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        // Width becomes the full display width in pixels, while height keeps the style's value.
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);
        dialog.onWindowAttributesChanged(params);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes it, so only dismiss() hides it.
        dialog.setCancelable(false);
        dialog.setContentView(viewResult);
        dialog.show();
        return dialog;
    }

    /**
     * 弹出提示框
     */
    private static void showCenter(Context context, View view, boolean cancelable) {
        dismiss();
        dialog = getInstance(context);
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    private static Dialog getInstance(Context context) {
        // showCenter calls dismiss just before this, so the field is null here and that path
        // always creates a new dialog.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.DialogStyle);
        }
        return dialog;
    }

    /**
     * Closes the dialog if one is showing, and lets go of it and its activity.
     */
    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
