/*
 * Runs the sign-in screen, offering Facebook and Google login through Firebase and telling the
 * host activity when a login succeeds. onCreateView wires both buttons: each first checks the
 * network, then either forwards the click to a Facebook login button or starts a FirebaseUI
 * sign-in activity with request code 9001. A Facebook result reaches the registered callback,
 * which calls signInWithFacebook to exchange the token for a Firebase sign-in. onActivityResult
 * handles the Google result and also forwards every result to the Facebook callback manager. The
 * listener comes from onAttach and may be null.
 */
package com.dratavo.wifiwarden;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import e.c.j_2;
import e.c.l_2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class LoginSlide extends Fragment {
    /**
     * Created in onCreateView and used without a check in onActivityResult, so it must exist
     * before any activity result arrives.
     */
    public e.c.f_2 facebookCallbackManager;
    public FirebaseAuth firebaseAuth;
    public Button googleSignInButton;
    /**
     * Stays null when the host does not implement LoginListener; every success path checks it
     * before calling.
     */
    public LoginListener listener;

    // Check if internet connection is working
    public final boolean isNetworkAvailable() {
        // Throws NullPointerException if the fragment is no longer attached to an activity.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = Objects.requireNonNull(connectivityManager).getActiveNetworkInfo();
        // False when there is no active network or it is not connected; both click handlers then
        // show a message and return.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Facebook sign in
    public static void signInWithFacebook(final LoginSlide slide, AccessToken token) {

        FacebookAuthCredential credential = new FacebookAuthCredential(token.h);
        slide.firebaseAuth.a(credential)
                .a(Objects.requireNonNull(slide.getActivity()), task -> {
                    if (task.d()) {
                        // Sign in success, notify the listener
                        if (slide.listener != null) slide.listener.onLoginSucceeded();
                    } else {
                        // If sign in fails, display a message to the user.
                        Toast.makeText(slide.getActivity(), "Authentication failed.",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_login, container, false);


        view.findViewById(R.id.close).setVisibility(View.GONE);


        firebaseAuth = FirebaseAuth.getInstance();


        facebookCallbackManager = new e.c.j0.d_2();

        // Initialize shared facebook sign in button
        final e.c.k0.s.b loginButton = new e.c.k0.s.b(getActivity());
        loginButton.setPermissions(Arrays.asList("email", "public_profile"));

        // Only the override taking a result acts; the other two are empty, so those outcomes show
        // nothing.
        j_2 callback = new j_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(l_2 error) {
            }

            // On successful sign in
            @Override
            public void a(Object result) {
                // The result is cast and its field a is handed on as the Facebook access token.
                signInWithFacebook(LoginSlide.this, ((e.c.k0.k_2) result).a);
            }
        };

        loginButton.getLoginManager().a(facebookCallbackManager, callback);

        // Handle facebook button click
        view.findViewById(R.id.buttonFacebookLogin)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View it) {
                        // Display no network message
                        if (!isNetworkAvailable()) {
                            i.a.a.e_2
                                    .a(Objects.requireNonNull(getActivity()), getString(R.string.YouAreNotConnectedToInternet),
                                            Toast.LENGTH_SHORT, true)
                                    .show();
                            return;
                        }
                        // The Facebook button built above is never added to the layout; the
                        // layout's own button forwards its click to it.
                        loginButton.performClick();
                    }
                });

        // Initialize custom google sign in button
        googleSignInButton = view.findViewById(R.id.googleSignIn);
        googleSignInButton
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View it) {
                        // Display no network message
                        if (!isNetworkAvailable()) {
                            i.a.a.e_2
                                    .a(Objects.requireNonNull(getActivity()), getString(R.string.YouAreNotConnectedToInternet),
                                            Toast.LENGTH_SHORT, true)
                                    .show();
                            return;
                        }

                        // One provider config goes into the list, and the builder turns that list
                        // into the sign-in intent.
                        List providers = Arrays.asList(new AuthUI.IdpConfig.d_2().a());
                        AuthUI authUI = AuthUI.b();
                        AuthUI.a builder = authUI.new b(null);
                        builder.a(providers);
                        Intent signInIntent = builder.a();
                        // 9001 is matched in onActivityResult to recognise this request.
                        startActivityForResult(signInIntent, 9001);
                    }
                });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((e.c.j0.d_2) this.facebookCallbackManager).a(requestCode, resultCode, data);
        if (requestCode == 9001) {
            // The returned response is not used; success depends only on resultCode.
            IdpResponse.a(data);
            // Cancelled or failed Google sign-in is ignored without a message.
            if (resultCode == Activity.RESULT_OK) {
                if (listener != null) {
                    listener.onLoginSucceeded();
                }
            }
        }

    }

    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface leaves listener unchanged.
            this.listener = (LoginSlide.LoginListener) context;
        } catch (ClassCastException ignored) {
        }

    }

    /**
     * Called once for each successful sign-in, from either the Facebook or the Google path.
     */
    public interface LoginListener {
        void onLoginSucceeded();
    }
}
