package com.ixvaria.charging;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): starts the backend stand-in, then the MAIN/LAUNCHER activity the way Android would, lets the
 * main looper run so each screen goes on by itself, and saves a PNG of every screen it reaches.
 * Not part of the default test set: run with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + AppHost.server().baseUrl());
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        Intent next = AppHost.launcherIntent();
        for (int n = 1; next != null; n++) {
            final Activity screen = AppHost.start(next).get();
            AppHost.runFor(3000);
            File png = new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png");
            save(screen.getWindow().getDecorView(), png);
            System.out.println(screen.getClass().getName() + " -> " + png.getAbsolutePath());
            next = null;
            try {
                // system screens (the permission request) are not the app's: only its own activities are followed
                AppHost.runUntil(() -> {
                    Intent started = shadowOf(screen).peekNextStartedActivity();
                    if (started != null && started.getComponent() == null) {
                        shadowOf(screen).getNextStartedActivity();
                    }
                    return started != null && started.getComponent() != null;
                }, 15000);
                next = shadowOf(screen).getNextStartedActivity();
            } catch (AssertionError stays) {
                System.out.println(screen.getClass().getName() + " stays");
            }
        }
    }

    private static void save(View view, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
