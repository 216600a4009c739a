/*
 * Robolectric tests of extracting a letter by its code from the main screen. Each test gets a
 * fresh stub server and a signed-in reader before MainActivity is built. The extract helper clicks
 * the extract-mail button, picks the code option, types the code and submits it. It waits on each
 * popup view as it appears, then returns the title shown beside the status icon.
 */
package com.dornelio.mimi.widget.pop.extract;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.ui.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Letters;
import stub.server.Store;

/** A letter left under its letter code is extracted into the reader's inbox from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ExtractLetterTest {

    private ApiServer server;
    private Store.User user;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTest.server();
        user = AppTest.signedIn(server, "13800001111");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Searches from the window's decor view, so it also finds views added to the window outside
     * the content layout.
     */
    private View popup(int id) {
        return main.getWindow().getDecorView().findViewById(id);
    }

    private String extract(String code) {
        main.findViewById(R.id.extract_mail).performClick();
        AppTest.until(() -> popup(R.id.things_code) != null);
        popup(R.id.things_code).performClick();
        // The field must be shown, not just present, before text is typed into it.
        AppTest.until(() -> popup(R.id.et_input_extract) != null && popup(R.id.et_input_extract).isShown());
        ((EditText) popup(R.id.et_input_extract)).setText(code);
        popup(R.id.extract_commit).performClick();
        AppTest.until(() -> popup(R.id.extract_statu_iv) != null);
        // The title is found through the status icon's parent, since that is where the result text
        // sits.
        return ((TextView) ((View) popup(R.id.extract_statu_iv).getParent()).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aLetterCodeBringsTheLetterIntoTheInbox() {
        // The letter is written by another user, so a successful extract puts it into this
        // reader's mailbox.
        Letters.Letter letter = server.store.letters.write(server.store.signedInUser("13800002222"), "留给你的信");
        letter.isInIndex = 0;
        assertEquals("您已成功提取信件，可在[密我]里\n查看该信件", extract(letter.letterId));
        // The extracted letter must be the first mailbox entry for the reader.
        assertEquals(letter, server.store.mailbox.of(user, server.store).get(0).letter);
    }

    @Test
    public void anUnknownCodeIsNotFound() {
        // No letter has this code, so the not-found text is expected.
        assertEquals("抱歉，我们未能找到此信件，请\n填写有效的编码", extract("MM999999"));
    }
}
