/*
 * Screen that only puts a fixed string into the text view of the shared activity_text layout; it
 * fetches nothing and builds no list.
 */
package id.go.zaltebex.simpanglima;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class NotifActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.text)).setText("Notifikasi sidang dan antrian Anda tampil di sini.");
    }
}
