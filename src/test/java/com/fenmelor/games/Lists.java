package com.fenmelor.games;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.start.Program;

import java.util.ArrayList;
import java.util.List;

/** What a list on screen shows: reads the texts of the rows in view (the user swipes on to see the others). */
final class Lists {

    private Lists() {
    }

    /** The visible texts of the rows of the list (call on the main thread). */
    static List<String> texts(View root, int listId) {
        return texts(root.<RecyclerView>findViewById(listId));
    }

    static List<String> texts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        if (rv == null || rv.getAdapter() == null) return out;
        for (int i = 0; i < rv.getChildCount(); i++) collect(rv.getChildAt(i), out);
        return out;
    }

    /** The row of the list showing the text, or null. */
    static View rowShowing(View root, int listId, String text) {
        return rowShowing(root.<RecyclerView>findViewById(listId), text);
    }

    static View rowShowing(RecyclerView rv, String text) {
        if (rv == null) return null;
        texts(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(rv.getChildAt(i), row);
            if (row.contains(text)) return rv.getChildAt(i);
        }
        Program.scrollOn(rv);
        return null;
    }

    static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence s = ((TextView) v).getText();
            if (s != null && s.toString().trim().length() > 0) out.add(s.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (Program.inView(g.getChildAt(i))) collect(g.getChildAt(i), out);
        }
    }
}
