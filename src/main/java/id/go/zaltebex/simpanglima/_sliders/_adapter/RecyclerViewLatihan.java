/*
 * Binds two parallel string lists to item_row rows, the first to the title and the second to the
 * subtitle. Its ViewHolder looks up both text views once per row, and MyAdapter reuses it for its
 * own rows.
 */
package id.go.zaltebex.simpanglima._sliders._adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.zaltebex.simpanglima.R;

import java.util.ArrayList;

public class RecyclerViewLatihan extends RecyclerView.Adapter<RecyclerViewLatihan.ViewHolder> {
    /**
     * Both lists are read at the same position, but the count comes from rvData alone, so rvData2
     * must be at least as long or binding throws IndexOutOfBoundsException.
     */
    private ArrayList<String> rvData, rvData2;

    public RecyclerViewLatihan(ArrayList<String> inputData, ArrayList<String> inputData2) {
        rvData = inputData;
        rvData2 = inputData2;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle, tvSubtitle;

        public ViewHolder(View v) {
            super(v);
            // The inflated view must contain the title and subtitle ids, or these fields stay
            // null.
            tvTitle = (TextView) v.findViewById(R.id.title);
            tvSubtitle = (TextView) v.findViewById(R.id.subtitle);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(rvData.get(position));
        holder.tvSubtitle.setText(rvData2.get(position));
    }

    @Override
    public int getItemCount() {
        return rvData.size();
    }
}
