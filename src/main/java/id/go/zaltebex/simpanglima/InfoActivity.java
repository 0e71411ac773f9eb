/*
 * Loads the details of one case, identified by the id_perk intent extra, from a JSON service and
 * fills a detail screen with them. Three RecyclerViews each show a pair of parallel string lists.
 * postData's response callback appends to these lists, then notifies the adapters, then sets the
 * plain text fields. The response also decides whether the button that opens AntrianActivity is
 * usable. Five header rows expand and collapse their sections through the shared onClick, which
 * also handles that button by forwarding the same id_perk.
 */
package id.go.zaltebex.simpanglima;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import id.go.zaltebex.simpanglima._sliders._adapter.RecyclerViewLatihan;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Base path. postData appends id_perk after the trailing slash.
     */
    private static final String Data_perkara = "http://court-app.example:8888/pa_antrian/api/get_data/";
    LinearLayout mButtonMenu1, mButtonIdentitas, mButtonRiwayat, mButtonAgenda, mButtonAc;
    /**
     * Each header row in the group above toggles the expandable section at the same position in
     * this group (buttonMenu1 to mMenuExpandable1, and so on), as onClick pairs them.
     */
    ExpandableRelativeLayout mMenuExpandable1, mMenuExpandableIdentitas, mMenuExpandableRiwayat,
            mMenuExpandableAgenda, mMenuExpandableAc;

    //deklarasi
    String id_perk,noperk,akta_cerai,pihak,tgl_daftar,jns_perkara,link,
            proses_terakhir,st_antrian,info_antrian;
    /**
     * Created in onCreate before postData, which adds its single request to this queue.
     */
    RequestQueue rq;

    //deklarasi textview
    TextView noPerk,infoText,paraPihak,tglDaftar,jnsPerkara,prosesTerakhir,aktaCerai;
    /**
     * Hidden or enabled only after the response arrives, depending on st_antrian.
     */
    Button buttonAntrian;
    private RecyclerView rvView,rvRiwayat,rvAgenda;
    private RecyclerView.Adapter adapter,adapterRiwayat,adapterAgenda;
    private RecyclerView.LayoutManager layoutManager,layoutManager2,layoutManager3;
    /**
     * Paired lists must stay the same length with matching indices: uraianKeu with tgl_trans,
     * uraianRiwayat with tgl_riwayat, and uraianAgenda with tgl_agenda. Each adapter gets one pair
     * and reads it in place.
     */
    private ArrayList<String> dataSet,uraianKeu,tgl_trans,uraianRiwayat,tgl_riwayat,uraianAgenda,tgl_agenda;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // The lists are created before postData and are never replaced, so the adapters built
        // later see the entries the callback appends to these same objects.
        dataSet = new ArrayList<>();
        uraianKeu = new ArrayList<>();
        tgl_trans = new ArrayList<>();
        uraianRiwayat = new ArrayList<>();
        tgl_riwayat = new ArrayList<>();
        uraianAgenda = new ArrayList<>();
        tgl_agenda = new ArrayList<>();


        //ambil id perkara dari intent
        id_perk = getIntent().getExtras().getString("id_perk");
        rq = Volley.newRequestQueue(this);

        //set text yang mau ditampilkan
        noPerk = (TextView)findViewById(R.id.noperk);
        infoText = (TextView)findViewById(R.id.infoText);
        paraPihak = (TextView)findViewById(R.id.pihak);
        tglDaftar = (TextView)findViewById(R.id.tgl_daftar);
        jnsPerkara = (TextView)findViewById(R.id.jns_perkara);
        prosesTerakhir = (TextView)findViewById(R.id.proses_terakhir);
        aktaCerai = (TextView)findViewById(R.id.akta_cerai);
        buttonAntrian = (Button) findViewById(R.id.buttonAntrian);

        // Called before the adapters below exist. This still works because the Volley response is
        // delivered on the main thread, after onCreate has returned and the adapter fields are
        // set.
        postData();//panggil fungsi post data

        //set expendable collapse
        mButtonMenu1 = (LinearLayout) findViewById(R.id.buttonMenu1);
        mButtonIdentitas = (LinearLayout) findViewById(R.id.menu_identitas);
        mButtonRiwayat = (LinearLayout) findViewById(R.id.menu_riwayat);
        mButtonAgenda = (LinearLayout) findViewById(R.id.menu_agenda);
        mButtonAc = (LinearLayout) findViewById(R.id.menu_ac);

        mMenuExpandable1 = (ExpandableRelativeLayout) findViewById(R.id.expandableMenu1);
        mMenuExpandableIdentitas = (ExpandableRelativeLayout) findViewById(R.id.expandableMenuIdentitas);
        mMenuExpandableRiwayat = (ExpandableRelativeLayout) findViewById(R.id.expandableMenuRiwayat);
        mMenuExpandableAgenda = (ExpandableRelativeLayout) findViewById(R.id.expandableMenuAgenda);
        mMenuExpandableAc = (ExpandableRelativeLayout) findViewById(R.id.expandableMenuAc);

        mButtonMenu1.setOnClickListener(this);
        mButtonIdentitas.setOnClickListener(this);
        mButtonRiwayat.setOnClickListener(this);
        mButtonAgenda.setOnClickListener(this);
        mButtonAc.setOnClickListener(this);
        buttonAntrian.setOnClickListener(this);

        //Rincian Keuangan
        rvView=(RecyclerView)findViewById(R.id.rv_main);
        // Fixed size tells RecyclerView that changes to the adapter contents do not change the
        // view's own size, so it can skip relaying out its parents.
        rvView.setHasFixedSize(true);
        //Riwayat Perkara
        rvRiwayat=(RecyclerView)findViewById(R.id.rv_riwayat);
        rvRiwayat.setHasFixedSize(true);
        //Agenda Sidang
        rvAgenda=(RecyclerView)findViewById(R.id.rv_agenda);
        rvAgenda.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        layoutManager2 = new LinearLayoutManager(this);
        layoutManager3 = new LinearLayoutManager(this);
        rvView.setLayoutManager(layoutManager);
        rvRiwayat.setLayoutManager(layoutManager2);
        rvAgenda.setLayoutManager(layoutManager3);

        // Each adapter takes a description list and a date list. Later changes reach the screen
        // only through the notifyDataSetChanged calls in postData.
        adapter = new RecyclerViewLatihan(uraianKeu,tgl_trans);
        rvView.setAdapter(adapter);
        adapterRiwayat = new RecyclerViewLatihan(uraianRiwayat,tgl_riwayat);
        rvRiwayat.setAdapter(adapterRiwayat);
        adapterAgenda = new RecyclerViewLatihan(uraianAgenda,tgl_agenda);
        rvAgenda.setAdapter(adapterAgenda);




    }

    //ambil data perkara dari service
    public void postData(){
        // For example, id_perk "57" requests the constant followed by "57".
        String url = Data_perkara+id_perk;

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading data....");
        progressDialog.show();

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET, url, null,
                //Awal Respon
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        //Process Respons
                        try {
                            //mengambil array rincian
                            JSONArray rincian = response.getJSONArray("data_keuangan");
                            // Each finance entry becomes one description row and one date row. For
                            // example, keterangan "Panjar" and nil_trans "500000" are shown as
                            // "Panjar : 500000", next to its tgl_trans.
                            String ket,tgl,nil;
                            for (int i = 0; i<rincian.length();i++){
                                JSONObject keu = rincian.getJSONObject(i);
                                ket = keu.getString("keterangan");
                                tgl = keu.getString("tgl_trans");
                                nil = keu.getString("nil_trans");
                                uraianKeu.add(ket + " : "+ nil);
                                tgl_trans.add(tgl);
                            }
                            //mengambil data riwayat
                            JSONArray riwayat = response.getJSONArray("proses_perkara");
                            // History entries are stored without combining: the process name goes
                            // in the description list and the date in the date list.
                            String proses,tgl_proses;
                            for (int j = 0; j<riwayat.length();j++){
                                JSONObject riw = riwayat.getJSONObject(j);
                                proses = riw.getString("proses_nama");
                                tgl_proses = riw.getString("tgl_proses");
                                uraianRiwayat.add(proses);
                                tgl_riwayat.add(tgl_proses);
                            }
                            // For hearings, the room is joined to the date instead of the
                            // description. For example, tgl_sidang "10-05" and ruangan "1" give
                            // "10-05 : 1".
                            JSONArray agenda = response.getJSONArray("data_sidang");
                            String n_agenda,n_ruangan,tgl_sidang;
                            for (int k = 0; k<agenda.length();k++){
                                JSONObject ag = agenda.getJSONObject(k);
                                n_agenda = ag.getString("agenda");
                                tgl_sidang = ag.getString("tgl_sidang");
                                n_ruangan = ag.getString("ruangan");
                                uraianAgenda.add(n_agenda);
                                tgl_agenda.add(tgl_sidang + " : " + n_ruangan);
                            }
                            // The three arrays are read in order. If any of them is missing,
                            // getJSONArray throws before this point, so the adapters are not
                            // notified and none of the text fields below are set.
                            adapter.notifyDataSetChanged();
                            adapterRiwayat.notifyDataSetChanged();
                            adapterAgenda.notifyDataSetChanged();

                            // The scalar fields are read only after all three lists are filled. A
                            // missing key here leaves the lists shown while the text views keep
                            // their layout values.
                            noperk = response.getString("no_perkara");
                            pihak = response.getString("pihak");
                            tgl_daftar = response.getString("tgl_daftar");
                            jns_perkara = response.getString("jenis_perkara");
                            proses_terakhir = response.getString("proses_terakhir");
                            akta_cerai = response.getString("data_ac");
                            st_antrian = response.getString("st_antrian");
                            info_antrian = response.getString("info_antrian");

                            //settextnya disini
                            noPerk.setText(noperk);
                            // pihak is parsed as HTML, so markup in the service's value is
                            // rendered instead of shown as text.
                            paraPihak.setText(Html.fromHtml(pihak));
                            tglDaftar.setText("Tanggal Daftar : " + tgl_daftar);
                            jnsPerkara.setText("Jenis Perkara : " + jns_perkara);
                            prosesTerakhir.setText("Status Perkara : " + proses_terakhir);
                            aktaCerai.setText("Nomor Akta Cerai : " + akta_cerai);
                            infoText.setText(info_antrian);
                            // Only the exact string "2" enables the button. Any other value,
                            // including an empty one, removes it from the layout with GONE.
                            if (st_antrian.equals("2")){
                                buttonAntrian.setEnabled(true);
                            } else {
                                buttonAntrian.setVisibility(View.GONE);
                            }


                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                },
                //akhir respon
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        error.printStackTrace();
                        // Unlike the parse-failure path, a network or HTTP error tells the user
                        // with a short toast.
                        Toast.makeText(InfoActivity.this.getBaseContext(),
                                "Error Loading Data / Pastikan Terkoneksi dengan Internet",
                                Toast.LENGTH_SHORT).show();

                    }
                }

        );
        //kirim request
        rq.add(request);
    }


    //pemanggil tampilan expandable layout
    @Override
    public void onClick(View view) {
        // One listener serves the button and all five header rows, so every view registered in
        // onCreate needs a case here.
        switch (view.getId()){
            case R.id.buttonAntrian:
                Toast.makeText(this, "cetak antrian", Toast.LENGTH_LONG).show();

                // AntrianActivity reads its id from the same "id_perk" key.
                Intent i = new Intent(getApplicationContext(), AntrianActivity.class);
                i.putExtra("id_perk",id_perk);
                startActivity(i);
                break;
            case R.id.buttonMenu1:
                // Each toggle flips its section between expanded and collapsed independently of
                // the others.
                mMenuExpandable1.toggle();
                break;
            case R.id.menu_identitas:
                mMenuExpandableIdentitas.toggle();
                break;
            case R.id.menu_riwayat:
                mMenuExpandableRiwayat.toggle();
                break;
            case R.id.menu_agenda:
                mMenuExpandableAgenda.toggle();
                break;
            case R.id.menu_ac:
                mMenuExpandableAc.toggle();
                break;
        }
    }
}
