/*
 * Renders each favourite Topic as a row with an HTML-formatted title and a vertical block of
 * content entries, each entry being a text line and an image loaded from the app's assets. The
 * block's entry views come prebuilt from the favourites_item layout. getView fills one per child
 * Topic in order and hides the rest, so a recycled row never shows entries from the topic it held
 * before. The holder caches the title and block views on the row through its tag.
 */
package com.galdaren.physical.formulas.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdaren.physical.formulas.R;
import com.galdaren.physical.formulas.model.Topic;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavouritesAdapter extends ArrayAdapter {

    private List items;
    private Activity activity;

    public FavouritesAdapter(Context context, List items)
    {
        super(context, R.layout.favourites_item, items);
        this.items=items;
        this.activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Topic topic = (Topic)items.get(position);

        FavouritesViewHolder holder;

        if (convertView == null)
        {
            holder = new FavouritesViewHolder(this);
            convertView = vi.inflate(R.layout.favourites_item, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.content = (LinearLayout)convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (FavouritesViewHolder) convertView.getTag();
        }
        // Only the title goes through Html.fromHtml; entry text below is set as plain text.
        holder.title.setText(Html.fromHtml(topic.getFormattedTitle()));

        ArrayList<Topic> children = topic.getChildren();
        if (children != null)
        {
            Topic content;
            int index = 0;
            for(Iterator iter = children.iterator(); iter.hasNext();)
            {
                content = (Topic)iter.next();
                // The layout must hold at least as many entry views as the topic has children,
                // since getChildAt returns null past the end.
                View child = holder.content.getChildAt(index);
                child.setVisibility(View.VISIBLE);
                TextView text = (TextView)child.findViewById(R.id.text);
                ImageView image = (ImageView)child.findViewById(R.id.image);
                // Null or whitespace-only text hides the text view of this entry.
                if (content.getFormattedTitle() != null && content.getFormattedTitle().trim().length() != 0)
                {
                    text.setText(content.getFormattedTitle());
                    text.setVisibility(View.VISIBLE);
                }
                else
                {
                    text.setVisibility(View.GONE);
                }

                if (content.getLocalizedImage() != null && content.getLocalizedImage().trim().length() != 0)
                {
                    // Images come from the assets folder under image/; a missing or unreadable
                    // file throws and the catch hides the image, while try-with-resources closes
                    // the stream either way.
                    try (InputStream stream = activity.getAssets().open("image/"+content.getLocalizedImage()))
                    {
                        Drawable drawable = Drawable.createFromStream(stream, null);
                        image.setImageDrawable(drawable);
                        image.setVisibility(View.VISIBLE);
                    }
                    catch(Exception e)
                    {
                        image.setVisibility(View.GONE);
                    }
                }
                else
                {
                    image.setVisibility(View.GONE);
                }
                index++;
            }

            // Example: 2 children in a block of 5 entry views leaves views 2, 3 and 4 hidden.
            for (int childIndex=children.size();childIndex < holder.content.getChildCount();childIndex++)
            {
                holder.content.getChildAt(childIndex).setVisibility(View.GONE);
            }

            holder.content.setVisibility(View.VISIBLE);
        }
        else {
            // A topic with null children hides the whole block.
            holder.content.setVisibility(View.GONE);
        }

        return convertView;
    }
}
