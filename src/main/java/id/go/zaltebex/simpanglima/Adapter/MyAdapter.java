/*
 * Feeds a list of Item into a RecyclerView, where a null entry is drawn as a loading row, and asks
 * an ILoadMore listener for more data once the last row scrolls into view. The constructor
 * attaches the scroll listener to the given RecyclerView. The isLoading flag blocks repeat
 * requests, so after appending data the caller must call setLoaded before the next scroll to the
 * end can ask again.
 */
package id.go.zaltebex.simpanglima.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.zaltebex.simpanglima.Interface.ILoadMore;
import id.go.zaltebex.simpanglima.Model.Item;
import id.go.zaltebex.simpanglima.R;
import id.go.zaltebex.simpanglima._sliders._adapter.RecyclerViewLatihan;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<Item> items;
    private ILoadMore loadMore;
    /**
     * Set true when a load is requested and cleared only by setLoaded; while it is true, further
     * scrolls to the end do nothing.
     */
    private boolean isLoading;

    public MyAdapter(RecyclerView recyclerView, Activity activity, List<Item> items) {
        this.activity = activity;
        this.items = items;
        // The RecyclerView must already have a LinearLayoutManager; another type fails this cast,
        // and none at all makes the scroll check throw NullPointerException.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only when the last adapter position is on screen, e.g. with 10 items once
                // position 9 is visible; with no listener set, scrolling requests nothing.
                if (!isLoading && loadMore != null && layoutManager.findLastVisibleItemPosition() == getItemCount() - 1) {
                    isLoading = true;
                    loadMore.onLoadMore();
                }
            }
        });
    }

    public void setLoadMore(ILoadMore loadMore) {
        this.loadMore = loadMore;
    }

    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout resource ids double as view types, so onCreateViewHolder can inflate the type
        // directly.
        return items.get(position) == null ? R.layout.item_loading : R.layout.item_row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(viewType, parent, false);
        if (viewType == R.layout.item_loading) {
            // Loading rows are never bound, so a bare anonymous holder is enough.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new RecyclerViewLatihan.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        // Null entries are loading rows and are left as inflated.
        if (item != null) {
            ((RecyclerViewLatihan.ViewHolder) holder).tvTitle.setText(item.getNoPerkara());
            ((RecyclerViewLatihan.ViewHolder) holder).tvSubtitle.setText(item.getNama());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
