/*
 * Displays a fixed instruction string in the shared activity_text layout, the same layout and text
 * view id that the other fixed-text screens use.
 */
package id.go.zaltebex.simpanglima;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TutorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.text)).setText("Scan QR code perkara, lihat datanya, lalu ambil nomor antrian.");
    }
}
