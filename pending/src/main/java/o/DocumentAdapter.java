/*
 * Shows a list of Document rows in a RecyclerView and lets the user pick them, with a text filter
 * over the names. createDocumentHolder inflates a row and bindDocumentHolder fills it with an
 * icon, name, formatted size and a checkbox that mirrors the selection. Taps on the row or on the
 * checkbox both go to toggleSelection, which records the path in the shared SelectionManager with
 * the constant 2 and then calls the SelectionListener. getFilter swaps a name-filtered list into
 * documents and redraws.
 */
package o;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import droidninja.filepicker.models.Document;
import droidninja.filepicker.views.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends SelectionAdapter implements Filterable {
    /**
     * The list currently on screen. It starts as the list handed to the superclass and is replaced
     * by filter results. Filtering always reads getItems(), not this field, so each query starts
     * from the full list instead of narrowing the previous result.
     */
    private List<Document> documents;
    private final Context context;
    private final SelectionListener selectionListener;

    public static class DocumentHolder extends RecyclerView.ViewHolder {
        SmoothCheckBox checkBox;
        ImageView icon;
        TextView name;
        TextView size;
        TextView type;

        public DocumentHolder(View view) {
            super(view);
            this.checkBox = (SmoothCheckBox) view.findViewById(Res.id.checkbox);
            this.icon = (ImageView) view.findViewById(Res.id.file_iv);
            this.name = (TextView) view.findViewById(Res.id.file_name_tv);
            this.type = (TextView) view.findViewById(Res.id.file_type_tv);
            this.size = (TextView) view.findViewById(Res.id.file_size_tv);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindDocumentHolder((DocumentHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createDocumentHolder(viewGroup);
    }

    public DocumentAdapter(Context context, List<Document> documents, List<String> selectedPaths, SelectionListener selectionListener) {
        super(documents, selectedPaths);
        this.documents = documents;
        this.context = context;
        this.selectionListener = selectionListener;
    }

    public DocumentHolder createDocumentHolder(ViewGroup viewGroup) {
        return new DocumentHolder(LayoutInflater.from(this.context).inflate(Res.layout.item_doc_layout, viewGroup, false));
    }

    public void bindDocumentHolder(final DocumentHolder documentHolder, int i) {
        // Position i indexes documents, the possibly filtered list, which is also what
        // getItemCount counts.
        final Document document = this.documents.get(i);
        int iconRes = document.$values().$values();
        documentHolder.icon.setImageResource(iconRes);
        // For the matched icon the type label from the same $values() object is shown. For any
        // other icon it is hidden (0 is View.VISIBLE, 8 is View.GONE).
        if (iconRes == Res.drawable.ic_search || iconRes == Res.drawable.ic_search) {
            documentHolder.type.setVisibility(0);
            documentHolder.type.setText(document.$values().InstrumentAction);
        } else {
            documentHolder.type.setVisibility(8);
        }
        documentHolder.name.setText(document.Instrument());
        // valueOf() holds the size as a decimal byte count in a string. formatShortFileSize turns
        // it into a short readable form, for example "2048" into a kilobyte figure.
        documentHolder.size.setText(Formatter.formatShortFileSize(this.context, Long.parseLong(document.valueOf())));
        documentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DocumentAdapter.this.toggleSelection(document, documentHolder);
            }
        });
        documentHolder.checkBox.setOnCheckedChangeListener(null);
        documentHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DocumentAdapter.this.toggleSelection(document, documentHolder);
            }
        });
        // Selection drives three things together: the check mark, a grey rather than white
        // background, and whether the checkbox is shown at all.
        documentHolder.checkBox.setChecked(isSelected(document));
        documentHolder.itemView.setBackgroundResource(isSelected(document) ? Res.color.bg_gray : android.R.color.white);
        documentHolder.checkBox.setVisibility(isSelected(document) ? 0 : 8);
        // Installed only after the state is set, so it reacts to later changes. It updates the
        // adapter's own record through toggleItem and repaints the background to match.
        documentHolder.checkBox.setOnCheckedChangeListener(new SmoothCheckBox.valueOf() {
            @Override
            public void InstrumentAction(boolean z) {
                DocumentAdapter.this.toggleItem(document);
                documentHolder.itemView.setBackgroundResource(z ? Res.color.bg_gray : android.R.color.white);
            }
        });
    }

    /**
     * When the limit is 1, the path is simply added and the checkbox is left alone. Otherwise a
     * checked box is removed and hidden. An unchecked box is added and shown only while canAddMore
     * allows, so a tap at the limit changes nothing. The listener is called in every case,
     * including when nothing changed.
     */
    private void toggleSelection(Document document, DocumentHolder documentHolder) {
        if (SelectionManager.getInstance().getMaxCount() == 1) {
            SelectionManager.getInstance().add(document.values(), 2);
        } else if (documentHolder.checkBox.isChecked()) {
            SelectionManager.getInstance().remove(document.values(), 2);
            documentHolder.checkBox.setChecked(!documentHolder.checkBox.isChecked(), true);
            documentHolder.checkBox.setVisibility(8);
        } else if (SelectionManager.getInstance().canAddMore()) {
            SelectionManager.getInstance().add(document.values(), 2);
            documentHolder.checkBox.setChecked(!documentHolder.checkBox.isChecked(), true);
            documentHolder.checkBox.setVisibility(0);
        }
        SelectionListener listener = this.selectionListener;
        if (listener != null) {
            listener.onItemSelected();
        }
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a substring test on lowercased text, so "Rep" matches
                // "annual_report.pdf".
                String query = charSequence.toString().toLowerCase();
                List<Document> filtered;
                // An empty query shows the full list again.
                if (query.isEmpty()) {
                    DocumentAdapter adapter = DocumentAdapter.this;
                    filtered = adapter.getItems();
                } else {
                    ArrayList arrayList = new ArrayList<>();
                    for (Document document : DocumentAdapter.this.getItems()) {
                        if (document.Instrument().toLowerCase().contains(query)) {
                            arrayList.add(document);
                        }
                    }
                    filtered = arrayList;
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Runs on the UI thread under the Filter contract. The result replaces the
                // displayed list and every row is redrawn.
                DocumentAdapter.this.documents = (ArrayList) filterResults.values;
                DocumentAdapter.this.notifyDataSetChanged();
            }
        };
    }
}
