package pl.quaralia.aol.mobile.android.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Clears the error shown on a text field as soon as its text changes.
 */
public class ClearErrorTextWatcher implements TextWatcher
{
    private TextView textView;

    public ClearErrorTextWatcher(TextView textView)
    {
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        textView.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }
}
