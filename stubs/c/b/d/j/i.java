package c.b.d.j;

import c.b.d.j.v.l;
import c.b.d.j.v.n;

/**
 * Stand-in for the Realtime Database, the game's leaderboard server: one database in this process,
 * whose values live in memory (c.b.d.j.v.n).
 */
public final class i {
    private static i database;
    private final n repo = new n();

    /** The one database. */
    public static synchronized i a() {
        if (database == null) {
            database = new i();
        }
        return database;
    }

    /** A reference to the given path, keys joined by "/". */
    public f_2 b(String path) {
        return new f_2(repo, new l(path));
    }
}
