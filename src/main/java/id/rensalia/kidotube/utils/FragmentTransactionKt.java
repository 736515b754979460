package id.rensalia.kidotube.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
     * Returns the installed versionName, or an empty string if the package lookup fails.
     */
    public static final String getAppVersion(Context $receiver) {
        try {
            PackageInfo pInfo = $receiver.getPackageManager().getPackageInfo($receiver.getPackageName(), 0);
            String str = pInfo.versionName;
            return str;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static final View inflate(ViewGroup $receiver, int resource, boolean attachToRoot) {
        View inflate = LayoutInflater.from($receiver.getContext()).inflate(resource, $receiver, attachToRoot);
        return inflate;
    }

    public static View inflate$default(ViewGroup viewGroup, int resource, boolean attachToRoot, int mask, Object handler) {
        // Bit 2 of mask marks attachToRoot as not given. It then defaults to false, so the
        // inflated view is returned without being added to the parent.
        if ((mask & 2) != 0) {
            attachToRoot = false;
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(resource, viewGroup, attachToRoot);
        return inflate;
    }

    /**
     * With placeHolder set, the placeholder drawable shows until the image at url has loaded.
     */
    public static final void loadImage(ImageView $receiver, String url, boolean placeHolder) {
        (placeHolder ? Picasso.with($receiver.getContext()).load(url).placeholder(R.drawable.placeholder) : Picasso.with($receiver.getContext()).load(url)).into($receiver);
    }

    public static void loadImage$default(ImageView imageView, String url, boolean placeHolder, int mask, Object handler) {
        // Bit 2 of mask marks placeHolder as not given; it then defaults to true.
        if ((mask & 2) != 0) {
            placeHolder = true;
        }
        (placeHolder ? Picasso.with(imageView.getContext()).load(url).placeholder(R.drawable.placeholder) : Picasso.with(imageView.getContext()).load(url)).into(imageView);
    }

    /**
     * func gets the already begun transaction and should only stage operations; commit happens
     * here after it returns.
     */
    public static final void commitFragment(FragmentManager $receiver, Function1<? super FragmentTransaction, Unit> func, boolean isAddToBackStack) {
        FragmentTransaction fragmentTransaction = $receiver.beginTransaction();
        // When not adding to the back stack, existing entries are popped first, before func fills
        // in the new transaction.
        if (!isAddToBackStack) {
            $receiver.popBackStack(null, 1);
        }
        func.invoke(fragmentTransaction);
        fragmentTransaction.commit();
    }

    public static final void sendSuggestion(Context $receiver) {
        // The subject is URI-encoded so spaces and symbols from the string resource survive in the
        // mailto query.
        String url = "mailto:feedback@mail.example?subject=" + Uri.encode($receiver.getString(R.string.email_subject));
        Intent mailIntent = new Intent("android.intent.action.SENDTO");
        mailIntent.setData(Uri.parse(url));
        // Without a mail app, startActivity throws; a toast is shown instead of crashing.
        try {
            $receiver.startActivity(mailIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText($receiver, R.string.no_email_app_is_available, 0).show();
        }
    }

    public static final void shareApp(Context $receiver) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        String storeUrl = String.format("https://play.google.com/store/apps/details?id=%s", $receiver.getPackageName());
        intent.putExtra("android.intent.extra.TEXT", storeUrl + "\n\n" + $receiver.getString(R.string.app_label_advertorial));
        intent.setType("text/plain");
        // The shared text is the store link, a blank line, then the advertorial label. The chooser
        // lists any app accepting plain text.
        $receiver.startActivity(Intent.createChooser(intent, $receiver.getString(R.string.share_via)));
    }

    public static final void rateApp(Context $receiver) {
        Uri uri = Uri.parse("market://details?id=" + $receiver.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // no history, multiple task
        intent.addFlags(1207959552);
        if (Build.VERSION.SDK_INT >= 21) {
            // new document
            intent.addFlags(524288);
        }
        // If the browser fallback also finds no activity, that ActivityNotFoundException
        // propagates to the caller.
        try {
            $receiver.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app installed, open the store page in a browser instead
            $receiver.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", $receiver.getPackageName()))));
        }
    }

    public static final void hide(View $receiver) {
        $receiver.setVisibility(8);
    }

    public static final void show(View $receiver) {
        $receiver.setVisibility(0);
    }

    public static final void showAbout(Activity $receiver) {
        Context activity = $receiver;
        final Dialog d = new Dialog(activity);
        // Window features must be requested before setContentView, or Android throws.
        d.requestWindowFeature(1);
        d.setContentView(R.layout.layout_dialog_about);
        // getWindow can return null, so the background is changed only when a window exists.
        if (d.getWindow() != null) {
            Window window = d.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        d.show();
        AppCompatTextView textVersion = (AppCompatTextView) d.findViewById(R.id.text_about_version);
        AppCompatImageView closeButton = (AppCompatImageView) d.findViewById(R.id.btn_about_close);
        // Example: versionName 1.2 gives "v 1.2"; a failed lookup gives "v ".
        String format = String.format("v %s", getAppVersion(activity));
        textVersion.setText(format);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                d.dismiss();
            }
        });
    }
}
