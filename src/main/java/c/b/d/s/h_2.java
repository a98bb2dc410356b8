package c.b.d.s;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up the lists of the start menu.
 */
public final class h_2 {
    /** Lays the list out as one vertical column, shown from the given position on. */
    public static void f(RecyclerView list, int position) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.VERTICAL, false));
        // Scrolling comes after the layout manager is set, because RecyclerView ignores
        // scrollToPosition while it has none.
        list.scrollToPosition(position);
    }
}
