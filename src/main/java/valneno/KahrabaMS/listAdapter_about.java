/*
 * Fills list rows from three parallel lists, where position i takes its title, description and
 * icon from index i of each. Only the titles go to ArrayAdapter, so the row count follows the
 * title list, and the other two lists must be at least as long or get() throws.
 */
package valneno.KahrabaMS;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class listAdapter_about  extends ArrayAdapter<String> {

    private int resource;
    private Context mContext;
    private List<String> items_title;
    private List<String> items_description;
    private List<Integer> items_icon;
    private Typeface tf1;

    public listAdapter_about(Context context, int resource, List<Integer> icon, List<String> items, List<String> description){
        super(context, resource, items);
        this.mContext = context;
        this.resource = resource;
        this.items_title = items;
        this.items_description = description;
        this.items_icon = icon;

    }

  @Override
    public View getView(int position, View convertView,  ViewGroup parent) {

      if (convertView == null) {
          LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          // Inflates a fresh row only when no recycled view is offered; with a null parent the row
          // root's layout parameters are not applied.
          convertView = inflater.inflate(resource, null);
      }

      // Loads the typeface from assets on every call and applies it to the title alone.
      tf1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/BuxtonSketch.ttf");
      TextView textView_about = convertView.findViewById(R.id.textView_about);
      TextView textView_about_sub = convertView.findViewById(R.id.textView_about_sub);
      ImageView about_img_item = convertView.findViewById(R.id.about_img_item);

      // A null title skips all setters, so a recycled row keeps whatever it last showed.
      if (items_title.get(position) != null) {

          textView_about.setTextColor(Color.BLACK);
          textView_about.setText(items_title.get(position));
          textView_about.setTextSize(20);
          textView_about.setTypeface(tf1);
          textView_about_sub.setTextColor(Color.BLACK);
          textView_about_sub.setText(items_description.get(position));
          textView_about_sub.setTextSize(12);
          about_img_item.setImageResource(items_icon.get(position));

      }

          return convertView;
}
}
