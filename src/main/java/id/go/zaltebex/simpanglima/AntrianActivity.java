/*
 * Fetches one JSON record for the id_perk passed in the launching intent and shows its four string
 * fields in text views. onCreate binds the views and creates the Volley queue before calling
 * postData, because the response callback writes to those views and postData adds to that queue.
 * The request runs asynchronously, and its listeners run back on the main thread, each closing the
 * progress dialog first. Pressing back closes this screen and opens MenuActivity explicitly.
 */
package id.go.zaltebex.simpanglima;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class AntrianActivity extends AppCompatActivity {
    private static final String Ambil_antrian = "http://court-app.example:8888/pa_antrian/api/cetak_antrian/";
    String id_perk;
    TextView noAntrian,ruang,noPerk,diAmbil;
    RequestQueue rq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antrian);

        // The launching intent must carry an id_perk string extra, which InfoActivity.onClick
        // supplies under the same key.
        id_perk = getIntent().getExtras().getString("id_perk");

        noAntrian = (TextView) findViewById(R.id.no_antrian);
        ruang = (TextView) findViewById(R.id.ruang_sidang);
        noPerk = (TextView) findViewById(R.id.no_perk);
        diAmbil = (TextView) findViewById(R.id.di_ambil);

        // The queue has to exist before postData runs, since postData adds its request to rq.
        rq = Volley.newRequestQueue(this);
        postData();

    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity. The explicit intent then makes MenuActivity
        // the destination, whatever was below this screen in the back stack.
        super.onBackPressed();
        Intent backIntent = new Intent(AntrianActivity.this, MenuActivity.class);
        finish();
        startActivity(backIntent);
    }

    public void postData(){
        // The id is appended as-is after the constant's trailing slash, so id_perk "123" becomes
        // the final path segment "123".
        String url = Ambil_antrian+id_perk;

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading data....");
        progressDialog.show();

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed before parsing so the dialog closes whether or not the fields
                        // below can be read.
                        progressDialog.dismiss();
                        //Process Respons
                        try {
                            // getString throws JSONException if any of the four keys is missing.
                            // In that case no view is updated and the toast is not shown, because
                            // the catch only logs.
                            String no_ant = response.getString("no_antrian");
                            String ruang_sidang = response.getString("ruang");
                            String no_perkara = response.getString("no_perk");
                            String diambil = response.getString("diambil");

                            //settextnya disini
                            noAntrian.setText(no_ant);
                            ruang.setText(ruang_sidang);
                            noPerk.setText(no_perkara);
                            diAmbil.setText(diambil);

                            Toast.makeText(AntrianActivity.this, "No Antrian Telah di ambil",
                                    Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures only close the dialog and log the error. The
                        // views keep their layout text and the user sees no message.
                        progressDialog.dismiss();
                        error.printStackTrace();

                    }
                }

        );
        rq.add(request);
    }
}
