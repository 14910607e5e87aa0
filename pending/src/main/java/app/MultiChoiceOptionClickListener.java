/*
 * Binds a multi-choice modal, its option container, the option's style and its position, so that a
 * click on the option view is passed to the modal's static click handler.
 */
package app;

import android.view.View;
import android.widget.LinearLayout;

import so.plotline.insights.Modal.MultiChoiceModal;

public final class MultiChoiceOptionClickListener implements View.OnClickListener {
   public final MultiChoiceModal modal;
   public final LinearLayout container;
   public final ChoiceOption style;
   public final Integer position;

   public MultiChoiceOptionClickListener(MultiChoiceModal modal, LinearLayout container, ChoiceOption style, Integer position) {
      this.modal = modal;
      this.container = container;
      this.style = style;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // The clicked view is not passed on; the handler relies only on the values captured at
      // construction.
      MultiChoiceModal.handleOptionClick(this.modal, this.container, this.style, this.position);
   }
}
