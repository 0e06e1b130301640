/*
 * Checks the Google and Facebook buttons on the login screen under Robolectric. It catches the
 * intent the screen starts for a result and then hands a result back, as the provider's activity
 * would. The Google path goes on to complete a missing phone on the register screen, verify it and
 * reach home. The Facebook path checks that a cancel sends nothing to the backend.
 */
package com.selnenia.justsport.ui.account;

import static com.selnenia.justsport.AppHost.click;
import static com.selnenia.justsport.AppHost.continueDialog;
import static com.selnenia.justsport.AppHost.next;
import static com.selnenia.justsport.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.selnenia.justsport.AppHost;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.data.model.LoginType;
import com.selnenia.justsport.ui.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void googleSignInCompletesAMissingPhoneThenVerifiesIt() throws Exception {
        Activity login = AppHost.start(LoginActivity.class, new Intent());
        click(login, R.id.gmailLogin);
        // The account picker is started for a result, so its intent is read from the for-result
        // list.
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Robolectric also records the same start in the plain started list; removing it there
        // lets next(login) return the register screen afterwards.
        shadowOf(login).getNextStartedActivity();

        // What Google's account picker would answer for a signed-in account.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-1001\",\"tokenId\":\"google-id-token\","
                + "\"email\":\"lina@example.com\",\"displayName\":\"Lina\",\"expirationTime\":4102444800,"
                + "\"obfuscatedIdentifier\":\"g-1001\",\"grantedScopes\":[\"email\"]}");
        // The Google sign-in library reads the account and the status from these two extras of the
        // returned data.
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        Activity register = next(login);
        // The backend starts this test with no members, so the first member is the one the Google
        // sign-in created; its type is checked to be 3.
        BackendServer.Member lina = host.backend.members.get(0);
        assertEquals(3, lina.type);
        assertEquals(LoginType.GMAIL, register.getIntent().getSerializableExtra("LoginType"));
        assertEquals("Lina", ((TextView) register.findViewById(R.id.fullNameEt)).getText().toString());
        assertEquals("lina@example.com", ((TextView) register.findViewById(R.id.emailPhoneEt)).getText().toString());
        // A social account has no password, so the register screen hides the password fields and
        // keeps the name and email from the account.
        assertEquals(View.GONE, register.findViewById(R.id.passwordLayout).getVisibility());

        type(register, R.id.phoneEt, "71222333");
        click(register, R.id.register);
        // Waiting for the MOBILE tag on the member shows the phone reached the backend before the
        // dialog is continued.
        AppHost.waitFor("the new phone", () -> lina.tag("MOBILE") != null);
        continueDialog((FragmentActivity) register);
        Activity verification = next(register);
        assertEquals(LoginType.GMAIL, verification.getIntent().getSerializableExtra("LoginType"));
        type(verification, R.id.codeET, host.backend.lastCode.get(lina.guid));
        click(verification, R.id.proceed);
        continueDialog((FragmentActivity) verification);
        // Unlike a normal sign-up, which returns to login, a verified Google account goes straight
        // to home.
        assertEquals(MainActivity.class, next(verification).getClass());
    }

    @Test
    public void facebookSignInStartsFacebookLoginAndACancelSendsNothing() {
        Activity login = AppHost.start(LoginActivity.class, new Intent());
        click(login, R.id.facebookLogin);
        ShadowActivity.IntentForResult facebook = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());
        // A cancel comes back with null data. Idling lets the callback run before checking that no
        // SignIn call was made and no member was created.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        AppHost.idle();
        assertFalse(host.backend.calls.contains("Member/SignIn"));
        assertTrue(host.backend.members.isEmpty());
    }
}
