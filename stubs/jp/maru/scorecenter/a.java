// Stand-in for the online scoreboard service: scores are kept in memory per board, and showing a
// board logs its scores.
package jp.maru.scorecenter;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a {
    private static final String TAG = "ScoreCenter";
    private static a instance;
    private final Map<String, List<String>> boards = new HashMap<>();

    public static a c() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** Posts a score to a board. */
    public void a(String board, String score) {
        boards.computeIfAbsent(board, key -> new ArrayList<>()).add(score);
        Log.i(TAG, "post " + board + " " + score);
    }

    /** Shows a board. */
    public void b(String board) {
        Log.i(TAG, "show " + board + " " + boards.getOrDefault(board, new ArrayList<>()));
    }
}
