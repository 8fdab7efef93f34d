/*
 * Adapts a list of entries to ListView rows. getView inflates or reuses a person_item row and
 * fills in the entry's name, year, month, day and a category icon chosen from its category string.
 * Tapping a row opens AddMemberDiscuss, with those same values passed as intent extras.
 */
package com.fennefen;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class AddMemberAdapter extends BaseAdapter {

    /**
     * Holds whichever entry getView handled most recently. It is overwritten on every call, so
     * click handling must not read it later.
     */
    private list list;
    private Context context;
    private List<list> lists;

    public AddMemberAdapter(Context context, List<list> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids change if the list is reordered.
        return position;
    }


    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View v = convertView;

        list = lists.get(position);

        // Reuses a recycled row when the ListView offers one. The layout is inflated with
        // attachToRoot false because the ListView adds the row itself.
        if (v == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.person_item, parent, false);
        }

        ImageView img = v.findViewById(R.id.category);
        TextView discuss_name = v.findViewById(R.id.name);
        TextView year = v.findViewById(R.id.year);
        TextView month = v.findViewById(R.id.month);
        TextView day = v.findViewById(R.id.day);
        LinearLayout linearLayout = v.findViewById(R.id.forward);


        // Copied into final locals so the click listener keeps this row's data after the shared
        // field moves on to another row.
        final String getName = list.getName();
        final int getDay = list.getDay();
        final int getMonth = list.getMonth();
        final int getYear = list.getYear();
        final String imag = list.getCat();


        // Only the exact strings "anniversay" and "birthday" pick their own drawables. Any other
        // value falls to the others icon, and a null category throws at equals.
        if (imag.equals("anniversay")) {
            Glide.with(parent.getContext()).load(R.drawable.anniversay).into(img);
        }else if (imag.equals("birthday")){
            Glide.with(parent.getContext()).load(R.drawable.birthday).into(img);
        }else {
            Glide.with(parent.getContext()).load(R.drawable.others).into(img);
        }

        discuss_name.setText(getName);
        year.setText(String.valueOf(getYear));
        month.setText(String.valueOf(getMonth));
        day.setText(String.valueOf(getDay));

        // Setting a new listener on every bind means a recycled row opens the entry it currently
        // shows, not the one it first held.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parent.getContext(),AddMemberDiscuss.class);
                intent.putExtra("year",getYear);
                intent.putExtra("month",getMonth);
                intent.putExtra("day",getDay);
                intent.putExtra("name",getName);
                // These extra keys must match the ones AddMemberDiscuss reads in onCreate.
                intent.putExtra("img",imag);
                parent.getContext().startActivity(intent);
            }
        });

        return v;
    }
}
