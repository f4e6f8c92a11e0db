/*
 * Shows a list of Topics, each as text plus an asset image, followed by one extra row holding a
 * native ad. The ad view is inflated once in the constructor, handed to NativeAdHelper through its
 * rootView frame, and returned as-is for the last position, so the same view object backs that row
 * on every call. Item rows use MainItemViewHolder and reset text, image and divider visibility on
 * each bind.
 */
package com.galdaren.physical.formulas.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdaren.physical.formulas.R;
import com.galdaren.physical.formulas.model.Topic;
import com.galdaren.physical.formulas.util.NativeAdHelper;

import java.io.InputStream;
import java.util.List;

public class MainItemAdapter extends ArrayAdapter {

    private List items;
    private Activity activity;
    private LinearLayout adRootView;
    private NativeAdHelper adHelper;

    public MainItemAdapter(Context context, List items)
    {
        super(context, R.layout.main_item_layout, items);
        this.items=items;
        activity = (Activity) context;

        LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (adRootView == null)
        {
            // Inflated without a parent; the list attaches it when getView returns it.
            adRootView = (LinearLayout)vi.inflate(R.layout.native_ads_layout, null, false);
        }

        // The helper receives the rootView frame inside the ad layout, and that same layout is the
        // list's last row.
        adHelper = new NativeAdHelper(activity, (FrameLayout)adRootView.findViewById(R.id.rootView));
    }

    @Override
    public int getCount()
    {
        // One row past the items holds the native ad view.
        return items.size() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With 5 items, positions 0 to 4 bind topics and position 5 returns the ad view.
        if(position < items.size())
        {
            Topic topic = (Topic)items.get(position);

            MainItemViewHolder holder;
            if (convertView == null)
            {
                holder = new MainItemViewHolder(this);
                convertView = vi.inflate(R.layout.main_item_layout, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.text);
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.divider = convertView.findViewById(R.id.divider);
                convertView.setTag(holder);
            }
            else
            {
                holder = (MainItemViewHolder) convertView.getTag();
                // A recycled view can be the ad layout, which carries no holder tag in this code,
                // so a null tag means a fresh item row is inflated instead of reusing that view.
                if (holder == null)
                {
                    holder = new MainItemViewHolder(this);
                    convertView = vi.inflate(R.layout.main_item_layout, parent, false);
                    holder.text = (TextView) convertView.findViewById(R.id.text);
                    holder.image = (ImageView) convertView.findViewById(R.id.image);
                    holder.divider = convertView.findViewById(R.id.divider);
                    convertView.setTag(holder);
                }
            }

            // Null or whitespace-only titles hide the text view.
            if (topic.getDisplayTitle() != null && topic.getDisplayTitle().trim().length() != 0)
            {
                holder.text.setText(topic.getDisplayTitle());
                holder.text.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.text.setVisibility(View.GONE);
            }

            if (topic.getLocalizedImage() != null && topic.getLocalizedImage().trim().length() != 0)
            {
                // Image files load from assets under image/; any failure, such as a missing file,
                // hides the image view, and try-with-resources still closes the stream.
                try (InputStream stream = activity.getAssets().open("image/"+topic.getLocalizedImage()))
                {
                    Drawable drawable = Drawable.createFromStream(stream, null);
                    holder.image.setImageDrawable(drawable);
                    holder.image.setVisibility(View.VISIBLE);
                }
                catch(Exception e)
                {
                    holder.image.setVisibility(View.GONE);
                }
            }
            else
            {
                holder.image.setVisibility(View.GONE);
            }

            // The divider shows only when both conditions hold; every other row hides it, which
            // also clears a divider left on a recycled row.
            if (topic.getId() == 155 && position == 2)
            {
                holder.divider.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.divider.setVisibility(View.GONE);
            }
        }
        else
        {
            // Any convertView passed for the ad position is ignored.
            convertView = adRootView;
        }

        return convertView;

    }
}
