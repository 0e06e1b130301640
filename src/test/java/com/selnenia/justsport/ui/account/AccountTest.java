/*
 * Drives the account screens through Robolectric against the BackendServer held by the AppHost
 * rule, checking both what each screen shows and which backend calls it records. Each step starts
 * an activity through AppHost, fills fields by view id, clicks, and follows the next started
 * activity with next. Asynchronous results are awaited with waitFor, which polls a condition
 * instead of sleeping. The backend keeps its members, a list of call names and the last code sent
 * for each member guid. Tests read that code to type it on a screen, or read a member's fields to
 * confirm that a change reached the server.
 */
package com.selnenia.justsport.ui.account;

import static com.selnenia.justsport.AppHost.click;
import static com.selnenia.justsport.AppHost.continueDialog;
import static com.selnenia.justsport.AppHost.next;
import static com.selnenia.justsport.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.selnenia.justsport.AppHost;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.data.model.LoginType;
import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public final AppHost host = new AppHost();
    private BackendServer.Member sara;

    @Before
    public void setUp() throws Exception {
        // The final true makes Sara a verified member, so signing in as her goes straight to home;
        // rami, added with false further down, is sent to verification instead.
        sara = host.backend.addMember("71123456", "sara@example.com", "Sara", "secret1", true);
    }

    private static Activity loginScreen() {
        return AppHost.start(LoginActivity.class, new Intent());
    }

    /**
     * Types both fields and clicks login without waiting, so callers follow it with next or
     * waitForToast to see the outcome.
     */
    private static void signIn(Activity login, String identity, String password) {
        type(login, R.id.emailPhoneEt, identity);
        type(login, R.id.passwordEt, password);
        click(login, R.id.login);
    }

    /**
     * The cast assumes a verified sign-in opens MainActivity directly; any other next activity
     * fails here with a ClassCastException.
     */
    private MainActivity homeAsSara() {
        Activity login = loginScreen();
        signIn(login, "sara@example.com", "secret1");
        return (MainActivity) next(login);
    }

    /**
     * Any earlier occurrence of the same call name also satisfies this, so a repeated call must be
     * counted instead, as the forgotten-password test does.
     */
    private void waitForCall(String call) {
        AppHost.waitFor(call, () -> host.backend.calls.contains(call));
    }

    private static void waitForToast(String text) {
        // Only the latest toast is compared, so an older toast with the same text does not satisfy
        // the wait.
        AppHost.waitFor("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void assertShown(Activity activity, int id) {
        assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
    }

    @Test
    public void skipSignsInAsGuestFromLoginAndFromRegister() {
        Activity login = loginScreen();
        click(login, R.id.skip);
        assertEquals(MainActivity.class, next(login).getClass());
        // Skipping from login leaves the session marked ANONYMOUS rather than NORMAL.
        assertEquals(LoginType.ANONYMOUS.getType(), SessionManagement.getLoginType());

        // Register is started directly with LoginType.NORMAL, so its skip button is checked
        // without first passing through login.
        Activity register = AppHost.start(RegisterActivity.class, new Intent().putExtra("LoginType", LoginType.NORMAL));
        click(register, R.id.skip);
        assertEquals(MainActivity.class, next(register).getClass());
        assertTrue(host.backend.calls.contains("Member/RefreshToken"));
    }

    @Test
    public void signInFetchesTheProfileThenOpensHomeAndAWrongPasswordIsRefused() {
        Activity login = loginScreen();
        signIn(login, "71123456", "wrong");
        waitForToast("The phone, email or password is not correct");
        // A null next activity shows that the refused sign-in kept the user on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        signIn(login, "sara@example.com", "secret1");
        assertEquals(MainActivity.class, next(login).getClass());
        // The profile fetch has to be recorded and its name stored in the session before home
        // counts as reached.
        assertTrue(host.backend.calls.contains("Member/Profile"));
        assertEquals("Sara", SessionManagement.getProfile().getName());
        assertEquals(LoginType.NORMAL.getType(), SessionManagement.getLoginType());
    }

    @Test
    public void signUpConfirmsThenVerifiesTheCodeAfterAWrongOneAndAResend() {
        Activity login = loginScreen();
        click(login, R.id.register);
        Activity register = next(login);
        type(register, R.id.fullNameEt, "Omar");
        type(register, R.id.emailPhoneEt, "omar@example.com");
        type(register, R.id.phoneEt, "71987654");
        type(register, R.id.passwordEt, "secret2");
        // A second password that differs from the first only shows the wrongSecondPassword view;
        // no SignUp request is sent, as the next assertion checks.
        type(register, R.id.secondPasswordEt, "secret3");
        click(register, R.id.register);
        assertShown(register, R.id.wrongSecondPassword);
        assertFalse(host.backend.calls.contains("Member/SignUp"));

        type(register, R.id.secondPasswordEt, "secret2");
        click(register, R.id.register);
        waitForCall("Member/SignUp");
        // continueDialog returns something that is compared with the dialog_register string, and
        // continuing the dialog is what starts the verification screen.
        assertEquals(register.getString(R.string.dialog_register), continueDialog((FragmentActivity) register));
        Activity verification = next(register);
        assertNull(AppHost.infoDialog((FragmentActivity) register));
        // The member that SignUp has just created is taken as the last entry in the backend's
        // member list.
        BackendServer.Member omar = host.backend.members.get(host.backend.members.size() - 1);
        assertEquals(omar.guid, verification.getIntent().getStringExtra("Guid"));

        // The wrong code is chosen against the real one: if the backend sent "0000" the test types
        // "1111", and otherwise it types "0000", so the typed code never matches.
        type(verification, R.id.codeET, "0000".equals(host.backend.lastCode.get(omar.guid)) ? "1111" : "0000");
        click(verification, R.id.proceed);
        waitForToast("The code is not correct");

        // The first code is kept so the final assertion can show that a code existed and was
        // cleared once verification succeeded.
        String firstCode = host.backend.lastCode.get(omar.guid);
        click(verification, R.id.resendCode);
        waitForCall("Member/ResendMobile");
        continueDialog((FragmentActivity) verification);
        // After the resend, the code typed is whatever the backend holds last for this guid.
        type(verification, R.id.codeET, host.backend.lastCode.get(omar.guid));
        click(verification, R.id.proceed);
        AppHost.waitFor("the verification", () -> omar.verified);
        assertEquals(verification.getString(R.string.dialog_verify), continueDialog((FragmentActivity) verification));
        assertEquals(LoginActivity.class, next(verification).getClass());
        // Once verification succeeds, the backend no longer holds a code for omar's guid.
        assertTrue(firstCode != null && host.backend.lastCode.get(omar.guid) == null);
    }

    @Test
    public void anUnverifiedAccountGoesToVerificationWhichResendsByGuidForSocialAccounts() {
        // Added with false, rami is unverified, so signing in opens VerificationActivity carrying
        // rami's guid instead of home.
        BackendServer.Member rami = host.backend.addMember("71555666", "rami@example.com", "Rami", "secret4", false);
        Activity login = loginScreen();
        signIn(login, "71555666", "secret4");
        Activity verification = next(login);
        assertEquals(VerificationActivity.class, verification.getClass());
        assertEquals(rami.guid, verification.getIntent().getStringExtra("Guid"));

        // With LoginType.GMAIL, resend has to use ResendMobileByGuid instead of the ResendMobile
        // call used in the sign-up flow.
        Activity social = AppHost.start(VerificationActivity.class, new Intent()
                .putExtra("Guid", rami.guid).putExtra("Identifier", "x").putExtra("LoginType", LoginType.GMAIL));
        click(social, R.id.resendCode);
        waitForCall("Member/ResendMobileByGuid");
        continueDialog((FragmentActivity) social);
    }

    @Test
    public void aForgottenPasswordIsResetByCode() {
        Activity login = loginScreen();
        click(login, R.id.forgetPassword);
        Activity forgot = next(login);
        type(forgot, R.id.phoneET, "71123456");
        click(forgot, R.id.proceed);
        waitForCall("Member/ForgotPassword");
        continueDialog((FragmentActivity) forgot);
        Activity reset = next(forgot);
        assertEquals(ProceedFPActivity.class, reset.getClass());

        // The test expects this code to be refused: ChangePasswordByCode is recorded, yet Sara's
        // password stays secret1.
        type(reset, R.id.codeET, "9".repeat(5));
        type(reset, R.id.passwordEt, "newpass1");
        type(reset, R.id.secondPasswordEt, "newpass1");
        click(reset, R.id.confirm);
        waitForCall("Member/ChangePasswordByCode");
        assertEquals("secret1", sara.password);

        click(reset, R.id.resendCode);
        // Counting ForgotPassword calls up to 2 separates the resend from the first request, which
        // already satisfies a plain contains check.
        AppHost.waitFor("the second code", () -> host.backend.calls.stream().filter("Member/ForgotPassword"::equals).count() == 2);
        continueDialog((FragmentActivity) reset);
        type(reset, R.id.codeET, host.backend.lastCode.get(sara.guid));
        click(reset, R.id.confirm);
        AppHost.waitFor("the new password", () -> "newpass1".equals(sara.password));
        assertEquals(reset.getString(R.string.dialog_cp), continueDialog((FragmentActivity) reset));
        assertEquals(LoginActivity.class, next(reset).getClass());
    }

    @Test
    public void settingsChangeThePasswordOfANormalAccount() {
        MainActivity main = homeAsSara();
        click(main, R.id.mainSettings);
        // Settings show changePassword for a NORMAL account; HomeTest checks that guests do not
        // see it.
        assertShown(main, R.id.changePassword);
        click(main, R.id.changePassword);
        Activity change = next(main);
        type(change, R.id.oldPasswordET, "secret1");
        type(change, R.id.passwordEt, "better1");
        type(change, R.id.secondPasswordEt, "better2");
        click(change, R.id.confirm);
        // As on register, mismatched new passwords only show the wrongSecondPassword view.
        assertShown(change, R.id.wrongSecondPassword);

        type(change, R.id.secondPasswordEt, "better1");
        click(change, R.id.confirm);
        AppHost.waitFor("the new password", () -> "better1".equals(sara.password));
        assertEquals(change.getString(R.string.dialog_cp), continueDialog((FragmentActivity) change));
        // After the success dialog is continued, the change screen finishes instead of starting
        // another activity.
        assertTrue(change.isFinishing());
    }

    @Test
    public void theEditedProfileShowsInTheDrawerAndANewPhoneIsVerified() {
        MainActivity main = homeAsSara();
        assertEquals("Sara", ((TextView) main.findViewById(R.id.menu_name)).getText().toString());
        click(main, R.id.editprofile_ic);
        Activity edit = next(main);
        assertEquals("sara@example.com", ((TextView) edit.findViewById(R.id.emailPhoneEt)).getText().toString());
        type(edit, R.id.fullNameEt, "Sara K");
        click(edit, R.id.proceed);
        AppHost.waitFor("the saved profile", () -> "Sara K".equals(sara.tag("FIRSTNAME")));
        assertEquals(edit.getString(R.string.dialog_profile), continueDialog((FragmentActivity) edit));
        assertTrue(edit.isFinishing());
        // Resuming home is what refreshes the drawer name to the edited one.
        AppHost.resume(main);
        assertEquals("Sara K", ((TextView) main.findViewById(R.id.menu_name)).getText().toString());

        // Started with an empty intent, only the phone field is changed, and this leads to
        // verification with LoginType.VERIFY_PHONE rather than a save dialog.
        Activity phone = AppHost.start(EditProfileActivity.class, new Intent());
        type(phone, R.id.phoneEt, "71000111");
        click(phone, R.id.proceed);
        Activity verification = next(phone);
        assertEquals(LoginType.VERIFY_PHONE, verification.getIntent().getSerializableExtra("LoginType"));
        type(verification, R.id.codeET, host.backend.lastCode.get(sara.guid));
        click(verification, R.id.proceed);
        AppHost.waitFor("the verified phone", () -> sara.verified);
        continueDialog((FragmentActivity) verification);
        // The verification screen returns RESULT_OK to whatever started it, instead of opening
        // another screen.
        assertEquals(Activity.RESULT_OK, shadowOf(verification).getResultCode());
    }

    @Test
    public void signOutFromTheDrawerEndsTheSession() {
        MainActivity main = homeAsSara();
        // The sign-out button asks for confirmation, and the positive button of the latest
        // AlertDialog confirms it.
        click(main, R.id.mainLogin);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class, next(main).getClass());
        waitForCall("Member/SignOut");
        // After sign-out the session holds no user.
        assertNull(SessionManagement.getUser());
    }

    @Test
    public void aRefusedNewsCallSignsInAgainAndIsRetried() {
        homeAsSara();
        // Revoking sessions makes the next news request fail. Clearing the call list means index 0
        // is the first call made by the new MainActivity.
        host.backend.revokeSessions();
        host.backend.calls.clear();
        MainActivity main = AppHost.start(MainActivity.class, new Intent());
        AppHost.waitFor("the tabs", () -> ((TabLayout) main.findViewById(R.id.news_tabs)).getTabCount() == 4);
        assertEquals("Category/All", host.backend.calls.get(0));
        // SignIn comes before the last Category/All, so the refused category request was sent
        // again after the new sign-in.
        assertTrue(host.backend.calls.indexOf("Member/SignIn") < host.backend.calls.lastIndexOf("Category/All"));
    }
}
