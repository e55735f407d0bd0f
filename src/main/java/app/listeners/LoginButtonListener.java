/*
 * Handles three kinds of click on the login screen, chosen by action. Action 0 checks the trimmed
 * phone and password, disables submit and shows the progress bar. It then posts either a register
 * request (also carrying name and city) or a login request as JSON through the activity's OkHttp
 * client, and the response goes through ApiCallback to a LoginResultHandler. Action 1 switches the
 * activity between register and login mode and relabels the screen. Any other action opens a
 * dialog for editing the saved server URL, which ServerUrlListener saves.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selledor.app.LoginActivity;

import databinding.ActivityLoginBinding;

import api.ApiCallback;
import api.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import okhttp3.Request;
import okhttp3.RequestBody;

import data.AppPreferences;

import java.util.Map;

public final class LoginButtonListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginButtonListener(LoginActivity loginActivity, int action) {
        this.action = action;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        switch (this.action) {
            case 0: {
                ActivityLoginBinding activityLoginBinding = loginActivity.binding;
                // Each binding access repeats this check: running before the activity sets binding
                // throws an uninitialized-property exception instead of a NullPointerException.
                if (activityLoginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Leading and trailing whitespace is trimmed, so a field holding only spaces
                // counts as empty below.
                String phone = StringsKt.trim(String.valueOf(activityLoginBinding.phoneInput.getText())).toString();
                ActivityLoginBinding activityLoginBinding2 = loginActivity.binding;
                if (activityLoginBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = StringsKt.trim(String.valueOf(activityLoginBinding2.passwordInput.getText())).toString();
                // If either field is empty, a toast is shown and the click ends before the button
                // or progress bar changes, so no request is sent.
                if (phone.length() == 0 || password.length() == 0) {
                    Toast.makeText(loginActivity, "Completa todos los campos", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityLoginBinding activityLoginBinding3 = loginActivity.binding;
                    if (activityLoginBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Submit is disabled before any request. In register mode with an empty name
                    // it is re-enabled below; no other path in this listener re-enables it.
                    activityLoginBinding3.submitButton.setEnabled(false);
                    ActivityLoginBinding activityLoginBinding4 = loginActivity.binding;
                    if (activityLoginBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityLoginBinding4.progressBar.setVisibility(View.VISIBLE);
                    // Register mode also reads name and city. Only name is required, so an empty
                    // city is sent as an empty string.
                    if (loginActivity.isRegisterMode) {
                        ActivityLoginBinding activityLoginBinding5 = loginActivity.binding;
                        if (activityLoginBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String name = StringsKt.trim(String.valueOf(activityLoginBinding5.nameInput.getText())).toString();
                        ActivityLoginBinding activityLoginBinding6 = loginActivity.binding;
                        if (activityLoginBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String city = StringsKt.trim(String.valueOf(activityLoginBinding6.cityInput.getText())).toString();
                        // This check runs after the button was disabled and the spinner shown, so
                        // this branch reverses both.
                        if (name.length() == 0) {
                            Toast.makeText(loginActivity, "Ingresa tu nombre", Toast.LENGTH_SHORT).show();
                            ActivityLoginBinding activityLoginBinding7 = loginActivity.binding;
                            if (activityLoginBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityLoginBinding7.submitButton.setEnabled(true);
                            ActivityLoginBinding activityLoginBinding8 = loginActivity.binding;
                            if (activityLoginBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityLoginBinding8.progressBar.setVisibility(View.GONE);
                        } else {
                            ApiClient apiClient = loginActivity.api;
                            if (apiClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("api");
                                throw null;
                            }
                            // Handler index 0 for register and 1 for login. Each becomes the
                            // matching EmojiInitRunnable kind, and both reach the activity's
                            // handleResult on the UI thread.
                            LoginResultHandler loginResultHandler = new LoginResultHandler(loginActivity, 0);
                            Map map = MapsKt.mapOf(new Pair("phone", phone), new Pair("password", password), new Pair("name", name), new Pair("city", city));
                            String strJson = apiClient.json.toJson(map);
                            // The serialized map becomes the request body, tagged with the
                            // client's media type.
                            RequestBody body = RequestBody.Companion.create(strJson, apiClient.mediaType);
                            Request request = new Request.Builder().url(apiClient.baseUrl + "/api/auth/register").post(body).build();
                            // enqueue runs the call asynchronously. ApiCallback is given 1 here
                            // and 0 for the login request.
                            apiClient.client.newCall(request).enqueue(new ApiCallback(loginResultHandler, apiClient, 1));
                        }
                    } else {
                        ApiClient apiClient2 = loginActivity.api;
                        if (apiClient2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("api");
                            throw null;
                        }
                        LoginResultHandler loginResultHandler2 = new LoginResultHandler(loginActivity, 1);
                        // Login sends only phone and password.
                        Map map2 = MapsKt.mapOf(new Pair("phone", phone), new Pair("password", password));
                        String strJson2 = apiClient2.json.toJson(map2);
                        RequestBody body2 = RequestBody.Companion.create(strJson2, apiClient2.mediaType);
                        Request request2 = new Request.Builder().url(apiClient2.baseUrl + "/api/auth/login").post(body2).build();
                        apiClient2.client.newCall(request2).enqueue(new ApiCallback(loginResultHandler2, apiClient2, 0));
                    }
                }
                return;
            }
            case 1: {
                // The flag is flipped before the labels change, so the next submit click uses the
                // new mode.
                boolean registerMode = !loginActivity.isRegisterMode;
                loginActivity.isRegisterMode = registerMode;
                if (registerMode) {
                    ActivityLoginBinding activityLoginBinding9 = loginActivity.binding;
                    if (activityLoginBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Entering register mode shows the name layout and relabels the submit, toggle
                    // and title texts; leaving it reverses all four changes.
                    activityLoginBinding9.nameLayout.setVisibility(View.VISIBLE);
                    ActivityLoginBinding activityLoginBinding10 = loginActivity.binding;
                    if (activityLoginBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityLoginBinding10.submitButton.setText("Registrarse");
                    ActivityLoginBinding activityLoginBinding11 = loginActivity.binding;
                    if (activityLoginBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityLoginBinding11.toggleButton.setText("Ya tengo cuenta");
                    ActivityLoginBinding activityLoginBinding12 = loginActivity.binding;
                    if (activityLoginBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityLoginBinding12.titleText.setText("Crear Cuenta");
                } else {
                    ActivityLoginBinding activityLoginBinding13 = loginActivity.binding;
                    if (activityLoginBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityLoginBinding13.nameLayout.setVisibility(View.GONE);
                    ActivityLoginBinding activityLoginBinding14 = loginActivity.binding;
                    if (activityLoginBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityLoginBinding14.submitButton.setText("Ingresar");
                    ActivityLoginBinding activityLoginBinding15 = loginActivity.binding;
                    if (activityLoginBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityLoginBinding15.toggleButton.setText("Crear cuenta");
                    ActivityLoginBinding activityLoginBinding16 = loginActivity.binding;
                    if (activityLoginBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityLoginBinding16.titleText.setText("SelleDor");
                }
                return;
            }
            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity).setTitle("Servidor");
                AppPreferences appPreferences = loginActivity.prefs;
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The message shows the URL saved when the dialog opened, and the text field below
                // starts with the same value.
                AlertDialog dialog = builder.setMessage("URL actual: ".concat(appPreferences.getServerUrl())).create();
                EditText editText = new EditText(loginActivity);
                AppPreferences appPreferences2 = loginActivity.prefs;
                if (appPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                editText.setText(appPreferences2.getServerUrl());
                // setPadding takes pixels, so these 48 and 24 paddings are not scaled by screen
                // density.
                editText.setPadding(48, 24, 48, 24);
                dialog.setView(editText);
                // The positive button saves through ServerUrlListener, which checks the text
                // first; the negative button only dismisses.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Guardar", new ServerUrlListener(editText, loginActivity));
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", new DismissListener());
                dialog.show();
                return;
            }
        }
    }
}
