/*
 * Builds a modal consent dialog from the privacy layout and wires its agree and cancel buttons to
 * a caller-supplied Listener. Each action phrase found in the privacy text becomes a blue
 * clickable link, and a tap on it is reported back through onClickAction. Every callback checks
 * for a null listener first, so callers may pass none.
 */
package com.ixnotia.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.huoyu.mergecard.nearme.gamecenter.R;

public class Privacy {
    /**
     * Each button press fires either onAgree or onDisagree and then closes the dialog.
     * onClickAction may fire any number of times, with the phrase that was tapped.
     */
    public interface Listener {
        public void onAgree();

        public void onDisagree();

        public void onClickAction(String action);
    }

    public static void showDialog(final Context context,
                                  final Listener listener, final String[] actions) {
        @SuppressLint("InflateParams")
        final AlertDialog dialog = new Builder(context).create();
        // The dialog is not cancelable, so the back key and touches outside it cannot close it;
        // only the two buttons can.
        dialog.setCancelable(false);
        // The window is fetched and its content replaced only after show(), so the custom layout
        // and attributes below apply to the live window.
        dialog.show();
        final Window window = dialog.getWindow();
        // With no window, nothing below runs, so no buttons or links are wired.
        if (null != window) {
            window.setContentView(R.layout.privacy);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutParams lp = window.getAttributes();
            lp.width = LayoutParams.MATCH_PARENT;
            // Replaces all window flags with dim-behind alone, at half strength through dimAmount.
            lp.flags = LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            TextView content = window.findViewById(R.id.tv_1);

            TextView cancel = window.findViewById(R.id.tv_cancel);
            TextView agree = window.findViewById(R.id.tv_agree);
            cancel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onDisagree();
                    dialog.cancel();
                }
            });
            agree.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onAgree();
                    dialog.cancel();
                }
            });

            content.setText(R.string.privacy_content);
            final String tips = (String) content.getText();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(tips);
            // actions must not be null. Only the first occurrence of each phrase gets a link, and
            // phrases missing from the text are skipped.
            for (int i = 0; i < actions.length; i++) {
                final String action = actions[i];
                int index = tips.indexOf(action);
                if (-1 != index) {
                    builder.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            if (listener != null)
                                listener.onClickAction(action);
                        }

                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(false);
                        }

                    }, index, index + action.length(),
                            0);
                }
            }
            // Without LinkMovementMethod, the ClickableSpans would not receive taps.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            content.setText(builder, BufferType.SPANNABLE);
        }

    }
}
