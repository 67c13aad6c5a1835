package com.torritor.fx.sdk.core.api;

import android.util.Log;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishing SDK replacement (stubs/): a Retrofit callback that hands a successful body to
 * {@link #onResponse(Call, Object)}; an unsuccessful response, an empty body or an exception thrown
 * there goes to {@link #onFailure(Call, Throwable)}.
 */
public abstract class EntityCallback<T> implements Callback<T> {
    public abstract void onResponse(Call<T> call, T body) throws Exception;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, new IOException("HTTP " + response.code() + " " + response.message()));
            return;
        }
        try {
            onResponse(call, response.body());
        } catch (Exception e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e("EntityCallback", "request failed: " + call.request().url(), t);
    }
}
