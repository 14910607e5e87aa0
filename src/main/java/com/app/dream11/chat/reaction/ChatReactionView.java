/*
 * An image view for one reaction: it draws the reaction's drawable stretched to the view bounds,
 * raised by an elevation taken from a dimension resource. On tap it passes the reaction to the
 * supplied callback, then plays a key-press haptic that ignores the user's global haptic setting.
 */
package com.app.dream11.chat.reaction;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.widget.ImageView;

import com.app.dream11.reaction.views.ReactionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import o.ReactionItem;
import kotlin.Unit;

public final class ChatReactionView extends ReactionView {

  private final Function1<ReactionItem, Unit> block;

  public ChatReactionView(Context context, ReactionItem reaction,
      Function1<? super ReactionItem, Unit> block) {
    super(context, reaction);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(reaction, "reaction");
    Intrinsics.checkNotNullParameter(block, "block");
    // The cast narrows the wildcard type so that the stored callback can be invoked with a
    // ReactionItem.
    this.block = (Function1<ReactionItem, Unit>) block;
    this.setScaleType(ImageView.ScaleType.FIT_XY);
    this.setElevation(this.getResources().getDimensionPixelSize(2131165344));
    this.setImageResource(reaction.getDrawable());
    this.setOnClickListener((view) -> {
      Intrinsics.checkNotNullParameter(ChatReactionView.this, "this$0");
      Intrinsics.checkNotNullParameter(reaction, "$reaction");
      // The callback runs before the haptic feedback, so a callback that throws skips the
      // feedback.
      ChatReactionView.this.block.invoke(reaction);
      view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
      );
    });
  }

  public final Function1<ReactionItem, Unit> getBlock() {
    return this.block;
  }
}
