/*
 * Holds the card's bound views as final fields and two @Bindable variables whose setters are left
 * abstract. The constructor first hands the binding component, root view and local field count to
 * ViewDataBinding, then stores each view exactly as passed, so a null view stays null.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * The base of the team-share card's binding (o.TeamSharePreviewBinding, layout layout_chat_dynamic_team_card), written
 * from it: the views it binds and its variables, the card (81) and whether it is the user's own (36).
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final ImageView firstFlagImage;
    public final ImageView secondFlagImage;
    public final D11TextView textSharedPoints;
    public final D11TextView textSiteTag;
    public final D11TextView textFirstCount;
    public final D11TextView textSecondCount;
    public final D11TextView textFirstShortName;
    public final D11TextView textSecondShortName;
    public final D11TextView textMatchStatus;
    public final D11TextView textTourName;
    public final CountDownTimerTextView countDownTimer;
    /**
     * A boxed Boolean, so besides true and false it can also be null.
     */
    @Bindable
    protected Boolean isHighlighted;
    @Bindable
    protected TeamShareCardVm vm;

    /**
     * The views come in the same order as the fields are declared; swapping two arguments of the
     * same type still compiles but binds the wrong views.
     */
    protected DataBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView firstFlagImage,
            ImageView secondFlagImage, D11TextView textSharedPoints, D11TextView textSiteTag, D11TextView textFirstCount,
            D11TextView textSecondCount, D11TextView textFirstShortName, D11TextView textSecondShortName,
            D11TextView textMatchStatus, D11TextView textTourName, CountDownTimerTextView countDownTimer) {
        super(bindingComponent, root, localFieldCount);
        this.firstFlagImage = firstFlagImage;
        this.secondFlagImage = secondFlagImage;
        this.textSharedPoints = textSharedPoints;
        this.textSiteTag = textSiteTag;
        this.textFirstCount = textFirstCount;
        this.textSecondCount = textSecondCount;
        this.textFirstShortName = textFirstShortName;
        this.textSecondShortName = textSecondShortName;
        this.textMatchStatus = textMatchStatus;
        this.textTourName = textTourName;
        this.countDownTimer = countDownTimer;
    }

    /**
     * Abstract, so each subclass decides how a new value reaches the bound views.
     */
    public abstract void setHighlighted(Boolean isHighlighted);

    public abstract void setVm(TeamShareCardVm vm);
}
