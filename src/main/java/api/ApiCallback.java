/*
 * Turns the answer to a login or registration request into exactly one call of handler. Success
 * needs both a 2xx status and a parsed body with a non-null token, so a 2xx answer without a token
 * is still reported as a failure. On failure the body's error field is passed on when it parses,
 * otherwise the fixed text chosen by kind; a transport failure reports the exception's message
 * after a fixed prefix.
 */
package api;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * Hands the server's answer to handler as (result, null), or a failure as (null, message). kind 0
 * is a login and 1 a registration.
 */
public final class ApiCallback implements Callback {
    public final Function2 handler;
    public final ApiClient client;
    public final int kind;

    public ApiCallback(Function2 handler, ApiClient client, int kind) {
        this.handler = handler;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handler.invoke(null, "Error de conexion: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiResult result;
        // try-with-resources closes the response on every path, including the early return and a
        // body that fails to parse.
        try (Response answer = response) {
            result = client.json.fromJson(answer.body().string(), ApiResult.class);
            if (answer.isSuccessful() && result != null && result.token != null) {
                handler.invoke(result, null);
                return;
            }
        } catch (Exception e) {
            // A body that cannot be read or parsed leaves no server message, so the fixed text for
            // kind is used.
            result = null;
        }
        String fallback = kind == 0 ? "No se pudo iniciar sesion" : "No se pudo registrar";
        handler.invoke(null, result != null && result.error != null ? result.error : fallback);
    }
}
