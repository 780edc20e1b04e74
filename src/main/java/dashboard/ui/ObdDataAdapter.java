/*
 * Shows a live table of OBD readings, one row per command name and value. Callers push readings
 * through updateCommand, which merges them into the commands list by name and redraws the whole
 * list.
 */
package dashboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;

import models.ObdCommand;

import java.util.ArrayList;
import java.util.List;

public class ObdDataAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty; updateCommand adds an entry the first time a name is seen and afterwards
     * changes only its value.
     */
    public List<ObdCommand> commands = new ArrayList();
    public Context context;

    public class ObdDataViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView valueView;

        public ObdDataViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tv_cmd_name);
            this.valueView = (TextView) view.findViewById(R.id.tv_cmd_value);
        }
    }

    public ObdDataAdapter(Context context) {
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.commands.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ObdDataViewHolder obdDataViewHolder = (ObdDataViewHolder) holder;
        ObdCommand obdCommand = this.commands.get(position);
        // A NullPointerException here is printed, and the rest of the row is left unchanged.
        try {
            obdDataViewHolder.nameView.setText(obdCommand.getCommandName());
            obdDataViewHolder.valueView.setText(obdCommand.getCommandValue());
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ObdDataViewHolder(LayoutInflater.from(this.context).inflate(R.layout.obd_data_itemview, parent, false));
    }

    /**
     * Matching ignores case and does not stop at the first hit, so every entry with that name gets
     * the new value. For [RPM=800], a reading rpm=900 turns it into RPM=900, and a reading
     * Speed=40 appends a second row.
     */
    public void updateCommand(ObdCommand obdCommand) {
        boolean found = false;
        // An empty list goes straight to the append branch, which has the same effect the loop
        // would.
        if (this.commands.size() > 0) {
            for (int index = 0; index < this.commands.size(); index++) {
                if (this.commands.get(index).getCommandName().equalsIgnoreCase(obdCommand.getCommandName())) {
                    this.commands.get(index).setCommandValue(obdCommand.getCommandValue());
                    found = true;
                }
            }
            if (!found) {
                this.commands.add(obdCommand);
            }
        } else {
            this.commands.add(obdCommand);
        }
        // Redraws every row even when only one value changed.
        notifyDataSetChanged();
    }
}
