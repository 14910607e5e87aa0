package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.app.dream11Pro.BR;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of the group chat window's leaderboard band (the app's mapper names its layouts; written from the group
 * window's presenter, whose row binding picks a layout by the row's type and binds it under obj): the row's
 * texts, each in the text view tagged in the same order, and its tap.
 */
abstract class GlRankRowBinding extends VmBinding<UserGlRankVm> {
    private final TextView[] texts;

    GlRankRowBinding(DataBindingComponent bindingComponent, View root, int textCount) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, textCount + 1, null, null), textCount);
    }

    private GlRankRowBinding(DataBindingComponent bindingComponent, View root, Object[] views, int textCount) {
        super(bindingComponent, root, 0, BR.obj);
        texts = new TextView[textCount];
        for (int i = 0; i < textCount; i++) {
            texts[i] = (TextView) views[i + 1];
            texts[i].setTag(null);
        }
        root.setTag(null);
        root.setOnClickListener(v -> {
            if (getVm() != null) {
                onClick(getVm()).invoke();
            }
        });
        setRootTag(root);
    }

    /** The row's texts, in the order of its text views. */
    abstract String[] texts(UserGlRankVm vm);

    /** What a tap on the row does. */
    abstract Function0<Unit> onClick(UserGlRankVm vm);

    @Override
    protected Observable[] observed(UserGlRankVm vm) {
        return new Observable[0];
    }

    @Override
    protected void bind(UserGlRankVm vm) {
        String[] values = texts(vm);
        for (int i = 0; i < texts.length; i++) {
            texts[i].setText(values[i]);
        }
    }
}
