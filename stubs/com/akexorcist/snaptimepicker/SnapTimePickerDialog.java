// Small replacement for a time picker dialog: a DialogFragment with a title, a 24-hour
// android.widget.TimePicker preselected to the given time, and an OK button that passes the picked
// hour and minute to the listener and dismisses. Views are built in code.
package com.akexorcist.snaptimepicker;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public class SnapTimePickerDialog extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_HOUR = "hour";
    private static final String ARG_MINUTE = "minute";
    private static final String ARG_THEME_COLOR = "themeColor";
    private static final String ARG_TITLE_COLOR = "titleColor";

    public interface Listener {
        void onTimePicked(int hour, int minute);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        TextView title = new TextView(context);
        title.setPadding(pad, pad, pad, pad);
        title.setTextSize(20);
        if (args.getInt(ARG_TITLE) != 0) title.setText(args.getInt(ARG_TITLE));
        if (args.getInt(ARG_THEME_COLOR) != 0) {
            title.setBackgroundColor(ContextCompat.getColor(context, args.getInt(ARG_THEME_COLOR)));
        }
        if (args.getInt(ARG_TITLE_COLOR) != 0) {
            title.setTextColor(ContextCompat.getColor(context, args.getInt(ARG_TITLE_COLOR)));
        }
        root.addView(title);

        TimePicker picker = new TimePicker(context);
        picker.setIs24HourView(true);
        picker.setHour(args.getInt(ARG_HOUR));
        picker.setMinute(args.getInt(ARG_MINUTE));
        root.addView(picker);

        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        if (args.getInt(ARG_THEME_COLOR) != 0) {
            ok.setTextColor(ContextCompat.getColor(context, args.getInt(ARG_THEME_COLOR)));
        }
        ok.setOnClickListener(v -> {
            if (listener != null) listener.onTimePicked(picker.getHour(), picker.getMinute());
            dismiss();
        });
        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        okParams.gravity = Gravity.END;
        root.addView(ok, okParams);
        return root;
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setTitle(int titleRes) {
            args.putInt(ARG_TITLE, titleRes);
            return this;
        }

        public Builder setPreselectedTime(TimeValue time) {
            args.putInt(ARG_HOUR, time.getHour());
            args.putInt(ARG_MINUTE, time.getMinute());
            return this;
        }

        public Builder setThemeColor(int colorRes) {
            args.putInt(ARG_THEME_COLOR, colorRes);
            return this;
        }

        public Builder setTitleColor(int colorRes) {
            args.putInt(ARG_TITLE_COLOR, colorRes);
            return this;
        }

        public SnapTimePickerDialog build() {
            SnapTimePickerDialog dialog = new SnapTimePickerDialog();
            dialog.setArguments(new Bundle(args));
            return dialog;
        }
    }
}
