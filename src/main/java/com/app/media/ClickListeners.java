/*
 * Groups four View.OnClickListener classes. Each holds an activity and a kind number, and on click
 * casts the activity to the screen that kind belongs to and calls that screen's static handler.
 * The kind both picks the handler and fixes the activity's type, so a listener built with a
 * mismatched pair throws ClassCastException when clicked. A kind with no case ignores the click.
 */
package com.app.media;

import android.app.Activity;
import android.view.View;

/**
 * Click listeners of the activities' cards and buttons; kind picks the screen's handler.
 */
public final class ClickListeners {

    /**
     * Kind 1 goes to DownActivity's icon-card handler, and kind 5 goes to TaskActivity's code
     * check.
     */
    public static final class ClickAction implements View.OnClickListener {
        public final int kind;
        public final Activity activity;

        public ClickAction(int kind, Activity activity) {
            this.kind = kind;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            switch (kind) {
                case 1:
                    DownActivity.dispatchIconCardClick((DownActivity) activity, view);
                    break;
                case 5:
                    TaskActivity.verifyCode((TaskActivity) activity, view);
                    break;
            }
        }
    }

    /**
     * Kinds 2 and 6 send back clicks to DownActivity and TaskActivity respectively.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public final int kind;
        public final Activity activity;

        public BackClickListener(int kind, Activity activity) {
            this.kind = kind;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            switch (kind) {
                case 2:
                    DownActivity.dispatchBackClick((DownActivity) activity, view);
                    break;
                case 6:
                    TaskActivity.goBack((TaskActivity) activity, view);
                    break;
            }
        }
    }

    /**
     * Only kind 1, BuyerWelfareActivity's refresh, is handled.
     */
    public static final class ButtonClickListener implements View.OnClickListener {
        public final int kind;
        public final Activity activity;

        public ButtonClickListener(int kind, Activity activity) {
            this.kind = kind;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            switch (kind) {
                case 1:
                    BuyerWelfareActivity.dispatchRefreshClick((BuyerWelfareActivity) activity, view);
                    break;
            }
        }
    }

    public static final class ClickDispatcher implements View.OnClickListener {
        public final Activity activity;
        public final int kind;

        /**
         * Unlike the other listeners, this constructor takes the activity before the kind.
         */
        public ClickDispatcher(Activity activity, int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public final void onClick(View view) {
            switch (kind) {
                case 3:
                    TaskActivity.openLink((TaskActivity) activity, view);
                    break;
            }
        }
    }
}
