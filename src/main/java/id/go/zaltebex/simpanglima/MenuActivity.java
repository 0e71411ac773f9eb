/*
 * Home screen with an image slider, a bottom navigation bar and six menu cards, each of which
 * opens another activity. setupSlider must run after sliderView and mLinearLayout are bound,
 * because it hands both to the adapter and the indicator. Three of the cards and one navigation
 * item open WebviewActivity with a fixed URL passed as the "url" extra. The other targets are
 * opened without extras.
 */
package id.go.zaltebex.simpanglima;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.go.zaltebex.simpanglima._sliders.FragmentSlider;
import id.go.zaltebex.simpanglima._sliders.SliderIndicator;
import id.go.zaltebex.simpanglima._sliders.SliderPagerAdapter;
import id.go.zaltebex.simpanglima._sliders.SliderView;

import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mTextMessage;
    private CardView menuQrcode, menuPa, menuBiaya, menuSop, menuStatistik, menuInfo;
    private LinearLayout mLinearLayout;

    private SliderPagerAdapter mAdapter;
    private SliderIndicator mIndicator;
    private SliderView sliderView;
    /**
     * Returning false means the bar does not mark the tapped item as selected. Each tap only
     * launches its target.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_dashboard:

                    Intent notif = new Intent(getApplicationContext(), NotifActivity.class);
                    startActivity(notif);


                    break;
                case R.id.navigation_home:

                    Intent i = new Intent(getApplicationContext(), MenuActivity.class);
                    // SINGLE_TOP reuses this activity when it is already at the top of its task
                    // instead of stacking a second copy.
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);

                    break;
                case R.id.navigation_notifications:

                    Intent a = new Intent(getApplicationContext(), WebviewActivity.class);
                    // WebviewActivity reads the page address from the "url" extra. The same key is
                    // used in onClick.
                    a.putExtra("url", "http://court-app.example:8888/pa_antrian/api/content/2/4");
                    startActivity(a);
                    break;
            }
            return false;
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        //set Slider
        sliderView = findViewById(R.id.sliderView);
        mLinearLayout = findViewById(R.id.pagesContainer);

        // Must run after sliderView and mLinearLayout are bound, since setupSlider passes both
        // onward.
        setupSlider();

        mTextMessage = (TextView) findViewById(R.id.message);
        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        //menu aplikasi
        menuQrcode = (CardView)findViewById(R.id.qrcode);
        menuPa = (CardView)findViewById(R.id.menu_seputarpa);
        menuBiaya = (CardView)findViewById(R.id.menu_biaya);
        menuSop = (CardView)findViewById(R.id.menu_sopperkara);
        menuStatistik = (CardView)findViewById(R.id.menu_statistik);
        menuInfo = (CardView)findViewById(R.id.menu_info);

        //event
        menuQrcode.setOnClickListener(this);
        menuPa.setOnClickListener(this);
        menuBiaya.setOnClickListener(this);
        menuSop.setOnClickListener(this);
        menuStatistik.setOnClickListener(this);
        menuInfo.setOnClickListener(this);



    }
    //untuk mengatur slider
    private void setupSlider() {
        // Each slide is a FragmentSlider built from one image URL. The list order is the display
        // order.
        sliderView.setDurationScroll(3000);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentSlider.newInstance("http://court-app.example:8888/pa_antrian/assets/img/slide/slide1.jpg"));
        fragments.add(FragmentSlider.newInstance("http://court-app.example:8888/pa_antrian/assets/img/slide/slide2.jpg"));
        fragments.add(FragmentSlider.newInstance("http://court-app.example:8888/pa_antrian/assets/img/slide/slide3.jpg"));
        fragments.add(FragmentSlider.newInstance("http://court-app.example:8888/pa_antrian/assets/img/slide/slide4.jpg"));

        // The adapter uses the child fragment manager of this activity, so the slider fragments
        // follow this activity's lifecycle.
        mAdapter = new SliderPagerAdapter(getSupportFragmentManager(), fragments);
        sliderView.setAdapter(mAdapter);

        mIndicator = new SliderIndicator(this, mLinearLayout, sliderView, R.drawable.indicator_circle);
        // The indicator's page count comes from the same list as the adapter, so both stay at
        // four.
        mIndicator.setPageCount(fragments.size());
        mIndicator.show();
    }
    //Event ketika card dipilih
    @Override
    public void onClick(View view) {
        // Every card registered in onCreate needs a case here. A view without one does nothing.
        switch (view.getId()) {
            case R.id.qrcode:
                Intent intent = new Intent(this, QrcodeActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_seputarpa:
                Intent intent1 = new Intent(this, MenuSeputarActivity.class);
                startActivity(intent1);
                break;
            case R.id.menu_biaya:
                // The three web cards differ only in the "url" extra passed to WebviewActivity.
                Intent intent2 = new Intent(this, WebviewActivity.class);
                intent2.putExtra("url", "http://court-app.example:8888/pa_antrian/api/menu_biaya");
                startActivity(intent2);
                break;
            case R.id.menu_sopperkara:
                Intent intent3 = new Intent(this, WebviewActivity.class);
                intent3.putExtra("url", "http://court-app.example:8888/pa_antrian/api/menu_sop");
                startActivity(intent3);
                break;
            case R.id.menu_statistik:
                Intent intent4 = new Intent(this, WebviewActivity.class);
                intent4.putExtra("url", "http://court-app.example:8888/pa_antrian/api/statistik");
                startActivity(intent4);
                break;
            case R.id.menu_info:
                Intent intent5 = new Intent(this, TutorActivity.class);
                startActivity(intent5);
                break;
        }
    }
}
