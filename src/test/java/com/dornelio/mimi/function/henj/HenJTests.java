/*
 * Helpers shared by the impression tests, with no state of their own. record turns name/value
 * pairs into a URL-encoded form, posts it to the server's impression/save path under the user's
 * token, and fails the test unless the reply contains 20000. withText searches a view tree depth
 * first for a TextView with exactly the given text. tracesTab opens a tab of MainActivity through
 * AppTest and returns that fragment's RecyclerView.
 */
package com.dornelio.mimi.function.henj;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stub.server.ApiServer;
import stub.server.Store;

/** What the impression tests share. */
final class HenJTests {

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private HenJTests() {
    }

    /** Records an impression for the user straight on the server, as another phone would. */
    static void record(ApiServer server, Store.User user, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // fields alternate name then value, so i steps by two: ("a", "x y", "b", "1") gives
        // a=x+y&b=1; only the values are encoded.
        for (int i = 0; i < fields.length; i += 2) {
            // The ampersand is written before every pair except the first, which is seen while the
            // builder is still empty.
            form.append(form.length() == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // The path is joined to server.url() with no separator added.
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "impression/save").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // The token header is how the server knows which user the impression belongs to.
        http.setRequestProperty("token", user.token);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes Scanner return the whole reply as one token.
        String body = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Success is judged only by 20000 appearing anywhere in the reply, which becomes the
        // failure message otherwise.
        if (!body.contains("20000")) {
            fail(body);
        }
    }

    /** The view under root that shows exactly this text, or null. */
    static TextView withText(View root, String text) {
        // contentEquals compares characters, so styled text such as a Spannable still matches
        // plain text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // The loop runs only for a ViewGroup; children are searched in order and the first match
        // wins, so the result is null when nothing matches.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the main screen's 痕迹 tab and gives its list. */
    static RecyclerView tracesTab(com.dornelio.mimi.ui.activity.main.MainActivity main) {
        return com.dornelio.mimi.AppTest.openTab(main, "痕迹", HenJListFragment.class).getView().findViewById(com.dornelio.mimi.R.id.recyclerView);
    }
}
