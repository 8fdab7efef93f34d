/*
 * Reads every row from the database helper's showItem cursor into a list of entries, then passes
 * that list to an AddMemberAdapter that fills the screen's ListView. All rows are copied in
 * onCreate before the cursor is closed, so the adapter works only from the in-memory list.
 */
package com.fennefen;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AddMember extends AppCompatActivity {

    private DatabaseHelper databaseHelper;
    List<list> list = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);

        listView = (ListView) findViewById(R.id.add_member_list);
        ((ExandableListView) listView).setExpanded(true);

        databaseHelper = new DatabaseHelper(this);
        databaseHelper.getWritableDatabase();

        list.clear();
        Cursor res = databaseHelper.showItem();
        // An empty result only shows a toast. The loop below then adds nothing, and the adapter is
        // still set, with an empty list.
        if (res.getCount() == 0) {
            Toast.makeText(this, "Empty", Toast.LENGTH_SHORT).show();
        }


        while (res.moveToNext()) {
            // Column 0 is never read, and an empty string is always passed as the third
            // constructor argument.
            list.add(new list(res.getString(1), res.getInt(2), "", res.getInt(3), res.getInt(4), res.getString(5)));
        }
        res.close();
        AddMemberAdapter addMemberAdapter = new AddMemberAdapter(getApplicationContext(), list);
        listView.setAdapter(addMemberAdapter);

    }
}
