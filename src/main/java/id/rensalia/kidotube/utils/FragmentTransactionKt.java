/*
 * Static helpers for screens: view inflation and visibility, Picasso image loading, and fragment
 * transactions. They also build intents for email feedback, sharing and rating the app, and show
 * an About dialog with the installed version. Each helper takes the Context, view or manager it
 * acts on as its first argument, and none keeps state. The $default variants replace one argument
 * with a default when a mask bit is set, then do the same work as their counterpart.
 */
package id.rensalia.kidotube.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import id.rensalia.kidotube.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentTransactionKt {
    /**
     * Reads versionName from PackageManager for this package. It returns an empty string when the
     * lookup throws, so showAbout then shows only the "v " prefix.
     */
    public static final String getAppVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Inflates with the parent's context and layout params. With attachToRoot false the new view
     * is returned unattached; with true, the parent is returned.
     */
    public static final View inflate(ViewGroup viewGroup, int resource, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(resource, viewGroup, attachToRoot);
    }

    public static View inflate$default(ViewGroup viewGroup, int resource, boolean attachToRoot, int mask, Object handler) {
        // When bit 2 of mask is set, attachToRoot becomes false; the handler argument is never
        // read.
        if ((mask & 2) != 0) {
            attachToRoot = false;
        }
        return LayoutInflater.from(viewGroup.getContext()).inflate(resource, viewGroup, attachToRoot);
    }

    /**
     * With placeHolder true, the placeholder drawable shows in the view until Picasso finishes
     * loading url.
     */
    public static final void loadImage(ImageView imageView, String url, boolean placeHolder) {
        (placeHolder ? Picasso.with(imageView.getContext()).load(url).placeholder(R.drawable.placeholder) : Picasso.with(imageView.getContext()).load(url)).into(imageView);
    }

    public static void loadImage$default(ImageView imageView, String url, boolean placeHolder, int mask, Object handler) {
        // When bit 2 of mask is set, placeHolder becomes true, the opposite of inflate's default.
        if ((mask & 2) != 0) {
            placeHolder = true;
        }
        (placeHolder ? Picasso.with(imageView.getContext()).load(url).placeholder(R.drawable.placeholder) : Picasso.with(imageView.getContext()).load(url)).into(imageView);
    }

    public static final void commitFragment(FragmentManager fragmentManager, Function1<? super FragmentTransaction, Unit> func, boolean isAddToBackStack) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Without back-stack use, a null name with POP_BACK_STACK_INCLUSIVE pops every existing
        // entry before func fills in the new transaction.
        if (!isAddToBackStack) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // func configures the transaction, and commit runs only after it returns.
        func.invoke(fragmentTransaction);
        fragmentTransaction.commit();
    }

    public static final void sendSuggestion(Context context) {
        // The subject string is URI-encoded so spaces and symbols survive inside the mailto query.
        String url = "mailto:feedback@mail.example?subject=" + Uri.encode(context.getString(R.string.email_subject));
        // ACTION_SENDTO with a mailto URI matches only apps that handle email; with none
        // installed, the catch shows a toast instead.
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
        mailIntent.setData(Uri.parse(url));
        try {
            context.startActivity(mailIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_email_app_is_available, Toast.LENGTH_SHORT).show();
        }
    }

    public static final void shareApp(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        String storeUrl = String.format("https://play.google.com/store/apps/details?id=%s", context.getPackageName());
        // The shared text is the store link, a blank line, then the advertorial string.
        intent.putExtra(Intent.EXTRA_TEXT, storeUrl + "\n\n" + context.getString(R.string.app_label_advertorial));
        intent.setType("text/plain");
        // A chooser is shown every time, titled with the share_via string.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    public static final void rateApp(Context context) {
        // The market scheme targets an installed store app. If none can handle it, the catch opens
        // the same listing over HTTPS in whatever app handles web links.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // no history, multiple task
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // new document
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app installed, open the store page in a browser instead
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", context.getPackageName()))));
        }
    }

    public static final void hide(View view) {
        // GONE removes the view from layout as well as hiding it.
        view.setVisibility(View.GONE);
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static final void showAbout(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_about);
        // getWindow can return null. The transparent background lets only the layout's own drawing
        // show, without the default dialog window background.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // These lookups come after setContentView, so the layout's views exist by now; the version
        // appears after a "v " prefix.
        AppCompatTextView textVersion = dialog.findViewById(R.id.text_about_version);
        AppCompatImageView closeButton = dialog.findViewById(R.id.btn_about_close);
        textVersion.setText(String.format("v %s", getAppVersion(activity)));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dialog.dismiss();
            }
        });
    }
}
