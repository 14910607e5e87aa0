/*
 * Binds a single-choice modal, an option's style and its position, so that a click on the option
 * view is passed to the modal's static click handler.
 */
package app;

import android.view.View;

import so.plotline.insights.Modal.SingleChoiceModal;

public final class SingleChoiceOptionClickListener implements View.OnClickListener {
   public final SingleChoiceModal modal;
   public final ChoiceOption style;
   public final Integer position;

   public SingleChoiceOptionClickListener(SingleChoiceModal modal, ChoiceOption style, Integer position) {
      this.modal = modal;
      this.style = style;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // The clicked view is ignored.
      SingleChoiceModal.handleOptionClick(this.modal, this.style, this.position);
   }
}
