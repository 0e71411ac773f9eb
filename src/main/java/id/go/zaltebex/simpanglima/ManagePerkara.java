/*
 * Shows a list of generated case items in a RecyclerView and grows it in steps of ten when
 * MyAdapter calls back through ILoadMore. A load appends a null placeholder, then after a 2000 ms
 * delay removes it and appends ten items. setLoaded is called at the end, so the adapter can
 * trigger the next load.
 */
package id.go.zaltebex.simpanglima;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.zaltebex.simpanglima.Adapter.MyAdapter;
import id.go.zaltebex.simpanglima.Interface.ILoadMore;
import id.go.zaltebex.simpanglima.Model.Item;

import java.util.ArrayList;
import java.util.List;

public class ManagePerkara extends AppCompatActivity {

    /**
     * Shared with MyAdapter, which receives this same list. The loader adds to and removes from it
     * directly.
     */
    List<Item> items = new ArrayList<>();
    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_perkara);

        random10Data();
        Log.d("mylog", items.toString() );

        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.myRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter(recyclerView, this, items);
        recyclerView.setAdapter(adapter);

        adapter.setLoadMore(new ILoadMore() {
            @Override
            public void onLoadMore() {
                // The check runs before the placeholder is added. Starting from 10 items, loads
                // run at 10, 20, 30 and 40, ending at 50 items. At 50, only the finish toast is
                // shown.
                if (items.size()<=40) {
                    // A null entry at the end marks the pending load until the delayed task
                    // removes it.
                    items.add(null);
                    adapter.notifyItemInserted(items.size() - 1);

                    //Load more data for Recylerview
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After the removal the size is back to n, which is also the position
                            // the placeholder held, so notifyItemRemoved(items.size()) reports the
                            // right index.
                            items.remove(items.size() - 1);
                            adapter.notifyItemRemoved(items.size());
                            int index = items.size();
                            // New numbers continue from the current size. For example, at size 10
                            // the items are numbered 10 through 19.
                            int end = index + 10;
                            for (int i = index; i < end; i++) {
                                String no_perk = i + "/Pdt.G/2019/PA.Smg";
                                Item itemnya = new Item(no_perk, "Asal bin asal");
                                items.add(itemnya);
                            }
                            adapter.notifyDataSetChanged();
                            // Called only after the new items are in the list, so the next load
                            // cannot start while this one is pending.
                            adapter.setLoaded();

                        }
                    }, 2000);
                }else {
                    Toast.makeText(ManagePerkara.this, "Load Data Finish", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Seeds the ten starting items, numbered 0 through 9, before the adapter is created.
     */
    private void random10Data() {
        for (int i = 0; i<10; i++) {
            String no_perk = i + "/Pdt.G/2018/PA.Smg";
            Item item = new Item(no_perk, "Asal bin asal");
            items.add(item);

        }
    }
}
