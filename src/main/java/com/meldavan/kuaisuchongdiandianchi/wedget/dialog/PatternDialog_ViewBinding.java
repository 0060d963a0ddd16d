/*
 * Binds the switch card of a PatternDialog by id when constructed, searching the dialog's decor
 * view unless another source view is given, and clears that field once on unbind.
 */
package com.meldavan.kuaisuchongdiandianchi.wedget.dialog;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavan.kuaisuchongdiandianchi.R;

public class PatternDialog_ViewBinding implements Unbinder {
  private PatternDialog target;

  public PatternDialog_ViewBinding(PatternDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatternDialog_ViewBinding(PatternDialog target, View source) {
    this.target = target;

    // Throws if switch_view is missing or is not a CardView, rather than leaving the field null.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", CardView.class);
  }

  @Override
  public void unbind() {
    PatternDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchView = null;
  }
}
