/*
 * Shows a list of strings in a RecyclerView using the platform's single-line list item, with each
 * string shown verbatim on its own row. The list is kept by reference, so changes to it show once
 * the adapter is notified.
 */
package dashboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists trouble codes, one "code : description" line per row.
 */
public class TroubleCodeAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> codes;

    public class CodeViewHolder extends RecyclerView.ViewHolder {
        public TextView codeView;

        public CodeViewHolder(View view) {
            super(view);
            // text1 is the only TextView in simple_list_item_1.
            this.codeView = (TextView) view.findViewById(android.R.id.text1);
        }
    }

    public TroubleCodeAdapter(Context context, List<String> codes) {
        this.context = context;
        this.codes = codes;
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a CodeViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CodeViewHolder) holder).codeView.setText(this.codes.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CodeViewHolder(LayoutInflater.from(this.context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.codes.size();
    }
}
