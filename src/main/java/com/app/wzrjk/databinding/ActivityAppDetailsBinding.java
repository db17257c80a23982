/*
 * Holds typed references to the fourteen child views of the activity_app_details layout, whose
 * root is a CoordinatorLayout. inflate creates the view tree detached, adds it to a parent only on
 * request and hands the root to bind. bind looks up each view by id in alphabetical field order
 * and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final and set once, so a binding
 * always reflects the tree it was bound to.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAppDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final MaterialCardView bottom;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final MaterialButton download;

    @NonNull
    public final LinearLayoutCompat hot;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView info;

    @NonNull
    public final AppCompatImageView infoImage;

    @NonNull
    public final AppCompatTextView name;

    /**
     * rv and webview are only located here; this class sets no adapter, layout manager or page on
     * them.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final AppCompatTextView size;

    @NonNull
    public final WebView webview;

    /**
     * Private, so callers get instances only from bind, after every argument has been checked for
     * null.
     */
    private ActivityAppDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView back,
                                      @NonNull MaterialCardView bottom, @NonNull MaterialCardView cardOne,
                                      @NonNull MaterialCardView cardTwo, @NonNull AppCompatTextView content,
                                      @NonNull MaterialButton download, @NonNull LinearLayoutCompat hot,
                                      @NonNull AppCompatImageView image, @NonNull AppCompatTextView info,
                                      @NonNull AppCompatImageView infoImage, @NonNull AppCompatTextView name,
                                      @NonNull RecyclerView rv, @NonNull AppCompatTextView size,
                                      @NonNull WebView webview) {
        this.rootView = rootView;
        this.back = back;
        this.bottom = bottom;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.content = content;
        this.download = download;
        this.hot = hot;
        this.image = image;
        this.info = info;
        this.infoImage = infoImage;
        this.name = name;
        this.rv = rv;
        this.size = size;
        this.webview = webview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater builds no layout params for the root from its layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToParent is applied by hand instead of being passed to inflate, so the returned
        // root is always the inflated layout itself and bind can start from it.
        View root = inflater.inflate(R.layout.activity_app_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any failed lookup breaks out past the constructor call and skips all
        // later lookups. For example, if back and bottom are found but cardOne is not, id still
        // holds R.id.cardOne and the exception names cardOne, while content through webview are
        // never searched.
        missingId:
        {
            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom;
            MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.cardOne;
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.cardTwo;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.download;
            MaterialButton download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.hot;
            LinearLayoutCompat hot = ViewBindings.findChildViewById(rootView, id);
            if (hot == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.info;
            AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.infoImage;
            AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rv;
            // The declared type on the left fixes the generic return of findChildViewById; a view
            // with this id but of another class fails here with ClassCastException, not with the
            // missing-id error.
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The cast assumes the root view is a CoordinatorLayout; any other root fails here
            // with ClassCastException after all children were found.
            return new ActivityAppDetailsBinding((CoordinatorLayout) rootView, back, bottom, cardOne, cardTwo,
                    content, download, hot, image, info, infoImage, name, rv, size, webview);
        }
        // Reached only through a break, so id is the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
