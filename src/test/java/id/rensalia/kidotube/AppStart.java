/*
 * Boots the app as a device launch would and prints what it shows. The launch intent comes from
 * the package manager, Robolectric builds and resumes that activity, and every wait goes through
 * the harness's idle, so main-thread work posted by background loads gets run. The server is
 * started first and stopped in the finally block, whatever fails in between.
 */
package id.rensalia.kidotube;

import static id.rensalia.kidotube.AppHarness.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command (not part of the test run): starts the replacement server, points
 * the app at it, starts KidoTubeApp and the manifest's launcher activity, waits for the channel
 * list, prints the toolbar title and each channel row's name, and writes target/kidotube-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubServer server = startServer();
        try {
            // Resolving the launcher from the manifest keeps this in step with whichever activity
            // the app declares; with no launcher declared the intent is null and the next
            // statement throws.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            RecyclerView list = activity.findViewById(Resources.ViewIds.rvVideoChannel);
            // Both checks are needed: a non-empty adapter means the data arrived, and a child
            // count above zero means rows have been laid out and can be read.
            waitUntil("the channel list", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

            System.out.println("Toolbar: " + ((android.support.v7.widget.Toolbar)
                    activity.findViewById(Resources.ViewIds.toolbar)).getTitle());
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // A position is bound only once it is scrolled into view and the layout has run,
                // so without the scroll and idle the holder for an off-screen row is null.
                list.scrollToPosition(i);
                idle();
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                System.out.println("Channel: " + ((TextView) row.findViewById(Resources.ViewIds.tvChannelName)).getText());
            }
            list.scrollToPosition(0);
            // Gives the thumbnails a moment to arrive from the replacement server.
            long end = System.currentTimeMillis() + 3000;
            // The loop never exits early: at a 20 ms sleep per pass it runs about 150 passes of
            // idle.
            while (System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(20);
            }

            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist or the stream cannot be opened.
            File png = new File("target/kidotube-start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + png.getAbsolutePath());
        } finally {
            finish(server);
        }
    }
}
