/*
 * Walks the help and contact entries of MainActivity's Me page and the consultation screen,
 * checking which activity each opens and what ends up on the system clipboard. The clipboard
 * helper reads the first item of the primary clip, so it must be called only after something was
 * copied.
 */
package com.dornelio.mimi.ui.activity.help;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.function.forhelp.ForHelpActivity;
import com.dornelio.mimi.ui.activity.agreement.AgreementActivity;
import com.dornelio.mimi.ui.activity.contract.ContractActivity;
import com.dornelio.mimi.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the Me page, help leads to the privacy policy, contact copies the mailbox's name; the
 * consultation screen copies the service account.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip returns null when nothing was ever copied, so a missing copy fails here
        // with a NullPointerException.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void helpAndContactFromTheMePage() {
        AppTest.signedIn(AppTest.server(), "13700002222");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_help).performClick();
        HelpActivity help = AppTest.opens(HelpActivity.class);
        help.findViewById(R.id.ll_yinsizhengce).performClick();
        AgreementActivity policy = AppTest.opens(AgreementActivity.class);
        assertEquals("密密隐私政策", policy.getTitleView().getText().toString());

        // The same MainActivity is reused for the contact row; the help and policy activities are
        // not closed first.
        main.findViewById(R.id.rl_contract).performClick();
        ContractActivity contract = AppTest.opens(ContractActivity.class);
        TextView name = contract.findViewById(R.id.constract_name);
        ((Spanned) name.getText()).getSpans(0, name.length(), ClickableSpan.class)[0].onClick(name);
        assertEquals("示例信箱", clipboard());
    }

    @Test
    public void consultationCopiesTheServiceAccount() {
        // Built from an explicit Intent with no sign-in, so this screen is reached without the
        // main screen.
        ForHelpActivity forHelp = Robolectric.buildActivity(ForHelpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForHelpActivity.class)).setup().get();
        forHelp.findViewById(R.id.btn).performClick();
        // The confirm button belongs to the popup opened by the first click, so it is looked up
        // through the decor view once it exists.
        AppTest.until(() -> forHelp.getWindow().getDecorView().findViewById(R.id.btn_sure) != null);
        forHelp.getWindow().getDecorView().findViewById(R.id.btn_sure).performClick();
        assertEquals("service_example", clipboard());
    }
}
