/*
 * One slide page. newInstance stores the image URL in the fragment arguments, so the URL survives
 * when the fragment is recreated. onCreateView returns an ImageView at once and sets the bitmap
 * when Volley delivers it. All slides share one static request queue that is built on first use.
 */
package id.go.zaltebex.simpanglima._sliders;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

public class FragmentSlider extends Fragment {
    private static RequestQueue queue;

    public static FragmentSlider newInstance(String url) {
        FragmentSlider fragment = new FragmentSlider();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Max width and height of 0 let Volley decode at full size; RGB_565 uses half the memory
        // per pixel of ARGB_8888, and with no error listener a failed load just leaves the view
        // empty.
        ImageRequest request = new ImageRequest(getArguments().getString("url"),
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        imageView.setImageBitmap(response);
                    }
                }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, null);
        if (queue == null) {
            // Built on the application context because the static queue outlives any single
            // fragment or activity.
            queue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        queue.add(request);
        return imageView;
    }
}
