/*
 * Builds a feedback dialog from its layout and fills the reason spinner from the feedback_reasons
 * array. Every decision is left to the caller: the OK and Cancel buttons and each change to the
 * message box are passed to listeners set after construction. The dialog neither checks what was
 * typed nor dismisses itself.
 */
package com.milalor.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.pellaro.digitalcatalogue.R;

/**
 * Asks for feedback: a reason (the first, "other", needs a message and a mobile number), a message
 * and a mobile number. The message sent is appendMsg followed by what was chosen and typed.
 */
public class FeedbackAlertDialog extends Dialog {

    public interface OnSendEventClickListener {
        void onClick(FeedbackAlertDialog dialog);
    }

    public interface OnMessageTextChangeListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public Spinner mReasonSpn;
    public EditText edtMessage;
    public EditText edtMobile;
    public String appendMsg = "";
    private OnSendEventClickListener okListener;
    private OnSendEventClickListener cancelListener;
    private OnMessageTextChangeListener textChangeListener;

    /** selectedReason: the reason chosen when the dialog opens. */
    public FeedbackAlertDialog(Activity activity, int selectedReason) {
        // Uses the platform's light Material alert theme, whatever the activity's own theme is.
        super(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        setContentView(R.layout.dialog_feedback_alert);
        setTitle(R.string.feedback_title);
        mReasonSpn = findViewById(R.id.reason_spn);
        edtMessage = findViewById(R.id.message_edt);
        edtMobile = findViewById(R.id.mobile_edt);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                activity.getResources().getStringArray(R.array.feedback_reasons));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mReasonSpn.setAdapter(adapter);
        // selectedReason is a position in the feedback_reasons array; position 0 is the one that
        // getMessage leaves out.
        mReasonSpn.setSelection(selectedReason);
        Button ok = findViewById(R.id.feedback_ok_btn);
        Button cancel = findViewById(R.id.feedback_cancel_btn);
        // The listener field is read at click time, so setOnOkClickListener may be called after
        // the constructor; with no listener a tap does nothing and the dialog stays open.
        ok.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onClick(this);
            }
        });
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(this);
            }
        });
        // Only onTextChanged is passed on, with the TextWatcher's own arguments; the before and
        // after callbacks are dropped.
        edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnOkClickListener(OnSendEventClickListener listener) {
        okListener = listener;
    }

    public void setOnCancelClickListener(OnSendEventClickListener listener) {
        cancelListener = listener;
    }

    public void setOnTextChangeListener(OnMessageTextChangeListener listener) {
        textChangeListener = listener;
    }

    /**
     * Joins appendMsg, the chosen reason unless it is at position 0, the trimmed message and the
     * untrimmed mobile number. For example, appendMsg "Order 12: ", reason 2 "Late", message "
     * slow " and mobile "12345" give "Order 12: Late. slow\nMobile : 12345".
     */
    public String getMessage() {
        StringBuilder message = new StringBuilder(appendMsg);
        if (mReasonSpn.getSelectedItemPosition() > 0) {
            message.append(mReasonSpn.getSelectedItem()).append(". ");
        }
        message.append(edtMessage.getText().toString().trim());
        // An empty mobile box adds nothing, not even the label.
        if (edtMobile.getText().length() > 0) {
            message.append("\nMobile : ").append(edtMobile.getText());
        }
        return message.toString();
    }
}
