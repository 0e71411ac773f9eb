/*
 * Starts the zxing scanner as soon as it is created and has no layout of its own. When the scan
 * returns, it either opens InfoActivity with the scanned text under the id_perk extra or shows the
 * "Scan dibatalkan" toast. It finishes in both cases, so Back never lands on this empty screen.
 */
package id.go.zaltebex.simpanglima;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class QrcodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new IntentIntegrator(this).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result.getContents() == null) {
            Toast.makeText(this, "Scan dibatalkan", Toast.LENGTH_LONG).show();
        } else {
            Intent i = new Intent(getApplicationContext(), InfoActivity.class);
            i.putExtra("id_perk", result.getContents());
            startActivity(i);
        }
        finish();
    }
}
