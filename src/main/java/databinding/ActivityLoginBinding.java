/*
 * Looks up the login layout's views once by id and keeps them in final fields, so LoginActivity
 * and its listeners reach them without repeated lookups. inflate is the only way to get an
 * instance: it inflates activity_login with no parent and hands the root to the private
 * constructor, which fills every field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selledor.app.R;

/**
 * View binding for res/layout/activity_login.xml.
 */
public final class ActivityLoginBinding {
    public final View root;
    public final TextView titleText;
    public final LinearLayout nameLayout;
    public final EditText nameInput;
    public final EditText cityInput;
    public final EditText phoneInput;
    public final EditText passwordInput;
    public final Button submitButton;
    public final Button toggleButton;
    public final Button serverButton;
    public final ProgressBar progressBar;

    private ActivityLoginBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so each field is present only if
        // activity_login defines that id.
        titleText = root.findViewById(R.id.titleText);
        nameLayout = root.findViewById(R.id.nameLayout);
        nameInput = root.findViewById(R.id.nameInput);
        cityInput = root.findViewById(R.id.cityInput);
        phoneInput = root.findViewById(R.id.phoneInput);
        passwordInput = root.findViewById(R.id.passwordInput);
        submitButton = root.findViewById(R.id.submitButton);
        toggleButton = root.findViewById(R.id.toggleButton);
        serverButton = root.findViewById(R.id.serverButton);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached; LoginActivity
        // attaches it through setContentView.
        return new ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null, false));
    }
}
