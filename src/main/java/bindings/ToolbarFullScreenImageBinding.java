package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

/**
 * Binding of toolbar_full_screen_image (the app's mapper names it; in no file, written from the full-screen image's
 * binding, which includes it and sets its title and subtitle): the two texts, shown as a band's are.
 */
public class ToolbarFullScreenImageBinding extends ChatListBandBinding<ObservableField<?>[]> {
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> subTitle = new ObservableField<>();

    public ToolbarFullScreenImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        setViewModel(new ObservableField<?>[] { title, subTitle });
    }

    @Override
    ObservableField<?>[] texts(ObservableField<?>[] viewModel) {
        return viewModel;
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void setSubTitle(String subTitle) {
        this.subTitle.set(subTitle);
    }
}
