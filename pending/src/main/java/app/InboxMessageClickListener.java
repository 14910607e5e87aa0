/*
 * Routes a click on an inbox message view to the fragment's values callback, choosing the call by
 * which constructor built the listener and which fields it left null. A pager listener reports its
 * position with the pager's current page. A listener holding a label and JSON reports those with
 * an optional map, and may first copy text to the clipboard. Any other listener reports only
 * position and index, and every branch does nothing when the fragment is null.
 */
package app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.clevertap.android.sdk.inbox.CTInboxMessageContent;

import java.util.HashMap;

import org.json.JSONObject;

class InboxMessageClickListener implements View.OnClickListener {


    private final int position;

    private final CTInboxMessage message;

    private final String label;

    private final CTInboxListViewFragment fragment;

    private ViewPager pager;

    private JSONObject json;

    private final int index;

    /**
     * Leaves pager null, so a click takes the label and JSON branch whenever label is set.
     */
    InboxMessageClickListener(int id, CTInboxMessage message, String label, JSONObject jsonObject, CTInboxListViewFragment fragment, int index) {
        this.position = id;
        this.message = message;
        this.label = label;
        this.fragment = fragment;
        this.json = jsonObject;
        this.index = index;
    }

    /**
     * Leaves json null, so a click always takes the pager branch.
     */
    InboxMessageClickListener(int id, CTInboxMessage message, String label, CTInboxListViewFragment fragment, ViewPager pager, int index) {
        this.position = id;
        this.message = message;
        this.label = label;
        this.fragment = fragment;
        this.pager = pager;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (pager != null) {
            if (fragment != null) {
                fragment.values(position, pager.getCurrentItem());
            }
        } else if (label != null && json != null) {
            if (fragment != null) {
                // Tests the first action's ah$b result against "copy", ignoring case; the values
                // call below runs whether or not it matches.
                if (message.InstrumentAction().get(0).ah$b(json)
                        .equalsIgnoreCase("copy")) {
                    if (fragment.getActivity() != null) copyToClipboard(fragment.getActivity());
                }
                fragment.values(position, 0, label, json, getContentMap(message), index);
            }
        } else if (fragment != null) {
            fragment.values(position, 0, null, null, null, index);
        }
    }

    private void copyToClipboard(final Context context) {
        // getSystemService can return null; the clip is built anyway but is set, with a toast,
        // only if the manager exists.
        final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clipData = ClipData.newPlainText(label, message.InstrumentAction().get(0).values(json));
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(context, "Text Copied to Clipboard", Toast.LENGTH_SHORT).show();
        }
    }

    private HashMap<String, String> getContentMap(CTInboxMessage message) {
        // Each null check runs before the next read, and only a "kv" result yields a map;
        // otherwise null is passed on to the fragment.
        if (message != null && message.InstrumentAction() != null && message.InstrumentAction().get(0) != null && "kv".equalsIgnoreCase(message.InstrumentAction().get(0).ah$b(json))
        ) {
            return message.InstrumentAction().get(0).Instrument(json);
        } else {
            return null;
        }
    }
}
