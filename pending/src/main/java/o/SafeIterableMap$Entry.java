/*
 * Click listener that stores a v, an index, a c and an x/y pair when it is built. On every click
 * it passes all five stored values to the static v.valueOf and ignores the clicked view.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.c;
import com.fentavio.storyly.storylypresenter.storylylayer.v;

public final class SafeIterableMap$Entry implements android.view.View.OnClickListener
{

    public final v layer;
    public final int index;
    public final c storyLayerView;
    public final float x;
    public final float y;

    public SafeIterableMap$Entry(v v1, int i, c storylayerview, float f, float f1)
    {
        layer = v1;
        index = i;
        storyLayerView = storylayerview;
        x = f;
        y = f1;
    }

    public final void onClick(View view)
    {
        v.valueOf(layer, index, storyLayerView, x, y);
    }

}
