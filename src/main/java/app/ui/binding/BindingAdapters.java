package app.ui.binding;

import android.view.View;

import androidx.databinding.BindingAdapter;

import app.usecase.connection.ConnectionState;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The app's binding adapters: attributes of the login screen that no library adapter sets.
 */
public class BindingAdapters {

    /**
     * A control of the connection can be used except while a connection is being set up.
     */
    @BindingAdapter("connectionState")
    public static void setConnectionState(View view, ConnectionState state) {
        view.setEnabled(!(state instanceof ConnectionState.Connecting));
    }

    /**
     * Shows the message as the field's error; null or empty clears it.
     */
    @BindingAdapter("errorText")
    public static void setErrorText(TextInputLayout layout, String message) {
        layout.setError(message);
    }
}
